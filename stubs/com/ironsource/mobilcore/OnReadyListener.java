// Stand-in for the MobileCore ready listener (not served here).
package com.ironsource.mobilcore;

public interface OnReadyListener {
	public void onReady(MobileCore.AD_UNITS unit);
}

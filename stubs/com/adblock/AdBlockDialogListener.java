// Stand-in for the ad-blocker check library (not served here): the answer to AdBlockDialog.
package com.adblock;

public interface AdBlockDialogListener {
	public void onDialogResult(boolean proceed);
}

// Stand-in for the MobileCore offer wall callback (not served here).
package com.ironsource.mobilcore;

public interface CallbackResponse {
	public enum TYPE {
		OFFERWALL_CLOSED
	}

	public void onConfirmation(TYPE type);
}

// Stand-in for the Mobfox SDK's banner listener (not served here).
package com.adsdk.sdk;

public interface AdListener {
	public void adClicked();

	public void adClosed(Ad ad, boolean completed);

	public void adLoadSucceeded(Ad ad);

	public void adShown(Ad ad, boolean succeeded);

	public void noAdFound();
}

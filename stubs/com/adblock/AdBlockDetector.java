// Stand-in for the ad-blocker check library (not served here). It looks for an installed
// ad-blocking app through the PackageManager.
package com.adblock;

import android.content.Context;
import android.content.pm.PackageManager;

public class AdBlockDetector {
	/** Package names of well-known ad-blocking apps. */
	static final String[] AD_BLOCKER_PACKAGES = { "org.adaway", "org.adblockplus.android",
			"com.bigtincan.android.adfree", "de.ub0r.android.adBlock", "com.adguard.android" };

	private final Context context;

	public AdBlockDetector(Context context) {
		this.context = context;
	}

	/**
	 * Returns true and fills result, with the found package name in details, when an ad-blocking
	 * app is installed.
	 */
	public boolean detect(AdBlockResult result) {
		PackageManager pm = context.getPackageManager();
		for (String pkg : AD_BLOCKER_PACKAGES) {
			try {
				pm.getPackageInfo(pkg, 0);
			} catch (PackageManager.NameNotFoundException e) {
				continue;
			}
			result.method = "installed package";
			result.details = pkg;
			result.description = "An ad-blocking app is installed";
			return true;
		}
		return false;
	}
}

// Stand-in for the ad-blocker check library (not served here): what a detection found.
package com.adblock;

public class AdBlockResult {
	public String method;
	public String details;
	public String description;
}

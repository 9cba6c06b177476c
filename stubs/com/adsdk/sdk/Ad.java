// Stand-in for the Mobfox SDK's ad (not served here).
package com.adsdk.sdk;

public class Ad {
}

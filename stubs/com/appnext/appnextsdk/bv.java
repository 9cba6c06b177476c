// Stand-in for the Appnext SDK's "popup closed" callback, under the SDK's shrunk name (not served here).
package com.appnext.appnextsdk;

public interface bv {
	public void a();
}

// Stand-in for the Appnext SDK's "popup opened" callback, under the SDK's shrunk name (not served here).
package com.appnext.appnextsdk;

public interface bw {
	public void a();
}

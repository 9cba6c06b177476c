// Stand-in for the Appnext SDK's "ad loaded" callback, under the SDK's shrunk name (not served here).
package com.appnext.appnextsdk;

public interface bt {
	public void a();
}

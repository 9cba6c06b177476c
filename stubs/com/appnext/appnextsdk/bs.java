// Stand-in for the Appnext SDK's "no ads" callback, under the SDK's shrunk name (not served here).
package com.appnext.appnextsdk;

public interface bs {
	public void a();
}

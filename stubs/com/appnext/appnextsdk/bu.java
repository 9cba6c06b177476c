// Stand-in for the Appnext SDK's "popup clicked" callback, under the SDK's shrunk name (not served here).
package com.appnext.appnextsdk;

public interface bu {
	public void a();
}

// Stand-in for the MobileCore slider menu (not served here): it only sets the content view.
package com.ironsource.mobilcore;

import android.app.Activity;

public class Slider {
	public void setContentViewWithSlider(Activity activity, int layoutId) {
		activity.setContentView(layoutId);
	}
}

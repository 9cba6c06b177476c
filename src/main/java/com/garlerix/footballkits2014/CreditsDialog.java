/*
 * Shows a dialog without a title bar, using the open_src_credit layout. It keeps references to the
 * three license text views and to the context's resources, and drops them again in onStop.
 */
package com.garlerix.footballkits2014;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Window;
import android.widget.TextView;

public class CreditsDialog extends Dialog {

	TextView licenseView1 = null;
	TextView licenseView2 = null;
	TextView licenseView3 = null;

	Resources resources = null;

	public CreditsDialog(Context context) {
		super(context);

		// Window features must be requested before setContentView; Android throws if the order is
		// reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.open_src_credit);

		licenseView1 = (TextView) findViewById(R.id.licen_1);
		licenseView2 = (TextView) findViewById(R.id.licen_2);
		licenseView3 = (TextView) findViewById(R.id.licen_3);

		resources = context.getResources();

	}

	@Override
	protected void onStop() {
		super.onStop();

		// Only the fields are nulled; the views stay in the dialog's layout.
		licenseView1 = null;
		licenseView2 = null;
		licenseView3 = null;
		resources = null;

	}

}

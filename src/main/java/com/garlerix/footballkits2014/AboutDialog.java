/*
 * Builds an untitled About dialog from the about layout, looks up its views and sends their clicks
 * through one onClick that switches on view id. The like image opens a web page. The vote image or
 * text opens the app's store listing for its own package name. The buy text and cart image reach a
 * branch that does nothing. The open-source button gets its own CreditsClickListener, and onStop
 * drops the held views and context.
 */
package com.garlerix.footballkits2014;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutDialog extends Dialog implements android.view.View.OnClickListener {

	TextView logoText = null, buyText = null;
	Button openSourceButton = null;
	ImageView likeImage, cartImage, voteImage = null;
	TextView voteText = null;
	Context context;

	public AboutDialog(final Context cxt) {
		super(cxt);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.about);

		logoText = (TextView) this.findViewById(R.id.aboutLog);	
		buyText = (TextView) this.findViewById(R.id.about_buy);
		openSourceButton = (Button) this.findViewById(R.id.abtOpnSrcButt);	
		voteImage = (ImageView) this.findViewById(R.id.abtVoteImg);
		voteText = (TextView) this.findViewById(R.id.abtVoteTxt);
		this.context = cxt;
		likeImage = (ImageView) this.findViewById(R.id.fb_like);
    	cartImage = (ImageView) this.findViewById(R.id.cart);
		likeImage.setOnClickListener(this);
		cartImage.setOnClickListener(this);
		this.buyText.setOnClickListener(this);
		this.voteImage.setOnClickListener(this);
		this.voteText.setOnClickListener(this);
		this.openSourceButton.setOnClickListener(new CreditsClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fb_like ||v.getId() == R.id.textFB) {
			Uri uri = Uri
					.parse("https://www.facebook.com/pages/Example-Apps/100000000000000");
			Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(myIntent);
		} 
		else if(v.getId() == R.id.about_buy || v.getId() == R.id.cart){
			
		}
		else if (v.getId() == R.id.abtVoteImg || v.getId() == R.id.abtVoteTxt) {
			// Uses the running package name, so the listing matches whichever build is installed.
			String pkg = this.getContext().getPackageName();
			Uri uri = Uri
					.parse("https://market.android.com/details?id=" + pkg);
			Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(myIntent);
		} 
	}
	@Override
	protected void onStop() {
		
		super.onStop();
		this.logoText = null;	
		this.likeImage = null;
		this.cartImage = null;
		this.context = null;
		System.gc();
	}
}

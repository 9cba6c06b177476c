/*
 * Builds and shows an AlertDialog with one News item's title and text, and a Close button that
 * only closes it. The Open button is added only when the link is not empty, with this object as
 * its listener. Clicking Open therefore passes the link to the OnLinkListener given at
 * construction.
 */
package com.garlerix.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garlerix.common.OnLinkListener;

/**
 * Shows one announcement. When it has a link, its Open button hands the link to the listener.
 */
public class NewsDialog implements DialogInterface.OnClickListener {
	final Context context;
	final News news;
	final OnLinkListener linkListener;

	public NewsDialog(Context context, News news, OnLinkListener linkListener) {
		this.context = context;
		this.news = news;
		this.linkListener = linkListener;
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(news.title).setMessage(news.text)
				.setNegativeButton("Close", null);
		if (news.link.length() > 0)
			builder.setPositiveButton("Open", this);
		builder.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		linkListener.openLink(news.link);
	}
}

/*
 * Downloads the announcement XML on an AsyncTask background thread and parses it with a pull
 * parser into one News. The result reaches the listener on the main thread through onPostExecute.
 * load starts the task with the stored URL. doInBackground reads every start tag in the document
 * and fills the News field of the same name, so nesting is ignored and a repeated tag overwrites
 * the earlier value. Any exception, from connecting to parsing, yields null.
 */
package com.garlerix.news;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the news feed off the main thread and hands the parsed News to the listener on the main
 * thread. The feed is one element whose children are the fields of News:
 * {@code <news><number>3</number><target>ALL</target>...</news>}.
 */
public class NewsLoader extends AsyncTask<String, Void, News> {
	final NewsListener listener;
	final String url;

	public NewsLoader(Context context, NewsListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	public void load() {
		execute(url);
	}

	@Override
	protected News doInBackground(String... urls) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0])
					.openConnection();
			// Connecting and reading are each capped at 15 seconds, so a silent server ends in an
			// exception and a null result.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			InputStream in = connection.getInputStream();
			try {
				XmlPullParser parser = Xml.newPullParser();
				// A null encoding lets the parser take the encoding from the XML declaration or
				// its default.
				parser.setInput(in, null);
				News news = new News();
				while (parser.next() != XmlPullParser.END_DOCUMENT) {
					if (parser.getEventType() != XmlPullParser.START_TAG)
						continue;
					String name = parser.getName();
					// nextText reads the text up to the matching end tag. Unknown tags, such as
					// the news root, are skipped.
					if (name.equals("number"))
						news.number = parser.nextText();
					else if (name.equals("target"))
						news.target = parser.nextText();
					else if (name.equals("minVersion"))
						news.minVersion = parser.nextText();
					else if (name.equals("maxVersion"))
						news.maxVersion = parser.nextText();
					else if (name.equals("title"))
						news.title = parser.nextText();
					else if (name.equals("text"))
						news.text = parser.nextText();
					else if (name.equals("link"))
						news.link = parser.nextText();
				}
				return news;
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(News news) {
		listener.onNewsReceived(news);
	}
}

package com.garlerix.news;

/**
 * One announcement, as read from the news feed. A field whose element is missing stays "".
 */
public class News {
	/**
	 * Every field is a string, numbers and versions included, so the feed text is kept unparsed.
	 */
	public String number = "";
	public String target = "";
	public String minVersion = "";
	public String maxVersion = "";
	public String title = "";
	public String text = "";
	public String link = "";
}

package com.garlerix.news;

/**
 * Receives the loaded news, or null when the feed could not be fetched or read.
 */
public interface NewsListener {
	/**
	 * Called on the main thread. Check for null before use.
	 */
	public void onNewsReceived(News news);
}

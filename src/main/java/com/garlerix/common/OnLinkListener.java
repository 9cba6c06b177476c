package com.garlerix.common;

/**
 * Receives a link that the user chose to open.
 */
public interface OnLinkListener {
	/**
	 * NewsDialog calls this only from its Open button, which exists only when the link is
	 * non-empty.
	 */
	public void openLink(String url);
}

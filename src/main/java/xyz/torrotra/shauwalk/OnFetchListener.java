/*
 * Callback that receives one piece of text through onFetch.
 */
package xyz.torrotra.shauwalk;

public interface OnFetchListener
{
	void onFetch(String text);
}

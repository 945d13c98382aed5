/*
 * Callback for one text value. HttpHelper passes it the response body, or "" on failure, on the
 * main thread.
 */
package xyz.torrotra.shauwalk;

public interface StringListener
{
	void onValue(String value);
}

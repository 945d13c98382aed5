/*
 * Callback that receives the raw text of a server response.
 */
package xyz.torrotra.shauwalk;

public interface OnResponseListener
{
	public abstract void onResponse(String responseText);
}

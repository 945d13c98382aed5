/*
 * Sends POST requests through HttpHelper and routes the reply text to responseListener by way of
 * SecondaryCallbackForwarder.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;

public final class DataRequestWidget extends AppUtils
{
	public OnFetchListener fetchListener;
	public OnResponseListener responseListener;
	private final HttpHelper http = new HttpHelper();

	public DataRequestWidget()
	{
		super();
	}
	
	public DataRequestWidget(Context context)
	{
		super(context);
	}

	public final void post(String url, String body)
	{
		// The forwarder reads responseListener only when the reply arrives, so the listener may be
		// set after calling post.
		http.request(url, body, new SecondaryCallbackForwarder(this));
	}

	
}

package xyz.torrotra.shauwalk;

import android.content.Context;

public final class DataRequestWidget extends AppUtils
{
	public OnSelectListener firstListener;
	public OnResponseListener secondListener;
	private final HttpHelper finder = new HttpHelper();

	public DataRequestWidget()
	{
		super();
	}
	
	public DataRequestWidget(Context context)
	{
		super(context);
	}

	public final void findAllMatches(String jstr, String matchStr)
	{
		finder.request(jstr, matchStr, new SecondaryCallbackForwarder(this));
	}

	
}

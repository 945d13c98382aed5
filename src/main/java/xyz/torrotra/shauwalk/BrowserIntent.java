package xyz.torrotra.shauwalk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class BrowserIntent extends Intent
{
	public BrowserIntent()
	{
		super();
	}

	public BrowserIntent(Intent origin)
	{
		super(origin);
	}

	/**
	 * Parses the text into a Uri and starts an ACTION_VIEW intent from the given activity; if no
	 * app can handle it, Android throws ActivityNotFoundException.
	 */
	public static void openUrl(Activity context, String urlText)
	{
		Uri uri = Uri.parse(urlText);
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		context.startActivity(intent);
	}
}

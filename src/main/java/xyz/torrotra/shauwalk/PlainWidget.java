/*
 * Bare AppUtils widget that only takes a context.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;

public final class PlainWidget extends AppUtils
{
	public PlainWidget(Context context)
	{
		super(context);
	}

}

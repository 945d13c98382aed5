/*
 * Holds a ProgressDialog that the sync actions show before sending a request and the response
 * handler hides.
 */
package xyz.torrotra.shauwalk;

import android.app.ProgressDialog;
import android.content.Context;

public final class ProgressWidget extends AppUtils
{

	public ProgressDialog dialog;

	public ProgressWidget(Context context)
	{
		super(context);
		dialog = new ProgressDialog(context);
	}

	public final void setNotCancelable()
	{
		// Stops back presses and outside taps from closing the dialog.
		dialog.setCancelable(false);
	}

	public final void setMessage(String text)
	{
		dialog.setMessage(text);
	}


}

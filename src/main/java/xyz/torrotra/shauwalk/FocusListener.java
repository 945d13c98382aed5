/*
 * Focus listener whose handler does nothing on any focus change.
 */
package xyz.torrotra.shauwalk;

import android.view.View;

final class FocusListener implements View.OnFocusChangeListener
{

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
	}
}

/*
 * Change listener for checked state that ignores every change.
 */
package xyz.torrotra.shauwalk;

import android.widget.CompoundButton;

final class EmptyCheckedListener implements CompoundButton.OnCheckedChangeListener
{

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked)
	{
	}
}

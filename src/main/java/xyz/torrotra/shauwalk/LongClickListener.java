/*
 * Forwards a long press to the owner's longClickListener, read at press time, and returns true so
 * the press counts as consumed.
 */
package xyz.torrotra.shauwalk;

import android.view.View;

final class LongClickListener implements View.OnLongClickListener
{
	private TextWidget owner;

	LongClickListener(TextWidget owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onLongClick(View view)
	{
		if (owner.longClickListener != null)
		{
			owner.longClickListener.onClick();
		}
		return true;
	}
}

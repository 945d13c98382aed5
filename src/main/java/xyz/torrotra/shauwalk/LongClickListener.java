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
		if (owner.changeListener != null)
		{
			owner.changeListener.onClick();
		}
		return true;
	}
}

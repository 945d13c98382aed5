/*
 * Forwards a popup menu click to the owner's item listener, passing the item title as a string.
 */
package xyz.torrotra.shauwalk;

import android.view.MenuItem;
import android.widget.PopupMenu;

final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener
{
	private PopupMenuView owner;
	
	PopupItemClickListener(PopupMenuView owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		if (owner.itemListener != null)
		{
			owner.itemListener.onItemSelected(item.getTitle().toString());
		}
		// Returning true marks the click as handled, even when no listener is set.
		return true;
	}
}

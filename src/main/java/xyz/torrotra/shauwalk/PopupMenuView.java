/*
 * Wraps a PopupMenu anchored to a widget's view and reports clicks, by item title, to
 * itemListener.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.widget.PopupMenu;

@SuppressWarnings("deprecation")
public final class PopupMenuView extends AppUtils
{
	public PopupMenu popupMenu;
	public OnItemSelectedListener itemListener;

	/**
	 * No explicit super call, so the no-argument AppUtils constructor runs.
	 */
	public PopupMenuView(Context context, BaseLayout base)
	{
		popupMenu = new PopupMenu(context, base.getView());
		popupMenu.setOnMenuItemClickListener(new PopupItemClickListener(this));
	}
	
	public final void addItem(String string)
	{
		// Each item is added with its string as the title, and that title is what itemListener
		// later receives.
		popupMenu.getMenu().add(string);
	}

	
	
}

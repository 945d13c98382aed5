/*
 * Container that places child widgets in an AbsoluteLayout and keeps them in the inherited
 * children list.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public final class LayoutContainer extends ChildContainer
{
	@Override
	public final View createView()
	{
		return new AbsoluteLayout(context);
	}

	public LayoutContainer(Context context)
	{
		super(context);
	}

	@Override
	public final void addChild(AppUtils widget)
	{
		// Widgets that are not BaseLayout are silently ignored: they are neither added to the view
		// nor to children.
		if (widget instanceof BaseLayout)
		{
			BaseLayout baseWidget = (BaseLayout)widget;
			// The view must be attached before bringToFront, since reordering only works within a
			// parent.
			super.getContainer().addView(baseWidget.getView());

			baseWidget.view.bringToFront();
			// toggle the visibility back and forth to force a redraw
			if (baseWidget.view.getVisibility() == View.VISIBLE)
			{
				baseWidget.view.setVisibility(View.INVISIBLE);
				baseWidget.view.setVisibility(View.VISIBLE);
			}
			else
			{
				baseWidget.view.setVisibility(View.VISIBLE);
				baseWidget.view.setVisibility(View.INVISIBLE);
			}
			// The toggle leaves the visibility as it was before; refresh then runs on the attached
			// view before the widget is recorded.
			baseWidget.refresh();
			super.children.add(baseWidget);
		}
	}

	@Override
	public final View getView()
	{
		return super.getContainer();
	}

	
}

/*
 * Wraps one Android view for the screens' layouts. The constructor builds the view with
 * createView. The size and position setters store width, height, x and y in AbsoluteLayout
 * parameters on that view. A click runs the action in clickListener when one is set. The TextView
 * helpers assume createView returned a TextView.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class BaseLayout extends AppUtils implements View.OnClickListener
{
	public View view;
	public OnClickAction clickListener;
	public ClickAction longClickListener;

	public BaseLayout(Context context)
	{
		super(context);
		// createView is called inside this constructor, before a subclass's own field initialisers
		// run, so an override must not rely on the subclass's fields.
		view = createView();
	}

	public View createView()
	{
		return new View(context);
	}

	@Override
	public View getView()
	{
		return view;
	}

	private AbsoluteLayout.LayoutParams position()
	{
		// Reuses the view's AbsoluteLayout parameters. Other parameters are replaced by
		// AbsoluteLayout ones with the same width and height at (0, 0). A view without parameters
		// gets wrap-content size at (0, 0). Example: a 100×50 view with LinearLayout parameters
		// becomes 100×50 at x 0, y 0.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (!(params instanceof AbsoluteLayout.LayoutParams))
		{
			params = params == null ? new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0)
				: new AbsoluteLayout.LayoutParams(params.width, params.height, 0, 0);
		}
		return (AbsoluteLayout.LayoutParams) params;
	}

	@Override
	public void setWidth(int width)
	{
		AbsoluteLayout.LayoutParams params = position();
		params.width = width;
		// The new parameters only take effect through setLayoutParams, which each setter calls
		// after changing its one field.
		view.setLayoutParams(params);
	}

	@Override
	public void setHeight(int height)
	{
		AbsoluteLayout.LayoutParams params = position();
		params.height = height;
		view.setLayoutParams(params);
	}

	@Override
	public void setX(int x)
	{
		AbsoluteLayout.LayoutParams params = position();
		// Example: setX(20) then setY(40) on a view without parameters leaves it wrap-content
		// sized at (20, 40). The second call finds the AbsoluteLayout parameters that the first
		// call stored.
		params.x = x;
		view.setLayoutParams(params);
	}

	@Override
	public void setY(int y)
	{
		AbsoluteLayout.LayoutParams params = position();
		params.y = y;
		view.setLayoutParams(params);
	}

	/**
	 * Works only when createView returned a TextView. On this class's plain View the cast throws
	 * ClassCastException, as in the other TextView helpers below.
	 */
	public void setGravity(int gravity)
	{
		((TextView) view).setGravity(gravity);
	}

	public void refresh()
	{
		view.requestLayout();
	}

	public void onAttached()
	{
		refresh();
	}

	public void setSingleLine()
	{
		((TextView) view).setSingleLine();
	}

	/** Applies the field's input type again, so that a password field stays masked. */
	public void setInputType()
	{
		TextView textView = (TextView) view;
		textView.setInputType(textView.getInputType());
	}

	public void applyStyle()
	{
		((TextView) view).setTextAppearance(android.R.style.TextAppearance_Medium);
	}

	@Override
	public void onClick(View clicked)
	{
		// Without a clickListener the click is ignored. longClickListener is not read here.
		if (clickListener != null)
		{
			clickListener.onAction();
		}
	}
}

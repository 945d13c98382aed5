/*
 * Button widget built on TextWidget, with its text accessors returning the Button itself.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ButtonWidget extends TextWidget
{

	public ButtonWidget(Context context)
	{
		super(context);
		// The widget itself is the click listener, so AppUtils or BaseLayout must implement
		// View.OnClickListener.
		getButton().setOnClickListener(this);
	}

	@Override
	public View createView()
	{
		return new Button(context);
	}

	@Override
	public View getView()
	{
		return getButton();
	}

	public Button getButton()
	{
		// Calls super.getTextView rather than getTextView, because getTextView below calls back
		// here and would recurse forever.
		return (Button)super.getTextView();
	}

	@Override
	public TextView getTextView()
	{
		return getButton();
	}

}

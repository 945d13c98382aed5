/*
 * Base text widget that wraps a TextView from BaseLayout and offers setters for text, color and
 * size.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class TextWidget extends BaseLayout
{

	public TextWidget(Context context)
	{
		super(context);
		context.getResources().getAssets();
	}

	@Override
	public View createView()
	{
		return new TextView(context);
	}

	@Override
	public View getView()
	{
		// Goes through getTextView, so subclasses that override it also change what getView
		// returns.
		return getTextView(); 
	}

	public final void setText(String text)
	{
		getTextView().setText(text);
	}
	
	public final void setTextColor(String color)
	{
		// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
		// text it cannot parse.
		getTextView().setTextColor(Color.parseColor(color));
	}

	public TextView getTextView()
	{
		return (TextView)super.getView();
	}

	public final void setTextSize(int size)
	{
		// TextView.setTextSize(float) reads the number in scaled pixels (sp).
		getTextView().setTextSize(size);
	}

	public String getText()
	{
		return getTextView().getText().toString();
	}

}

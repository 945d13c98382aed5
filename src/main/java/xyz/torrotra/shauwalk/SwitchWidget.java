/*
 * Switch widget built on ButtonWidget, with helpers to turn it on and read its checked state.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

public final class SwitchWidget extends ButtonWidget
{

	public SwitchWidget(final Context context)
	{
		super(context);
		((Switch)super.getButton()).setOnCheckedChangeListener(new EmptyCheckedListener());
	}

	@Override
	public final View createView()
	{
		// Returning a Switch here is what makes every later cast to Switch in this class succeed.
		return new Switch(context);
	}

	@Override
	public final View getView()
	{
		return super.getButton();
	}
	
	public final void setOn()
	{
		((Switch)super.getButton()).setChecked(true);
	}
	
	public final boolean isOn()
	{
		return ((Switch)super.getButton()).isChecked();
	}

	@Override
	public final TextView getTextView()
	{
		// Calls super.getButton to avoid looping back through the overridden accessors.
		return super.getButton();
	}

	public final Switch getSwitch()
	{
		return (Switch)super.getButton();
	}

	
}

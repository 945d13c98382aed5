/*
 * Radio-button widget whose createView supplies a RadioButton. The check state is read and set
 * through getButton cast back to RadioButton, so getButton must return that view.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

/** A checkable option: the interface buttons and the sync times. */
public final class ButtonView extends ButtonWidget
{
	public ButtonView(Context context)
	{
		super(context);
	}

	@Override
	public View createView()
	{
		return new RadioButton(context);
	}

	public RadioButton getButtonView()
	{
		return (RadioButton) getButton();
	}

	public void setDefaultState()
	{
		// The default state is unchecked.
		setChecked(false);
	}

	public void setChecked(boolean checked)
	{
		getButtonView().setChecked(checked);
	}

	public boolean isChecked()
	{
		return getButtonView().isChecked();
	}
}

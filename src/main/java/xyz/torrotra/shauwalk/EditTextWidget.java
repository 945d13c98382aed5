/*
 * Text input widget whose TextView is an EditText, with helpers for password masking, hint text
 * and reading the entered text.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

@SuppressWarnings("deprecation")
public final class EditTextWidget extends TextWidget
{

	public EditTextWidget(Context context)
	{
		super(context);
		// Attaches a watcher whose methods do nothing, so typing has no side effects here.
		super.getTextView().addTextChangedListener(new EmptyTextWatcher());
	}

	@Override
	public final View createView()
	{
		return new EditText(context);
	}

	@Override
	public final View getView()
	{
		return super.getTextView();
	}

	public final EditText getEditText()
	{
		 // The cast succeeds only when the view held by the base class is the EditText that
		 // createView builds.
		 return (EditText)super.getTextView();
	}

	public final void setPasswordMode()
	{
		// Replaces the whole input type with the bitwise OR of plain text class and password
		// variation, so the characters are masked.
		super.getTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
	
	public final void setHint(String hintText)
	{
		super.getTextView().setHint(hintText);
	}
	
	@Override
	public final String getText()
	{
		 return super.getText();
	}
}

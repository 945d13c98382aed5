/*
 * Text watcher whose three callbacks are left empty, so attaching it changes nothing when text is
 * edited.
 */
package xyz.torrotra.shauwalk;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher
{

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
	}
	
}

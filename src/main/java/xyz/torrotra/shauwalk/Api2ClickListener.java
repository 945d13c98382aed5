/*
 * Action that unchecks the activity's api1Button when it is checked. It mirrors Api1ClickListener.
 */
package xyz.torrotra.shauwalk;

final class Api2ClickListener implements OnClickAction
{
	private MainActivity activity;

	Api2ClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAction()
	{
		if (activity.api1Button.isChecked())
		{
			activity.api1Button.setChecked(false);
		}
	}
}

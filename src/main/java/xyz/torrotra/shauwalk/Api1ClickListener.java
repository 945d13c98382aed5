/*
 * Action that unchecks the activity's api2Button when it is checked. Api2ClickListener does the
 * same for api1Button.
 */
package xyz.torrotra.shauwalk;

final class Api1ClickListener implements OnClickAction
{
	private MainActivity activity;

	Api1ClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAction()
	{
		if (activity.api2Button.isChecked())
		{
			activity.api2Button.setChecked(false);
		}
	}
}

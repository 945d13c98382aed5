/*
 * Clears the morning and evening buttons so that noon is the only time choice that can stay
 * checked.
 */
package xyz.torrotra.shauwalk;

final class UncheckMorningEvening implements OnClickAction
{
	private Chuangk1Activity activity;

	UncheckMorningEvening(Chuangk1Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAction()
	{
		if (activity.morningButton.isChecked())
		{
			activity.morningButton.setChecked(false);
		}
		if (activity.eveningButton.isChecked())
		{
			activity.eveningButton.setChecked(false);
		}
	}
}

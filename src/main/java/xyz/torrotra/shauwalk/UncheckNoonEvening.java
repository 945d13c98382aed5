/*
 * Clears the noon and evening buttons so that morning is the only time choice that can stay
 * checked.
 */
package xyz.torrotra.shauwalk;

final class UncheckNoonEvening implements OnClickAction
{
	private Chuangk1Activity activity;

	UncheckNoonEvening(Chuangk1Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAction()
	{
		if (activity.noonButton.isChecked())
		{
			activity.noonButton.setChecked(false);
		}
		if (activity.eveningButton.isChecked())
		{
			activity.eveningButton.setChecked(false);
		}
	}
}

/*
 * Clears the noon and morning buttons so that evening is the only time choice that can stay
 * checked.
 */
package xyz.torrotra.shauwalk;

final class UncheckNoonMorning implements OnClickAction
	{
		private Chuangk1Activity activity;

		UncheckNoonMorning(Chuangk1Activity activity)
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
			if (activity.morningButton.isChecked())
			{
				activity.morningButton.setChecked(false);
			}
		}
	}

/*
 * Action that asks the main activity to open a new Chuangk1Activity screen each time it runs.
 */
package xyz.torrotra.shauwalk;

final class AutoClickListener implements OnClickAction
{
	private MainActivity activity;

	AutoClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAction()
	{
		activity.openActivity(new Chuangk1Activity());
	}
}

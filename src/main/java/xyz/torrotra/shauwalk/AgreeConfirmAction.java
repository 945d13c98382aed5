/*
 * Marks the user's privacy consent by writing "1" to agree.txt in the app files directory; the
 * cancel and decline actions delete that file again.
 */
package xyz.torrotra.shauwalk;

final class AgreeConfirmAction implements ConfirmCallback
{
	private Chuangk1Activity activity;

	AgreeConfirmAction(Chuangk1Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onConfirm()
	{
		String agree = activity.getFilesDir().getAbsolutePath() + "/agree.txt";
		AppUtils.writeFile(agree, "1");
	}
}

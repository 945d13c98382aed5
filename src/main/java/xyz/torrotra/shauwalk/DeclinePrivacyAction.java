/*
 * Handles refusal of the privacy agreement: removes the agree.txt consent marker, shows a message
 * and opens a new MainActivity.
 */
package xyz.torrotra.shauwalk;

import java.io.File;

final class DeclinePrivacyAction implements CancelCallback
{
	private Chuangk1Activity activity;

	DeclinePrivacyAction(Chuangk1Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCancel()
	{
		String agree = activity.getFilesDir().getAbsolutePath() + "/agree.txt";
		if (AppUtils.fileExists(agree))
		{
			new File(agree).delete();
		}

		activity.showMessage("您拒绝了隐私协议");
		// Navigation goes through the static current activity, not through the activity field held
		// here.
		Chuangk1Activity.current.openActivity(new MainActivity());
	}
}

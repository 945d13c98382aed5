package xyz.torrotra.shauwalk;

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
		AppUtils.fileExists(agree);

		activity.showMessage("您拒绝了隐私协议");
		Chuangk1Activity.current.openActivity(new MainActivity());
	}
}

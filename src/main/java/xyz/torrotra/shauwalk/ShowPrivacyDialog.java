/*
 * Reconfigures the shared consent dialog for users who have already agreed and makes its negative
 * button withdraw consent.
 */
package xyz.torrotra.shauwalk;

final class ShowPrivacyDialog implements OnClickAction
	{
		/**
		 * Package-visible so CancelPrivacyAction can reach the activity through its owner.
		 */
		final Chuangk1Activity activity;
		ShowPrivacyDialog(Chuangk1Activity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void onAction()
		{
			activity.consentDialog.setTitle("隐私协议(您已同意)");
			activity.consentDialog.setMessage("使用自动运行功能需要将您的小米运动账号密码上传到服务器，在服务器中到了一段时间自动运行。\n\n本app承诺会对您的账号密码存储及传输保密！\n\n您是否同意本app获取您的账号密码上传到服务器？");
			activity.consentDialog.setPositiveButton("关闭");
			activity.consentDialog.setNegativeButton("取消同意");
			activity.consentDialog.show();
			// Replaces any earlier negative listener, so pressing the withdraw button runs
			// CancelPrivacyAction.
			activity.consentDialog.negativeListener = new CancelPrivacyAction(this);
		}
	}

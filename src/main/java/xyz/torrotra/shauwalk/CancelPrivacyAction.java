/*
 * Withdraws privacy consent: deletes agree.txt if it exists, shows a notice, then switches to a
 * new MainActivity through the static current activity.
 */
package xyz.torrotra.shauwalk;

import java.io.File;

final class CancelPrivacyAction implements CancelCallback
	{
		/**
		 * Gives access to the dialog's package-visible activity field, which is used for the files
		 * directory and the message.
		 */
		private ShowPrivacyDialog owner;
		CancelPrivacyAction(ShowPrivacyDialog owner)
		{
			this.owner = owner;
		}

		@Override
		public final void onCancel()
		{
			String agree = owner.activity.getFilesDir().getAbsolutePath() + "/agree.txt";
			if (AppUtils.fileExists(agree))
			{
				new File(agree).delete();
			}

			owner.activity.showMessage("您取消同意了隐私协议");
			Chuangk1Activity.current.openActivity(new MainActivity());
		}
	}

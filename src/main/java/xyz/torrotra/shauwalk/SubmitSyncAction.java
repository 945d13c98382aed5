/*
 * Validates the step input and time choice, then submits an automatic sync through
 * activity.addStep with a fixed count or a random range. Blank input, an existing server sync
 * (syncOnServer, set by SyncStatusHandler) or non-numeric input only raise an alert. The password
 * comes from password.txt and the username from the label.
 */
package xyz.torrotra.shauwalk;

final class SubmitSyncAction implements OnClickAction
{
	private Chuangk1Activity activity;

	SubmitSyncAction(Chuangk1Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAction()
	{
		if (activity.stepInput.getText().isEmpty())
		{
			activity.showAlert("警告", "请输入要自动同步的步数！");
		}
		else
		{
			if (activity.syncOnServer)
			{
				activity.showAlert("错误", "当前已有同步在服务器中！\n如需要更改同步步数或时间，请先删除当前同步后再添加！");
			}
			else
			{
				String step = activity.stepInput.getText();
				// Read on every submit, so a password saved after the screen opened is still used.
				String password = AppUtils.readFileDefault(activity.getFilesDir().getAbsolutePath() + "/password.txt");
				int time1;
				if (step.contains(" "))
				{
					// Random mode needs exactly two parts: "100 200" gives min 100 and max 200,
					// while "100 200 300" gives three parts and is rejected.
					String[] nums = AppUtils.splitString(step, " ");
					if (nums.length != 2)
					{
						activity.showAlert("错误", "未按照规定输入随机步数！\n\n示例：\n要在100到200随机取一个步数，应在编辑框中填入 '100 200' \n（只填单引号中间的）\n随机范围中间用一个空格隔开！");
					}
					else
					{
						boolean minIsInteger = InputUtils.isInteger(nums[0]);
						boolean maxIsInteger = InputUtils.isInteger(nums[1]);
						if (minIsInteger && maxIsInteger)
						{
							activity.progressDialog.dialog.show();
							int min = AppUtils.toInt(nums[0]);
							int max = AppUtils.toInt(nums[1]);
							int time = 0;
							// The checks run in order, so the last checked button wins; with none
							// checked the time stays 0.
							if (activity.morningButton.isChecked())
							{
								time = 1;
							}
							if (activity.noonButton.isChecked())
							{
								time = 2;
							}
							if (activity.eveningButton.isChecked())
							{
								time = 3;
							}
							// Random mode sends -1 as the fixed step; the range is passed as max
							// then min.
							activity.addStep(activity.usernameLabel.getText(), password, time, -1, max, min);
						}
						else
						{
							activity.showAlert("错误", "请输入数字！！");
						}
					}
				}
				else
				{
					boolean isInteger = InputUtils.isInteger(step);
					if (!isInteger)
					{
						activity.showAlert("错误", "请输入数字！！");
						activity.progressDialog.dialog.hide();
					}
					else
					{
						activity.progressDialog.dialog.show();
						time1 = 0;
						if (activity.morningButton.isChecked())
						{
							time1 = 1;
						}
						if (activity.noonButton.isChecked())
						{
							time1 = 2;
						}
						if (activity.eveningButton.isChecked())
						{
							time1 = 3;
						}
						// Fixed mode sends the step count with both range values as 0, for example
						// "5000" becomes 5000, 0, 0.
						activity.addStep(activity.usernameLabel.getText(), password, time1, AppUtils.toInt(step), 0, 0);
					}
				}
			}
		}
	}


}

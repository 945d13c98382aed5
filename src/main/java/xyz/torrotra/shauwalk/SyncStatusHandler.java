package xyz.torrotra.shauwalk;

final class SyncStatusHandler implements OnResponseListener
{
	private Chuangk1Activity activity;

	SyncStatusHandler(Chuangk1Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response)
	{
		activity.loginView.dialog.hide();
		activity.jsonPanel.parse(response);
		activity.jsonPanel.getString("msg");
		JsonBuilder dataNode = activity.jsonPanel.getObject("data");
		int code = activity.jsonPanel.getInt("code");
		if (code != 200)
		{
			activity.privacyText.setTextSize(18);
			activity.privacyText.setText("当前服务器没有你的同步数据");
			activity.autoRunning = false;
		}
		else
		{
			activity.autoRunning = true;
			String id = dataNode.getString("id");
			dataNode.getString("num");
			String step = dataNode.getString("step");
			String time = dataNode.getString("time");
			String stepMin = dataNode.getString("suiji_min");
			String stepMax = dataNode.getString("suiji_max");
			String stop = dataNode.getString("stop");
			String time2 = "1";
			if (time.equals("1"))
			{
				time2 = "8:00";
			}

			if (time.equals("2"))
			{
				time2 = "12:00";
				activity.noonButton.setChecked(true);
				activity.morningButton.setChecked(false);
			}

			if (time.equals("3"))
			{
				time2 = "20:00";
				activity.eveningButton.setChecked(true);
				activity.morningButton.setChecked(false);
			}

			if (step.equals("-1"))
			{
				step = "随机 " + stepMin + "~" + stepMax;
				activity.stepInput.setText(stepMin + " " + stepMax);
			}
			else
			{
				activity.stepInput.setText(step);
			}

			String stop1 ="已开启自动同步";

			if (stop.equals("1"))
			{
				stop1 = "已暂停自动同步";
				activity.stopRequested = true;
			}

			activity.privacyText.setText("服务器已有同步\n序列号为" + id + "\n步数为" +
				step +"\n执行时间为" + time2 + "\n" + stop1);
		}

	}
}

/*
 * Handles the server's sync status reply: hides the progress dialog, parses the JSON and shows
 * either "no sync" or the saved step, time and pause state. It sets syncOnServer, which
 * SubmitSyncAction checks before adding a sync, and syncPaused.
 */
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
		activity.progressDialog.dialog.hide();
		activity.responseJson.parse(response);
		activity.responseJson.getString("msg");
		JsonBuilder dataNode = activity.responseJson.getObject("data");
		int code = activity.responseJson.getInt("code");
		// Any code other than 200 counts as no stored sync, and that also clears syncOnServer.
		if (code != 200)
		{
			activity.statusText.setTextSize(18);
			activity.statusText.setText("当前服务器没有你的同步数据");
			activity.syncOnServer = false;
		}
		else
		{
			activity.syncOnServer = true;
			String id = dataNode.getString("id");
			dataNode.getString("num");
			String step = dataNode.getString("step");
			String time = dataNode.getString("time");
			String stepMin = dataNode.getString("suiji_min");
			String stepMax = dataNode.getString("suiji_max");
			String stop = dataNode.getString("stop");
			// Time codes map 1 to 8:00, 2 to 12:00 and 3 to 20:00; any other code is shown as "1".
			String timeText = "1";
			if (time.equals("1"))
			{
				timeText = "8:00";
			}

			if (time.equals("2"))
			{
				timeText = "12:00";
				activity.noonButton.setChecked(true);
				activity.morningButton.setChecked(false);
			}

			if (time.equals("3"))
			{
				timeText = "20:00";
				activity.eveningButton.setChecked(true);
				activity.morningButton.setChecked(false);
			}

			// A step of -1 marks random mode: min 100 and max 200 display as "随机 100~200" and fill
			// the input as "100 200", the same format SubmitSyncAction parses.
			if (step.equals("-1"))
			{
				step = "随机 " + stepMin + "~" + stepMax;
				activity.stepInput.setText(stepMin + " " + stepMax);
			}
			else
			{
				activity.stepInput.setText(step);
			}

			String stateText ="已开启自动同步";

			// Only a stop value of "1" counts as paused, and only this path sets syncPaused, to
			// true.
			if (stop.equals("1"))
			{
				stateText = "已暂停自动同步";
				activity.syncPaused = true;
			}

			activity.statusText.setText("服务器已有同步\n序列号为" + id + "\n步数为" +
				step +"\n执行时间为" + timeText + "\n" + stateText);
		}

	}
}

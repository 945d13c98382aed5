/*
 * Handles a server reply by hiding the progress dialog and parsing it into the activity's shared
 * responseJson. A code other than 200 brings an error alert with msg. A code of 200 brings a
 * success alert that cannot be cancelled and whose confirm action is RecreateAfterStart.
 */
package xyz.torrotra.shauwalk;

final class StartSyncHandler implements OnResponseListener
{
	private Chuangk1Activity activity;

	StartSyncHandler(Chuangk1Activity activity)
	{
		this.activity = activity;
	}


	@Override
	public final void onResponse(String response)
	{
		activity.progressDialog.dialog.hide();
		activity.responseJson.parse(response);
		String msg = activity.responseJson.getString("msg");
		int code = activity.responseJson.getInt("code");
		// An empty or non-JSON reply gives code 0 here, so it is reported as an error with an
		// empty msg.
		if (code != 200)
		{
			activity.showAlert("错误", "请求错误！\n\n错误详情：\n" + msg);
		}
		else
		{
			AlertDialogHelper alert = new AlertDialogHelper(activity, "成功", "您的信息已提交到服务器！\n请稍候查看！", "知道了");
			alert.disableCancel();
			alert.show();
			alert.positiveListener = new RecreateAfterStart();
		}
	}	
}

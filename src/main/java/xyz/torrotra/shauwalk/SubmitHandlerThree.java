package xyz.torrotra.shauwalk;

final class SubmitHandlerThree implements OnResponseListener
{
	private Chuangk1Activity activity;

	SubmitHandlerThree(Chuangk1Activity activity)
	{
		this.activity = activity;
	}


	@Override
	public final void onResponse(String response)
	{
		activity.loginView.dialog.hide();
		activity.jsonPanel.parse(response);
		String msg = activity.jsonPanel.getString("msg");
		int code = activity.jsonPanel.getInt("code");
		if (code != 200)
		{
			activity.showAlert("错误", "请求错误！\n\n错误详情：\n" + msg);
		}
		else
		{
			AlertDialogHelper alert = new AlertDialogHelper(activity, "成功", "您的信息已提交到服务器！\n请稍候查看！", "知道了");
			alert.disableCancel();
			alert.show();
			alert.positiveListener = new RecreateActionThree();
		}
	}	
}

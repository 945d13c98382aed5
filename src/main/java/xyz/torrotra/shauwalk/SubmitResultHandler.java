/*
 * Handles the reply to a Chuangk1Activity submission. It hides the progress dialog before parsing
 * into the activity's shared responseJson, then shows msg as an error unless code is 200.
 */
package xyz.torrotra.shauwalk;

final class SubmitResultHandler implements OnResponseListener {
    private Chuangk1Activity activity;

    SubmitResultHandler(Chuangk1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        activity.progressDialog.dialog.hide();
        activity.responseJson.parse(response);
        String message = activity.responseJson.getString("msg");
        if (activity.responseJson.getInt("code") != 200) {
            activity.showAlert("错误", "请求错误！\n\n错误详情：\n" + message);
        } else {
            AlertDialogHelper confirmDialog = new AlertDialogHelper(activity, "成功",
                    "您的信息已提交到服务器！\n请稍候查看！", "知道了");
            // The success dialog cannot be cancelled, so the user must press its button, and
            // ActivityRecreator then recreates the activity.
            confirmDialog.disableCancel();
            confirmDialog.show();
            confirmDialog.positiveListener = new ActivityRecreator();
        }
    }
}

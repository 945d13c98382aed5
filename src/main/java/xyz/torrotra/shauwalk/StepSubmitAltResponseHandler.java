/*
 * Handles the reply to a step submission, parsing it into its own JsonBuilder. A code other than
 * 200 hides the progress dialog and shows msg as the failure reason. A code of 200 first saves the
 * username and password field texts when the remember check is on, then hides the dialog and
 * reports success with the step count.
 */
package xyz.torrotra.shauwalk;

final class StepSubmitAltResponseHandler implements OnResponseListener {
    private MainActivity activity;
    private String steps;

    StepSubmitAltResponseHandler(MainActivity activity, String steps) {
        this.activity = activity;
        this.steps = steps;
    }

    @Override
    public final void onResponse(String response) {
        // A fresh JsonBuilder, so unlike the sync handlers this handler leaves the activity's
        // responseJson alone. A reply that is not JSON gives code 0 and the failure alert.
        JsonBuilder json = new JsonBuilder(response);
        int code = json.getInt("code");
        String message = json.getString("msg");
        if (code != 200) {
            activity.progressDialog.dialog.hide();
            activity.showAlert("错误", "步数提交失败！\n\n错误原因\n" + message);
        } else {
            if (activity.rememberCheck.isOn()) {
                // Written only after a successful submit with the remember check on. Each write
                // replaces the earlier file, and nothing is removed when the check is off.
                AppUtils.writeFile(activity.getFilesDir().getAbsolutePath() + "/username.txt", activity.usernameField.getText());
                AppUtils.writeFile(activity.getFilesDir().getAbsolutePath() + "/password.txt", activity.passwordField.getText());
            }
            activity.progressDialog.dialog.hide();
            activity.showAlert("成功", steps + "步数提交成功！");
        }
    }
}

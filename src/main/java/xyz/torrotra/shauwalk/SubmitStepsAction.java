/*
 * Checks the username, password and step fields in that order and stops at the first empty one
 * with a warning, then shows the progress dialog. A step field containing a space is read as a
 * random range, otherwise as a single integer. The chosen value goes to submitStep and/or
 * submitStepAlt depending on which API buttons are checked. Each rejected step input hides the
 * progress dialog again after its alert.
 */
package xyz.torrotra.shauwalk;

import java.util.Random;

final class SubmitStepsAction implements OnClickAction {
    private MainActivity activity;

    SubmitStepsAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (activity.usernameField.getText().equals("")) {
            activity.showAlert("警告", "请输入账号！");
        } else if (activity.passwordField.getText().equals("")) {
            activity.showAlert("警告", "请输入密码！");
        } else if (activity.stepField.getText().equals("")) {
            activity.showAlert("警告", "请输入要刷的步数！");
        } else {
            activity.progressDialog.dialog.show();
            String input = activity.stepField.getText();
            if (input.contains(" ")) {
                String[] range = AppUtils.splitString(input, " ");
                // Exactly two pieces are required, so "100 200 300" fails here, and so does a
                // double space, which leaves an empty middle piece.
                if (range.length != 2) {
                    activity.showAlert("错误", "未按照规定输入随机步数！\n\n示例：\n要在100到200随机取一个步数，应在编辑框中填入 '100 200' \n（只填单引号中间的）\n随机范围中间用一个空格隔开！");
                    activity.progressDialog.dialog.hide();
                } else if (InputUtils.isInteger(range[0]) && InputUtils.isInteger(range[1])) {
                    int min = AppUtils.toInt(range[0]);
                    int max = AppUtils.toInt(range[1]);
                    // nextInt(|max - min| + 1) plus the smaller bound gives an inclusive range in
                    // either order: "200 100" yields 100 + nextInt(101), so a value from 100 to
                    // 200.
                    int randomSteps = new Random().nextInt(Math.abs(max - min) + 1) + Math.min(min, max);
                    if (activity.api1Button.isChecked()) {
                        activity.submitStep(AppUtils.describe(randomSteps));
                    }
                    if (activity.api2Button.isChecked()) {
                        activity.submitStepAlt(AppUtils.describe(randomSteps));
                    }
                } else {
                    activity.showAlert("错误", "请输入数字！！");
                    activity.progressDialog.dialog.hide();
                }
            } else if (!InputUtils.isInteger(input)) {
                activity.showAlert("错误", "请输入数字！！");
                activity.progressDialog.dialog.hide();
            } else {
                if (activity.api1Button.isChecked()) {
                    activity.submitStep(input);
                }
                if (activity.api2Button.isChecked()) {
                    activity.submitStepAlt(input);
                }
            }
        }
    }
}

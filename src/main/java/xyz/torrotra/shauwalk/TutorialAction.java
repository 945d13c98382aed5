/*
 * Shows a fixed usage dialog that explains the account binding steps and the space-separated
 * random range format, the same format SubmitStepsAction parses.
 */
package xyz.torrotra.shauwalk;

final class TutorialAction implements OnClickAction {
    private MainActivity activity;

    TutorialAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.showAlert("使用教程", "1.下载Zeep Life(原小米运动APP)并使用手机号注册登录\n2.点击下方'我的→第三方接入→微信'\n3.保存二维码，微信识别并关注绑定设备即可\n注:一次性步数不要增加的太多了，尽量2w以内\n\n详情请查看吾爱破解论坛帖子！\n\n随机步数：\n示例：\n要在100到200随机取一个步数，应在编辑框中填入 '100 200' \n（只填单引号中间的）\n随机范围中间用一个空格隔开！");
    }
}

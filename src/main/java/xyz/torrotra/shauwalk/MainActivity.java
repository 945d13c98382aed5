package xyz.torrotra.shauwalk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.demod.e4aquanxian.XMData;

public class MainActivity extends BaseActivity{
private PlainWidget xmPermission;
public  static  MainActivity instance;

    public MainActivity() {
        instance = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public AlertDialogHelper warningDialog;
    private  String WalkUrl = "https://api.stepserver.example/walk/walk.php";
    private  String UpdateUrl = "https://api.stepserver.example/walk/updata.txt";
    private TextWidget accountLabel;
    public EditTextWidget usernameField;
    private TextWidget passwordLabel;
    public EditTextWidget passwordField;
    private ButtonWidget startButton;
    private TextWidget creditLabel;
    public SwitchWidget rememberCheck;
    private DataRequestWidget startClient;
    private TextWidget versionLabel;
    public ProgressWidget progressDialog;
    private DataRequestWidget updateClient;
    private ButtonWidget tutorialButton;
    private ButtonWidget autoButton;
    private DataRequestWidget startAltClient;
    private TextWidget failLabel;
    private DataRequestWidget logClient;
    private InputUtils signer;
    public ButtonView api1Button;
    public ButtonView api2Button;
    public EditTextWidget stepField;
    private static String getTimestamp() {
        // 获取当前时间戳（以秒为单位）
        return  String.valueOf(System.currentTimeMillis() / 1000) ;
    }

    @Override
    public void onPrepare() {

        super.onPrepare();
        // 在应用程序启动时检查权限
        instance.checkPermissions();
        // 加载设置
        instance.loadSettings();
        progressDialog.setMessage("正在提交步数中....");
        progressDialog.setNotCancelable();
        XMData.一键申请常用权限((Activity) xmPermission.context);
        versionLabel.setText("版本：" + AppUtils.getAppVersionName(this));
        // 代理异常检测
        ProxyChecker checker = new ProxyChecker(this);
        boolean proxyActive = checker.isProxyActive();
        if (proxyActive) {
            AlertDialogHelper warningDialog = new AlertDialogHelper(this);
            warningDialog.setTitle("！！安全警告！！");
            warningDialog.setMessage("请关闭您的代理，VPN或抓包软件，谢谢！" +"\n\n" + "请珍惜软件作者心血，不要抓包！");
            warningDialog.setPositiveButton("请关闭！");
            warningDialog.disableCancel();
            warningDialog.show();
        }
        String usernamePath = getFilesDir().getAbsolutePath() + "/username.txt";
        String usernameContent = AppUtils.readFileDefault(usernamePath);
        usernameField.setText(usernameContent);
        String passwordPath = getFilesDir().getAbsolutePath() + "/password.txt";
        String passwordContent = AppUtils.readFileDefault(passwordPath);
        passwordField.setText(passwordContent);
        HttpHelper.fetch(UpdateUrl, new PrimaryCallbackForwarder(updateClient));
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.put("open", 1);
        jsonBuilder.put("stamp", getTimestamp());
        String encryptedData = InputUtils.buildCode(jsonBuilder.json.toString());
        logClient.post(WalkUrl, encryptedData);
    }
    public void submitStep(String step) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.put("num", usernameField.getText());
        jsonBuilder.put("pass", passwordField.getText());
        jsonBuilder.put("step", step);
        jsonBuilder.put("jiek", "1");
        jsonBuilder.put("stamp", getTimestamp());
        String data = jsonBuilder.json.toString();
        String encryptedData = InputUtils.buildCode(data);
        startClient.post(WalkUrl, encryptedData);
        startClient.responseListener = new StepSubmitResponseHandler(this, step);
    }

    @Override
    public BaseLayout buildLayout() {
        LayoutContainer container = new LayoutContainer(this);
        container.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        container.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        accountLabel = new TextWidget(this);container.addChild(accountLabel);accountLabel.setX(accountLabel.scaleWidth(0.0704));accountLabel.setY(accountLabel.scaleHeight(0.1417));accountLabel.getTextView().setId(1);accountLabel.setText("小米运动账号:");accountLabel.setTextSize(22);accountLabel.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);accountLabel.setGravity(Gravity.CENTER);accountLabel.setHeight(accountLabel.scaleHeight(0.0743));usernameField = new EditTextWidget(this);container.addChild(usernameField);usernameField.setX(usernameField.scaleWidth(0.4731));usernameField.setY(usernameField.scaleHeight(0.1407));usernameField.getEditText().setId(2);usernameField.setTextSize(22);usernameField.setWidth(usernameField.scaleWidth(0.5));usernameField.setSingleLine();usernameField.setInputType();usernameField.setHeight(usernameField.scaleHeight(0.0743));passwordLabel = new TextWidget(this);container.addChild(passwordLabel);passwordLabel.setX(passwordLabel.scaleWidth(0.0704));passwordLabel.setY(passwordLabel.scaleHeight(0.2387));passwordLabel.getTextView().setId(3);passwordLabel.setText("小米运动密码:");passwordLabel.setTextSize(22);passwordLabel.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);passwordLabel.setGravity(Gravity.CENTER);passwordLabel.setHeight(passwordLabel.scaleHeight(0.0743));passwordField = new EditTextWidget(this);container.addChild(passwordField);passwordField.setX(passwordField.scaleWidth(0.4704));passwordField.setY(passwordField.scaleHeight(0.2358));passwordField.getEditText().setId(4);passwordField.setTextSize(13);passwordField.setWidth(passwordField.scaleWidth(0.5));passwordField.setPasswordMode();passwordField.setSingleLine();passwordField.setInputType();passwordField.setHeight(passwordField.scaleHeight(0.0743));api1Button = new ButtonView(this);container.addChild(api1Button);api1Button.setX(api1Button.scaleWidth(0.2417));api1Button.setY(api1Button.scaleHeight(0.3477));api1Button.getButtonView().setId(5);api1Button.setText("接口1 ");api1Button.setDefaultState();api1Button.setGravity(Gravity.CENTER);api1Button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);api1Button.setChecked(true);api1Button.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);api2Button = new ButtonView(this);container.addChild(api2Button);api2Button.setX(api2Button.scaleWidth(0.5352));api2Button.setY(api2Button.scaleHeight(0.3482));api2Button.getButtonView().setId(6);api2Button.setText("接口2 ");api2Button.setDefaultState();api2Button.setGravity(Gravity.CENTER);api2Button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);api2Button.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);stepField = new EditTextWidget(this);container.addChild(stepField);stepField.setX(stepField.scaleWidth(0.1065));stepField.setY(stepField.scaleHeight(0.4245));stepField.getEditText().setId(7);stepField.setTextSize(22);stepField.setWidth(stepField.scaleWidth(0.8));stepField.setHint("请输入要同步的步数");stepField.setSingleLine();stepField.setInputType();stepField.setGravity(Gravity.CENTER);stepField.setHeight(stepField.scaleHeight(0.0743));startButton = new ButtonWidget(this);container.addChild(startButton);startButton.setX(startButton.scaleWidth(0.2009));startButton.setY(startButton.scaleHeight(0.5849));startButton.getButton().setId(8);startButton.setText("开始刷步");startButton.setTextSize(19);startButton.setWidth(startButton.scaleWidth(0.6));startButton.setHeight(startButton.scaleHeight(0.1));creditLabel = new TextWidget(this);container.addChild(creditLabel);creditLabel.setX(creditLabel.scaleWidth(0.5861));creditLabel.setY(creditLabel.scaleHeight(0.9089));creditLabel.getTextView().setId(9);creditLabel.setText("---- by ExampleDev\n首发自吾爱破解论坛\nwww.52pojie.cn");creditLabel.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);creditLabel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);versionLabel = new TextWidget(this);container.addChild(versionLabel);versionLabel.setX(versionLabel.scaleWidth(0.7139));versionLabel.setY(versionLabel.scaleHeight(0.8648));versionLabel.getTextView().setId(10);versionLabel.setText("版本号：2.0.1");versionLabel.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);versionLabel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);rememberCheck = new SwitchWidget(this);container.addChild(rememberCheck);rememberCheck.setX(rememberCheck.scaleWidth(0.35));rememberCheck.setY(rememberCheck.scaleHeight(0.74));rememberCheck.getSwitch().setId(11);rememberCheck.setText("记住账号");rememberCheck.setGravity(Gravity.CENTER);rememberCheck.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);rememberCheck.setOn();rememberCheck.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);startClient = new DataRequestWidget(this);container.addChild(startClient);startClient.getView().setId(13);startClient.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);startClient.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);progressDialog = new ProgressWidget(this);container.addChild(progressDialog);progressDialog.getView().setId(14);progressDialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);progressDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);tutorialButton = new ButtonWidget(this);container.addChild(tutorialButton);tutorialButton.setX(tutorialButton.scaleWidth(0.0593));tutorialButton.setY(tutorialButton.scaleHeight(0.8187));tutorialButton.getButton().setId(16);tutorialButton.setText("使用教程");tutorialButton.setTextSize(20);tutorialButton.setTextColor("blue");tutorialButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);tutorialButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);startAltClient = new DataRequestWidget(this);container.addChild(startAltClient);startAltClient.getView().setId(17);startAltClient.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);startAltClient.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);xmPermission = new PlainWidget(this);container.addChild(xmPermission);xmPermission.getView().setId(18);xmPermission.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);xmPermission.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);autoButton = new ButtonWidget(this);container.addChild(autoButton);autoButton.setX(autoButton.scaleWidth(0.387));autoButton.setY(autoButton.scaleHeight(0.8177));autoButton.getButton().setId(19);autoButton.setText("自动刷步");autoButton.setTextSize(20);autoButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);autoButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);failLabel = new TextWidget(this);container.addChild(failLabel);failLabel.setX(failLabel.scaleWidth(0.0824));failLabel.setY(failLabel.scaleHeight(0.5211));failLabel.getTextView().setId(21);failLabel.setText("提交不了，请更换接口多试几次");failLabel.setTextSize(17);failLabel.setTextColor("red");failLabel.setWidth(failLabel.scaleWidth(0.85));failLabel.setGravity(Gravity.CENTER);failLabel.setHeight(failLabel.scaleHeight(0.0371));updateClient = new DataRequestWidget(this);container.addChild(updateClient);updateClient.getView().setId(22);updateClient.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);updateClient.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);warningDialog = new AlertDialogHelper(this);container.addChild(warningDialog);warningDialog.getView().setId(23);warningDialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);warningDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);signer = new InputUtils(this);container.addChild(signer);signer.getView().setId(24);signer.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);signer.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);logClient = new DataRequestWidget(this);container.addChild(logClient);logClient.getView().setId(25);logClient.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);logClient.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);return container;
    }

    public void submitStepAlt(String step) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.put("num", usernameField.getText());
        jsonBuilder.put("pass", passwordField.getText());
        jsonBuilder.put("step", step);
        jsonBuilder.put("jiek", "2");
        jsonBuilder.put("stamp", getTimestamp());
        String data = jsonBuilder.json.toString();
        String encryptedData = InputUtils.buildCode(data);
        startAltClient.post(WalkUrl, encryptedData);
        startAltClient.responseListener = new StepSubmitAltResponseHandler(this, step);
    }

    @Override
    public void bindListeners() {
        updateClient.fetchListener = new AnnouncementHandler(this);
        startButton.clickListener = new SubmitStepsAction(this);
        tutorialButton.clickListener = new TutorialAction(this);
        autoButton.clickListener = new AutoClickListener(this);
        api2Button.clickListener = new Api2ClickListener(this);
        api1Button.clickListener = new Api1ClickListener(this);
        instance.updateListener = new UpdateListener();
    }
}

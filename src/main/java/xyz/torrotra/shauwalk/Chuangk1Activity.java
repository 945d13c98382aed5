package xyz.torrotra.shauwalk;

import android.os.Bundle;

import java.util.List;

public class Chuangk1Activity extends BaseActivity {
public ButtonView noonButton;
private TextWidget timeHint;
public ButtonView morningButton;
private TextWidget savedAccountLabel;
public TextWidget usernameLabel;
public ButtonView eveningButton;
public PopupMenuView autoSyncManager;
private JsonBuilder extraPanel;
private AlertDialogHelper privacyDialog;
public EditTextWidget stepInput;
public  static  Chuangk1Activity instance;

    public Chuangk1Activity() {
        instance = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }
    public String apiUrl = "https://api.stepserver.example/walk/walk2.php";
    public  boolean autoRunning = false ;
    public  boolean stopRequested = false ;
    public JsonBuilder jsonPanel;
    public static String getTimestamp() {
        // 获取当前时间戳（以秒为单位）
        return  String.valueOf(System.currentTimeMillis() / 1000) ;
    }
    public DataRequestWidget httpClient = new DataRequestWidget();
    private DataRequestWidget stepClient = new DataRequestWidget();
    private DataRequestWidget submitClient = new DataRequestWidget();
    public ProgressWidget loginView;
    private ButtonWidget submitButton;
    private ButtonWidget helpButton;
    private ButtonWidget privacyButton;
    private InputUtils signRequest;
    public TextWidget privacyText;
    public AlertDialogHelper statusDialog;

    @Override
    public void onPrepare() {
        super.onPrepare();
        String AgreeText = AppUtils.readFileDefault(getFilesDir().getAbsolutePath() + "/agree.txt");
        String Username = AppUtils.readFileDefault(getFilesDir().getAbsolutePath() + "/username.txt");
        // 在应用程序启动时检查权限
        instance.checkPermissions();
        // 加载设置
        instance.loadSettings();
        if (AgreeText.isEmpty()) {
            // 显示对话框
            privacyDialog.setTitle("隐私协议");
            privacyDialog.setMessage("使用自动运行功能需要将您的小米运动账号密码上传到服务器，在服务器中到了一段时间自动运行。" + "\n\n" +"本app承诺会对您的账号密码存储及传输保密！" + "\n\n" + "您是否同意本app获取您的账号密码上传到服务器？");
            privacyDialog.setPositiveButton("我同意");
            privacyDialog.setNegativeButton("我不同意");
            privacyDialog.disableCancel();
            privacyDialog.show();
        }
        privacyDialog.positiveListener = new AgreeConfirmAction(this);
        privacyDialog.negativeListener = new DeclinePrivacyAction(this);
        loginView.setMessage("正在从服务器请求数据中....");
        loginView.setNotCancelable();
        loginView.dialog.show();
        usernameLabel.setText2(Username);
        JsonBuilder jSON_cx = new JsonBuilder();
        String Sign_cx = getSign();
        jSON_cx.put("num", (Object) Username);
        jSON_cx.put("pass", (Object) "1");
        jSON_cx.put("step", (Object) "1");
        jSON_cx.put("type", (Object) "cx");
        jSON_cx.put("time", (Object) "1");
        jSON_cx.put("sign", (Object) Sign_cx);
        jSON_cx.put("stamp", (Object) getTimestamp());
        String SyncCode = InputUtils.buildCode(jSON_cx.json.toString());
        submitClient.findAllMatches(apiUrl, SyncCode);
        autoSyncManager = new PopupMenuView(this, privacyText);
        autoSyncManager.addItem("暂停自动同步");
        autoSyncManager.addItem("启动自动同步");
        autoSyncManager.addItem("删除自动同步");
    }
    public void addStep(String Username, String Password, int Time, int StepInput, int StepMaxInput, int StepMinInput) {
        JsonBuilder addJSON = new JsonBuilder();
        String addSign = getSign();
        addJSON.put("num", (Object) Username);
        addJSON.put("pass", (Object) Password);
        addJSON.put("step", StepInput);
        addJSON.put("type", (Object) "add");
        addJSON.put("time", Time);
        addJSON.put("suiji_min", StepMinInput);
        addJSON.put("suiji_max", StepMaxInput);
        addJSON.put("stop", 0);
        addJSON.put("sign", (Object) addSign);
        addJSON.put("stamp", (Object) getTimestamp());
        String addCode = InputUtils.buildCode(addJSON.json.toString());
        stepClient.findAllMatches(apiUrl, addCode);
        stepClient.secondListener = new SubmitResultHandler(this);
    }

    @Override
    public BaseLayout buildLayout() {
        LayoutContainer container = new LayoutContainer(this);
        container.setWidth(-1);
        container.setHeight(-1);
        privacyDialog = new AlertDialogHelper(this);container.addChild(privacyDialog);privacyDialog.getView().setId(1);privacyDialog.setWidth(-2);privacyDialog.setHeight(-2);usernameLabel = new TextWidget(this);container.addChild(usernameLabel);usernameLabel.setOffset(usernameLabel.scaleWidth(0.4157));usernameLabel.setAlpha(usernameLabel.scaleHeight(0.0837));usernameLabel.getTextView().setId(2);usernameLabel.setTextSize2(20);usernameLabel.setWidth(usernameLabel.scaleWidth(0.5));usernameLabel.setGravity(19);usernameLabel.setHeight(-2);savedAccountLabel = new TextWidget(this);container.addChild(savedAccountLabel);savedAccountLabel.setOffset(savedAccountLabel.scaleWidth(0.087));savedAccountLabel.setAlpha(savedAccountLabel.scaleHeight(0.0837));savedAccountLabel.getTextView().setId(3);savedAccountLabel.setText2("保存的账号：");savedAccountLabel.setTextSize2(20);savedAccountLabel.setWidth(-2);savedAccountLabel.setHeight(-2);stepInput = new EditTextWidget(this);container.addChild(stepInput);stepInput.setOffset(stepInput.scaleWidth(0.1009));stepInput.setAlpha(stepInput.scaleHeight(0.317));stepInput.getEditText().setId(4);stepInput.setTextSize2(22);stepInput.setWidth(stepInput.scaleWidth(0.8));stepInput.setHint2("请输入要自动同步的步数");stepInput.setSingleLine();stepInput.setInputType();stepInput.setGravity(17);stepInput.setHeight(stepInput.scaleHeight(0.0743));morningButton = new ButtonView(this);container.addChild(morningButton);morningButton.setOffset(morningButton.scaleWidth(0.2917));morningButton.setAlpha(morningButton.scaleHeight(0.4641));morningButton.getButtonView().setId(6);morningButton.setText2("每天早上8:00");morningButton.setGravity(17);morningButton.setWidth(-2);morningButton.setChecked(true);morningButton.setHeight(-2);noonButton = new ButtonView(this);container.addChild(noonButton);noonButton.setOffset(noonButton.scaleWidth(0.2907));noonButton.setAlpha(noonButton.scaleHeight(0.5206));noonButton.getButtonView().setId(7);noonButton.setText2("每天中午12:00");noonButton.setGravity(17);noonButton.setWidth(-2);noonButton.setHeight(-2);eveningButton = new ButtonView(this);container.addChild(eveningButton);eveningButton.setOffset(eveningButton.scaleWidth(0.2926));eveningButton.setAlpha(eveningButton.scaleHeight(0.5805));eveningButton.getButtonView().setId(8);eveningButton.setText2("每天晚上20:00");eveningButton.setGravity(17);eveningButton.setWidth(-2);eveningButton.setHeight(-2);timeHint = new TextWidget(this);container.addChild(timeHint);timeHint.setOffset(timeHint.scaleWidth(0.2296));timeHint.setAlpha(timeHint.scaleHeight(0.4101));timeHint.getTextView().setId(9);timeHint.setText2("请选择每天同步的时间点");timeHint.setTextSize2(17);timeHint.setWidth(-2);timeHint.setHeight(-2);privacyText = new TextWidget(this);container.addChild(privacyText);privacyText.setOffset(privacyText.scaleWidth(0.1741));privacyText.setAlpha(privacyText.scaleHeight(0.1303));privacyText.getTextView().setId(10);privacyText.getTextView().setSingleLine(false);privacyText.applyStyle();privacyText.view.setFocusable(true);privacyText.view.setOnFocusChangeListener(new FocusListener());privacyText.view.setVisibility(0);privacyText.setTextSize2(15);privacyText.setTextColor2("red");privacyText.setWidth(privacyText.scaleWidth(0.7));privacyText.view.setLongClickable(true);privacyText.view.setOnLongClickListener(new LongClickListener(privacyText));privacyText.setGravity(17);privacyText.setHeight(privacyText.scaleHeight(0.18));submitButton = new ButtonWidget(this);container.addChild(submitButton);submitButton.setOffset(submitButton.scaleWidth(0.1583));submitButton.setAlpha(submitButton.scaleHeight(0.6587));submitButton.getButton().setId(11);submitButton.setText2("提交到服务器");submitButton.setTextSize2(20);submitButton.setWidth(submitButton.scaleWidth(0.65));submitButton.setHeight(submitButton.scaleHeight(0.1));helpButton = new ButtonWidget(this);container.addChild(helpButton);helpButton.setOffset(helpButton.scaleWidth(0.112));helpButton.setAlpha(helpButton.scaleHeight(0.789));helpButton.getButton().setId(12);helpButton.setText2("自动同步帮助");helpButton.setTextSize2(16);helpButton.setWidth(-2);helpButton.setHeight(-2);privacyButton = new ButtonWidget(this);container.addChild(privacyButton);privacyButton.setOffset(privacyButton.scaleWidth(0.5546));privacyButton.setAlpha(privacyButton.scaleHeight(0.7895));privacyButton.getButton().setId(13);privacyButton.setText2("查看隐私协议");privacyButton.setTextSize2(16);privacyButton.setWidth(-2);privacyButton.setHeight(-2);statusDialog = new AlertDialogHelper(this);container.addChild(statusDialog);statusDialog.getView().setId(14);statusDialog.setWidth(-2);statusDialog.setHeight(-2);loginView = new ProgressWidget(this);container.addChild(loginView);loginView.getView().setId(15);loginView.setWidth(-2);loginView.setHeight(-2);submitClient = new DataRequestWidget(this);container.addChild(submitClient);submitClient.getView().setId(16);submitClient.setWidth(-2);submitClient.setHeight(-2);stepClient = new DataRequestWidget(this);container.addChild(stepClient);stepClient.getView().setId(17);stepClient.setWidth(-2);stepClient.setHeight(-2);jsonPanel = new JsonBuilder(this);container.addChild(jsonPanel);jsonPanel.getView().setId(18);jsonPanel.setWidth(-2);jsonPanel.setHeight(-2);extraPanel = new JsonBuilder(this);container.addChild(extraPanel);extraPanel.getView().setId(19);extraPanel.setWidth(-2);extraPanel.setHeight(-2);signRequest = new InputUtils(this);container.addChild(signRequest);signRequest.getView().setId(20);signRequest.setWidth(-2);signRequest.setHeight(-2);return container;
    }

    @Override
    public void bindListeners() {
        submitClient.secondListener = new SyncStatusHandler(this);
        privacyButton.clickListener = new ShowPrivacyDialog(this);
        helpButton.clickListener = new ShowAutoSyncHelp(this);
        submitButton.clickListener = new SubmitSyncAction(this);
        privacyText.changeListener = new SyncMenuAction(this);
        autoSyncManager.itemListener = new SyncCommandHandler(this);
        morningButton.clickListener = new UncheckNoonEvening(this);
        noonButton.clickListener = new UncheckMorningEvening(this);
        eveningButton.clickListener = new UncheckNoonMorning(this);
    }

    public String getSign() {
        // 获取签名消息摘要
        List<String> signatureDigests = AppUtils.getSignatureDigests(this, getPackageName(), "MD5");
        // MD5
        String sign = signatureDigests.get(0);
        String stamp = getTimestamp();
        JsonBuilder jSON = new JsonBuilder();
        jSON.put("sign", (Object) sign);
        jSON.put("stamp", (Object) stamp);
        String english = InputUtils.buildCode(jSON.json.toString());
        return english;
    }
}

package xyz.torrotra.shauwalk;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Chuangk1Activity extends BaseActivity {
public ButtonView noonButton;
private TextWidget timeHint;
public ButtonView morningButton;
private TextWidget savedAccountLabel;
public TextWidget usernameLabel;
public ButtonView eveningButton;
public PopupMenuView syncMenu;
private JsonBuilder extraJson;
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
    public  boolean syncOnServer = false ;
    public  boolean syncPaused = false ;
    public JsonBuilder responseJson;
    public static String getTimestamp() {
        // 获取当前时间戳（以秒为单位）
        return  String.valueOf(System.currentTimeMillis() / 1000) ;
    }
    public DataRequestWidget httpClient = new DataRequestWidget();
    private DataRequestWidget addClient = new DataRequestWidget();
    private DataRequestWidget statusClient = new DataRequestWidget();
    public ProgressWidget progressDialog;
    private ButtonWidget submitButton;
    private ButtonWidget helpButton;
    private ButtonWidget privacyButton;
    private InputUtils signRequest;
    public TextWidget statusText;
    public AlertDialogHelper consentDialog;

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
        progressDialog.setMessage("正在从服务器请求数据中....");
        progressDialog.setNotCancelable();
        progressDialog.dialog.show();
        usernameLabel.setText(Username);
        JsonBuilder jSON_cx = new JsonBuilder();
        String Sign_cx = getSign();
        jSON_cx.put("num", Username);
        jSON_cx.put("pass", "1");
        jSON_cx.put("step", "1");
        jSON_cx.put("type", "cx");
        jSON_cx.put("time", "1");
        jSON_cx.put("sign", Sign_cx);
        jSON_cx.put("stamp", getTimestamp());
        String SyncCode = InputUtils.buildCode(jSON_cx.json.toString());
        statusClient.post(apiUrl, SyncCode);
        syncMenu = new PopupMenuView(this, statusText);
        syncMenu.addItem("暂停自动同步");
        syncMenu.addItem("启动自动同步");
        syncMenu.addItem("删除自动同步");
    }
    public void addStep(String Username, String Password, int Time, int StepInput, int StepMaxInput, int StepMinInput) {
        JsonBuilder addJSON = new JsonBuilder();
        String addSign = getSign();
        addJSON.put("num", Username);
        addJSON.put("pass", Password);
        addJSON.put("step", StepInput);
        addJSON.put("type", "add");
        addJSON.put("time", Time);
        addJSON.put("suiji_min", StepMinInput);
        addJSON.put("suiji_max", StepMaxInput);
        addJSON.put("stop", 0);
        addJSON.put("sign", addSign);
        addJSON.put("stamp", getTimestamp());
        String addCode = InputUtils.buildCode(addJSON.json.toString());
        addClient.post(apiUrl, addCode);
        addClient.responseListener = new SubmitResultHandler(this);
    }

    @Override
    public BaseLayout buildLayout() {
        LayoutContainer container = new LayoutContainer(this);
        container.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        container.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        privacyDialog = new AlertDialogHelper(this);container.addChild(privacyDialog);privacyDialog.getView().setId(1);privacyDialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);privacyDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);usernameLabel = new TextWidget(this);container.addChild(usernameLabel);usernameLabel.setX(usernameLabel.scaleWidth(0.4157));usernameLabel.setY(usernameLabel.scaleHeight(0.0837));usernameLabel.getTextView().setId(2);usernameLabel.setTextSize(20);usernameLabel.setWidth(usernameLabel.scaleWidth(0.5));usernameLabel.setGravity(19);usernameLabel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);savedAccountLabel = new TextWidget(this);container.addChild(savedAccountLabel);savedAccountLabel.setX(savedAccountLabel.scaleWidth(0.087));savedAccountLabel.setY(savedAccountLabel.scaleHeight(0.0837));savedAccountLabel.getTextView().setId(3);savedAccountLabel.setText("保存的账号：");savedAccountLabel.setTextSize(20);savedAccountLabel.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);savedAccountLabel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);stepInput = new EditTextWidget(this);container.addChild(stepInput);stepInput.setX(stepInput.scaleWidth(0.1009));stepInput.setY(stepInput.scaleHeight(0.317));stepInput.getEditText().setId(4);stepInput.setTextSize(22);stepInput.setWidth(stepInput.scaleWidth(0.8));stepInput.setHint("请输入要自动同步的步数");stepInput.setSingleLine();stepInput.setInputType();stepInput.setGravity(Gravity.CENTER);stepInput.setHeight(stepInput.scaleHeight(0.0743));morningButton = new ButtonView(this);container.addChild(morningButton);morningButton.setX(morningButton.scaleWidth(0.2917));morningButton.setY(morningButton.scaleHeight(0.4641));morningButton.getButtonView().setId(6);morningButton.setText("每天早上8:00");morningButton.setGravity(Gravity.CENTER);morningButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);morningButton.setChecked(true);morningButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);noonButton = new ButtonView(this);container.addChild(noonButton);noonButton.setX(noonButton.scaleWidth(0.2907));noonButton.setY(noonButton.scaleHeight(0.5206));noonButton.getButtonView().setId(7);noonButton.setText("每天中午12:00");noonButton.setGravity(Gravity.CENTER);noonButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);noonButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);eveningButton = new ButtonView(this);container.addChild(eveningButton);eveningButton.setX(eveningButton.scaleWidth(0.2926));eveningButton.setY(eveningButton.scaleHeight(0.5805));eveningButton.getButtonView().setId(8);eveningButton.setText("每天晚上20:00");eveningButton.setGravity(Gravity.CENTER);eveningButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);eveningButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);timeHint = new TextWidget(this);container.addChild(timeHint);timeHint.setX(timeHint.scaleWidth(0.2296));timeHint.setY(timeHint.scaleHeight(0.4101));timeHint.getTextView().setId(9);timeHint.setText("请选择每天同步的时间点");timeHint.setTextSize(17);timeHint.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);timeHint.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);statusText = new TextWidget(this);container.addChild(statusText);statusText.setX(statusText.scaleWidth(0.1741));statusText.setY(statusText.scaleHeight(0.1303));statusText.getTextView().setId(10);statusText.getTextView().setSingleLine(false);statusText.applyStyle();statusText.view.setFocusable(true);statusText.view.setOnFocusChangeListener(new FocusListener());statusText.view.setVisibility(View.VISIBLE);statusText.setTextSize(15);statusText.setTextColor("red");statusText.setWidth(statusText.scaleWidth(0.7));statusText.view.setLongClickable(true);statusText.view.setOnLongClickListener(new LongClickListener(statusText));statusText.setGravity(Gravity.CENTER);statusText.setHeight(statusText.scaleHeight(0.18));submitButton = new ButtonWidget(this);container.addChild(submitButton);submitButton.setX(submitButton.scaleWidth(0.1583));submitButton.setY(submitButton.scaleHeight(0.6587));submitButton.getButton().setId(11);submitButton.setText("提交到服务器");submitButton.setTextSize(20);submitButton.setWidth(submitButton.scaleWidth(0.65));submitButton.setHeight(submitButton.scaleHeight(0.1));helpButton = new ButtonWidget(this);container.addChild(helpButton);helpButton.setX(helpButton.scaleWidth(0.112));helpButton.setY(helpButton.scaleHeight(0.789));helpButton.getButton().setId(12);helpButton.setText("自动同步帮助");helpButton.setTextSize(16);helpButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);helpButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);privacyButton = new ButtonWidget(this);container.addChild(privacyButton);privacyButton.setX(privacyButton.scaleWidth(0.5546));privacyButton.setY(privacyButton.scaleHeight(0.7895));privacyButton.getButton().setId(13);privacyButton.setText("查看隐私协议");privacyButton.setTextSize(16);privacyButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);privacyButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);consentDialog = new AlertDialogHelper(this);container.addChild(consentDialog);consentDialog.getView().setId(14);consentDialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);consentDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);progressDialog = new ProgressWidget(this);container.addChild(progressDialog);progressDialog.getView().setId(15);progressDialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);progressDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);statusClient = new DataRequestWidget(this);container.addChild(statusClient);statusClient.getView().setId(16);statusClient.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);statusClient.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);addClient = new DataRequestWidget(this);container.addChild(addClient);addClient.getView().setId(17);addClient.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);addClient.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);responseJson = new JsonBuilder(this);container.addChild(responseJson);responseJson.getView().setId(18);responseJson.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);responseJson.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);extraJson = new JsonBuilder(this);container.addChild(extraJson);extraJson.getView().setId(19);extraJson.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);extraJson.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);signRequest = new InputUtils(this);container.addChild(signRequest);signRequest.getView().setId(20);signRequest.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);signRequest.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);return container;
    }

    @Override
    public void bindListeners() {
        statusClient.responseListener = new SyncStatusHandler(this);
        privacyButton.clickListener = new ShowPrivacyDialog(this);
        helpButton.clickListener = new ShowAutoSyncHelp(this);
        submitButton.clickListener = new SubmitSyncAction(this);
        statusText.longClickListener = new SyncMenuAction(this);
        syncMenu.itemListener = new SyncCommandHandler(this);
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
        jSON.put("sign", sign);
        jSON.put("stamp", stamp);
        return InputUtils.buildCode(jSON.json.toString());
    }
}

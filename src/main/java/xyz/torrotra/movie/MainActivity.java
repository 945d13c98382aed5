/*
 * Builds an activity's widget tree in code and runs a startup check before going on. buildLayout
 * creates a root container with a horizontal header holding logo, title and status text, then adds
 * the other widgets and keeps each in a field. bindListeners, verifyLicense and startSplash all
 * dereference those fields, so buildLayout must run before any of them. verifyLicense reports
 * progress in statusText, makes the window immersive, calls initialize, then compares the app name
 * and the first MD5 signature against fixed values. Only when both match does it check the network
 * and, if connected, ask updater to check for updates.
 */
package xyz.torrotra.movie;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class MainActivity extends BaseActivity {

    /**
     * Set by the constructor, so it refers to the most recently constructed activity;
     * verifyLicense and bindListeners act through it rather than through this.
     */
    public static MainActivity instance;
    private LayoutContainer headerLayout;
    private LogoView logoView;
    private TextWidget titleText;
    /**
     * Public and written by verifyLicense and startSplash to show progress; it is null until
     * buildLayout runs.
     */
    public TextWidget statusText;
    private ActionButton actionButton;
    private SearchButton searchButton;
    private SplashView splashView;
    private BannerView bannerView;
    public NavigationBar navBar;
    private ContentView contentView;
    private FooterView footerView;
    public TextWidget footerText;
    /**
     * Created in buildLayout; verifyLicense calls checkUpdate on it only when the name and
     * signature checks pass and a network is reported.
     */
    private Updater updater;

    public MainActivity() {
        instance = this; // 保存实例
    }

    @Override
    public final void verifyLicense() {
        super.verifyLicense();

        // statusText must already exist here, so calling this before buildLayout throws
        // NullPointerException.
        statusText.setText("检查是否为正版....");
        String signVerify = Utils.getAppName(this);
        // The first signature entry is normalized by Codec before being compared with a fixed
        // string below.
        String md5 = Codec.normalize(Utils.getSignatures(this, getPackageName(), "MD5").get(0));
        //设置进入全屏模式
        MainActivity.instance.setImmersive(true);
        // These flags make the navigation and status bars translucent so content can draw behind
        // them.
        MainActivity.instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        MainActivity.instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        android.app.ActionBar actionBar = MainActivity.instance.getActionBar();
        // getActionBar returns null when the window has no action bar, hence the check before
        // hiding it.
        if (actionBar != null) {
            actionBar.hide();
        }

        // Runs whatever the check outcome will be, before any result dialog is shown.
        MainActivity.instance.initialize();

        // The name is checked first; a mismatch shows the warning dialog and skips the signature
        // and network steps entirely.
        if (!signVerify.equals("示例影视")) {
            this.showDialog(Codec.decodeBase64("6K2m5ZGK", "UTF-8"), Codec.decodeBase64("5b2T5YmN5bqU55So5pWw5o2u57uP6L+H5L+u5pS577yB6K+35L2/55So5a6Y5pa55rig6YGT5LiL6L295a6Y5pa55bqU55So77yB", "UTF-8"));
            statusText.setText("正版检查未通过！");
        } else if (md5.equals("2682b6140e10509920602859e546d1be")) {
            // 判断是否存在网络
            String networkStatus = Utils.getNetworkType(this);
            // The comparison is exact, so any value other than that one string counts as
            // connected.
            boolean isNetwork = !networkStatus.equals("无网络");

            if (isNetwork) {
                // 如果存在网络则检查版本更新
                Utils.sleep(2000);
                // The status text changes only after Utils.sleep(2000) returns.
                statusText.setText("检查是否为最新版本....");
                // The callback updater may use is the one bindListeners assigned to
                // updater.callback, so bindListeners should have run before this point.
                updater.checkUpdate("https://updates.example/app/data.txt");
            } else {
                String title = Codec.decodeBase64("5peg5rOV6L+e5o6l", "UTF-8");
                String message = Codec.decodeBase64("5b2T5YmN5peg5rOV6L+e5o6l572R57uc77yM6K+35qOA5p+l572R57uc5ZCO77yM5YaN6YeN5paw6L+b5YWl6L2v5Lu277yB", "UTF-8");
                // Offline path: a dialog and a status message are shown and the update check is
                // skipped.
                this.showDialog(title, message);

                statusText.setText("未连接网络！");
            }
        } else {
            // Reached when the name matches but the signature does not; it shows the same dialog
            // and status text as the name-mismatch branch.
            this.showDialog(Codec.decodeBase64("6K2m5ZGK", "UTF-8"), Codec.decodeBase64("5b2T5YmN5bqU55So5pWw5o2u57uP6L+H5L+u5pS577yB6K+35L2/55So5a6Y5pa55rig6YGT5LiL6L295a6Y5pa55bqU55So77yB", "UTF-8"));
            statusText.setText("正版检查未通过！");
        }
    }

    /**
     * Widgets are attached to rootLayout in this order. The header tint #52FFFFFF is white at alpha
     * 0x52, which is 82/255, about 32% opaque.
     */
    public final WidgetBase buildLayout() {
        // Every child below is added directly to this root, except logo, title and status text,
        // which go into headerLayout.
        LayoutContainer rootLayout = new LayoutContainer(this);

        // 宽度
        rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置背景图片
        rootLayout.view.setBackgroundResource(R.drawable.bg);

        // 视图对齐
        rootLayout.setGravity(Gravity.BOTTOM);

        // 高度
        rootLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 创建LayoutContainer
        headerLayout = new LayoutContainer(this);

        // 嵌套LayoutContainer
        rootLayout.addChild(headerLayout);

        // 设置组件唯一Id
        headerLayout.getView().setId(1);

        // 宽度
        headerLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 水平排列
        headerLayout.setHorizontal();

        // 设置背景透明度
        headerLayout.view.setBackgroundColor(Color.parseColor("#52FFFFFF"));

        // 视图对齐
        headerLayout.setGravity(Gravity.CENTER);

        // 高度
        headerLayout.setHeight(headerLayout.screenHeightPercent(0.07));

        // 创建LogoView
        logoView = new LogoView(this);

        // 嵌套LogoView
        headerLayout.addChild(logoView);
        logoView.getView().setId(2); // 设置组件唯一Id

        // 前景颜色
        logoView.setForegroundColor(Color.WHITE);

        // Logo自适应背景
        logoView.fitToBounds();

        // 宽度
        logoView.setWidth(logoView.screenWidthPercent(0.06));

        // 背景颜色
        logoView.setBackgroundColor(-126);

        // 高度
        logoView.setHeight(logoView.screenHeightPercent(0.04));

        // 创建TextWidget
        titleText = new TextWidget(this);

        // 嵌套TextWidget
        headerLayout.addChild(titleText);

        // 设置组件唯一Id
        titleText.getView().setId(3);

        // 前景颜色
        titleText.setForegroundColor(-60);

        //文本
        titleText.setText("示例影视");

        // 字体大小
        titleText.setTextSize(45);

        // 宽度
        titleText.setWidth(200);

        // 背景颜色
        titleText.setBackgroundColor(30);

        // 文字阴影
        titleText.addTextShadow();

        // 高度
        titleText.setHeight(50);

        // 创建TextWidget
        statusText = new TextWidget(this);

        // 嵌套TextWidget
        headerLayout.addChild(statusText);

        // 设置组件唯一Id
        statusText.getView().setId(14);

        // 前景颜色
        statusText.setForegroundColor(-80);

        // 文本
        statusText.setText("文本框");

        // 字体颜色
        statusText.setTextColor("red");

        // 宽度
        statusText.setWidth(200);

        // 背景颜色
        statusText.setBackgroundColor(Color.TRANSPARENT);

        // 视图对齐
        statusText.setGravity(Gravity.CENTER);

        // 高度
        statusText.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建ActionButton
        actionButton = new ActionButton(this);

        // 嵌套ActionButton
        rootLayout.addChild(actionButton);

        // 设置组件唯一Id
        actionButton.getView().setId(4);

        // 宽度
        actionButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        actionButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建SearchButton
        searchButton = new SearchButton(this);

        // 嵌套SearchButton
        rootLayout.addChild(searchButton);

        // 设置组件唯一Id
        searchButton.getView().setId(5);

        // 宽度
        searchButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        searchButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建SplashView
        splashView = new SplashView(this);

        // 嵌套SplashView
        rootLayout.addChild(splashView);

        // 设置组件唯一Id
        splashView.getView().setId(6);

        // 宽度
        splashView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        splashView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建BannerView
        bannerView = new BannerView(this);

        // 嵌套BannerView
        rootLayout.addChild(bannerView);

        // 设置组件唯一Id
        bannerView.getView().setId(7);

        // 宽度
        bannerView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        bannerView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建NavigationBar
        navBar = new NavigationBar(this);

        // 嵌套NavigationBar
        rootLayout.addChild(navBar);

        // 设置组件唯一Id
        navBar.getView().setId(8);

        // 宽度
        navBar.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        navBar.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建Updater
        updater = new Updater(this);

        // 嵌套Updater
        rootLayout.addChild(updater);

        // 设置组件唯一Id
        updater.getView().setId(9);

        // 宽度
        updater.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        updater.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建TextWidget
        footerText = new TextWidget(this);

        // 嵌套TextWidget
        rootLayout.addChild(footerText);

        // 设置组件唯一Id
        footerText.getView().setId(10);

        // 隐藏
        footerText.setVisible(false);

        // 宽度
        footerText.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        footerText.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建FooterView
        footerView = new FooterView(this);

        // 嵌套FooterView
        rootLayout.addChild(footerView);

        // 设置组件唯一Id
        footerView.getView().setId(11);

        // 宽度
        footerView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        footerView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 创建ContentView
        contentView = new ContentView(this);

        // 嵌套ContentView
        rootLayout.addChild(contentView);

        // 设置组件唯一Id
        contentView.getView().setId(12);

        // 设置交互功能
        contentView.view.setEnabled(true);

        // 隐藏
        contentView.setVisible(false);

        // 宽度
        contentView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 高度
        contentView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Every field set above is now non-null, which bindListeners, verifyLicense and
        // startSplash depend on.
        return rootLayout;
    }

    /**
     * Dereferences updater, navBar and splashView, so buildLayout must run first; the activity
     * callback goes onto the static instance, not this.
     */
    public final void bindListeners() {
        instance.callback = new ActivityCallback();
        updater.callback = new UpdateCallback(this);
        navBar.listener = new NavCallback(this);
        splashView.callback = new SplashCallback();
    }

    /**
     * Loads contentView, waits 1600 ms through Utils.sleep, reports completion, then starts a
     * fresh SplashThread on splashView.
     */
    public final void startSplash() {
        contentView.load();

        Utils.sleep(1600);
        statusText.setText("初始化完成！");

        // Each call replaces splashView.thread with a new thread; a thread started by an earlier
        // call is not stopped here.
        splashView.thread = new SplashThread(splashView);
        splashView.thread.start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Only delegates to the superclass; nothing here calls buildLayout, bindListeners or
        // startSplash.
        super.onCreate(bundle);
    }
}

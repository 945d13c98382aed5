/*
 * Tests the step app's main screen against the step server started in @Before. The areas covered
 * are the start-up fill of saved credentials, the update offer and announcement, step submission
 * through two interfaces, input checks, the proxy warning, and navigation. Each test first calls
 * start, then drives views by numeric id. Submit waits for the progress dialog to close before
 * reading the latest alert, so the result belongs to that click. StepServer.steps reports what the
 * server stored per account, or null when nothing arrived.
 */
package xyz.torrotra.shauwalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.stepserver.StepServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The activity under test. start assigns it, so the helpers below only work after start has
     * run.
     */
    private MainActivity main;

    @Before
    public void install() throws Exception {
        Screens.install();
    }

    /**
     * Builds a fresh activity and blocks until the 2.1.0 update dialog shows, so later checks see
     * start-up work already done.
     */
    private MainActivity start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.dialog("有新版本了 2.1.0");
        return main;
    }

    /**
     * Casts the view with that id to TextView; an id that names another kind of view throws
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /**
     * Fills account (id 2), password (id 4) and steps (id 7), then clicks id 8. It returns the
     * latest alert as "title:message", for example "成功:12345步数提交成功！".
     */
    private String submit(String account, String password, String steps) throws Exception {
        type(2, account);
        type(4, password);
        type(7, steps);
        main.findViewById(8).performClick();
        Screens.await(() -> !main.progressDialog.dialog.isShowing());
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        return Screens.title(shown) + ":" + Screens.message(shown);
    }

    @Test
    public void bothScreensStartWithTheirWidgetsAndTheManifestVersion() throws Exception {
        start();
        // The label shows version 2.0.1, while the update dialog that start waited for offers
        // 2.1.0.
        assertEquals("版本：2.0.1", text(10));
        assertEquals("开始刷步", text(8));
        // Defaults: interface 1 is chosen, interface 2 is not, and remember-account is on.
        assertTrue(main.api1Button.isChecked() && !main.api2Button.isChecked() && main.rememberCheck.isOn());
        assertTrue(main.passwordField.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        // Built without an intent, only to check its submit label and that the morning option
        // starts checked.
        Chuangk1Activity auto = Robolectric.buildActivity(Chuangk1Activity.class).setup().get();
        assertEquals("提交到服务器", ((TextView) auto.findViewById(11)).getText().toString());
        assertTrue(auto.morningButton.isChecked());
    }

    @Test
    public void startFillsTheAccountOffersTheUpdateAndShowsTheAnnouncementOnce() throws Exception {
        // Credentials are written to the files dir before start, so start is expected to fill them
        // into ids 2 and 4.
        String files = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        AppUtils.writeFile(files + "/username.txt", "13800000001");
        AppUtils.writeFile(files + "/password.txt", "walker1");
        start();
        assertEquals("13800000001", text(2));
        assertEquals("walker1", text(4));
        Screens.dialog("公告");
        // Accepting the update must open a browser on the download link. The test polls the looper
        // until that start is recorded.
        Screens.dialog("有新版本了 2.1.0").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://api.stepserver.example/walk/download/shauwalk-2.1.0.apk", browser.getDataString());

        // A second start adds only the update dialog and no second announcement, so the count
        // grows by exactly one.
        int notices = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals("the announcement shows only once", notices + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void announcementThatIsNotShownOnceShowsEachTime() throws Exception {
        start();
        // The same JSON with 公告_只显示一次 false is fed twice, and each fetch must show the message,
        // giving 2 matching dialogs.
        AnnouncementHandler handler = new AnnouncementHandler(main);
        handler.onFetch("{\"版本号\":\"2.0.1\",\"公告\":\"每次都显示\",\"公告_只显示一次\":false}");
        handler.onFetch("{\"版本号\":\"2.0.1\",\"公告\":\"每次都显示\",\"公告_只显示一次\":false}");
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> Screens.message(d).equals("每次都显示")).count();
        assertEquals(2, shown);
    }

    @Test
    public void submitsFixedStepsThroughInterface1AndRemembersTheAccount() throws Exception {
        start();
        // With interface 1 the typed 12345 is stored as is. Since remember is on by default, both
        // credential files are written.
        assertEquals("成功:12345步数提交成功！", submit("13800000001", "walker1", "12345"));
        assertEquals("12345", StepServer.steps("13800000001"));
        String files = main.getFilesDir().getAbsolutePath();
        assertEquals("13800000001", AppUtils.readFileDefault(files + "/username.txt"));
        assertEquals("walker1", AppUtils.readFileDefault(files + "/password.txt"));
    }

    @Test
    public void submitsARandomCountThroughInterface2() throws Exception {
        start();
        // Id 6 selects interface 2, and the two buttons behave as a single choice, so interface 1
        // is cleared.
        main.findViewById(6).performClick();
        assertTrue(main.api2Button.isChecked());
        assertFalse(main.api1Button.isChecked());
        // With remember off, a successful submit leaves the username file empty.
        main.rememberCheck.getSwitch().setChecked(false);
        // "100 200" is a range, so the stored count must fall between 100 and 200 inclusive.
        assertTrue(submit("13800000002", "walker2", "100 200").startsWith("成功:"));
        int steps = Integer.parseInt(StepServer.steps("13800000002"));
        assertTrue(steps >= 100 && steps <= 200);
        assertEquals("", AppUtils.readFileDefault(main.getFilesDir() + "/username.txt"));
    }

    @Test
    public void randomRangeWithTheLargerNumberFirstOrZeroStaysInside() throws Exception {
        start();
        // A reversed range such as 200 100 still lands in 100..200, and 0 0 gives exactly 0.
        assertTrue(submit("13800000002", "walker2", "200 100").startsWith("成功:"));
        int steps = Integer.parseInt(StepServer.steps("13800000002"));
        assertTrue(steps >= 100 && steps <= 200);
        assertEquals("成功:0步数提交成功！", submit("13800000002", "walker2", "0 0"));
    }

    @Test
    public void showsTheServersRefusal() throws Exception {
        start();
        // The server's reason follows 错误原因 on its own line: first a wrong password, then an
        // unknown account.
        assertEquals("错误:步数提交失败！\n\n错误原因\n密码错误", submit("13800000001", "wrong", "100"));
        assertEquals("错误:步数提交失败！\n\n错误原因\n账号不存在", submit("19900000000", "walker1", "100"));
    }

    @Test
    public void refusesMissingFieldsAndWrongNumbers() throws Exception {
        start();
        // Empty fields are checked in the order account, password, steps, each with its own
        // warning. A non-number in either part gives the number error, and three numbers are
        // refused as a bad random range.
        assertEquals("警告:请输入账号！", submit("", "walker1", "100"));
        assertEquals("警告:请输入密码！", submit("13800000001", "", "100"));
        assertEquals("警告:请输入要刷的步数！", submit("13800000001", "walker1", ""));
        assertEquals("错误:请输入数字！！", submit("13800000001", "walker1", "many"));
        assertEquals("错误:请输入数字！！", submit("13800000001", "walker1", "1 x"));
        assertTrue(submit("13800000003", "walker3", "1 2 3").startsWith("错误:未按照规定输入随机步数！"));
        // Nothing is stored for 13800000003, which shows the refused input never reached the
        // server.
        assertEquals(null, StepServer.steps("13800000003"));
    }

    @Test
    public void tutorialShowsItsDialog() throws Exception {
        start();
        // Id 16 opens the tutorial dialog, whose message starts with step 1.
        main.findViewById(16).performClick();
        assertTrue(Screens.message(Screens.dialog("使用教程")).startsWith("1.下载"));
    }

    @Test
    public void proxyShowsTheSecurityWarning() throws Exception {
        // The system http proxy is set before the activity is built, and the screen must then
        // warn. The finally block clears both properties so later tests run without a proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8888");
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Screens.message(Screens.dialog("！！安全警告！！")).startsWith("请关闭您的代理"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void autoButtonOpensTheAutoSyncScreen() throws Exception {
        start();
        // Only the started intent's target class is checked; the new screen itself is not built.
        main.findViewById(19).performClick();
        assertEquals(Chuangk1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

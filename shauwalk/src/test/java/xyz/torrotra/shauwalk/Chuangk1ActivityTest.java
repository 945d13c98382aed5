/*
 * Drives Chuangk1Activity against the server that Screens.install sets up before each test, with
 * the account, password and consent kept as files in the app's files directory. Each action waits
 * through Screens.await until the progress dialog closes, then checks the status text or the
 * latest dialog. After a change succeeds the screen reloads, so the tests take the screen in front
 * again through shown().
 */
package xyz.torrotra.shauwalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Chuangk1ActivityTest {
    private String files;

    @Before
    public void install() throws Exception {
        Screens.install();
        files = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
    }

    /** Signs in as that account, agreed to the privacy terms, and starts the screen. */
    private Chuangk1Activity start(String account, String password) throws Exception {
        // With agree.txt holding 1, the first-visit consent dialog does not appear; the other two
        // files are the credentials the screen signs in with.
        AppUtils.writeFile(files + "/username.txt", account);
        AppUtils.writeFile(files + "/password.txt", password);
        AppUtils.writeFile(files + "/agree.txt", "1");
        Robolectric.buildActivity(Chuangk1Activity.class).setup();
        return shown();
    }

    /** The screen in front, once the server's answer shows on it. */
    private static Chuangk1Activity shown() throws Exception {
        // The screen is read from BaseActivity.current after the wait rather than kept, because a
        // reload puts a new one in front.
        Screens.await(() -> !((Chuangk1Activity) BaseActivity.current).progressDialog.dialog.isShowing());
        return (Chuangk1Activity) BaseActivity.current;
    }

    private static String status(Chuangk1Activity auto) {
        return auto.statusText.getText();
    }

    /** Answers the latest dialog, which must be the given one, with its positive button. */
    private static void confirm(String title) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is the failure text, so a wrong dialog shows what it said.
        assertEquals(Screens.message(dialog), title, Screens.title(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static Chuangk1Activity submit(Chuangk1Activity auto, String steps) throws Exception {
        auto.stepInput.getEditText().setText(steps);
        // View 11 submits the steps.
        auto.findViewById(11).performClick();
        Screens.await(() -> !auto.progressDialog.dialog.isShowing());
        return auto;
    }

    /** Long-presses the status text and picks that menu item, if the menu opens, then waits for the answer's dialog. */
    private static Chuangk1Activity choose(Chuangk1Activity auto, String item) throws Exception {
        // This keeps the dialog showing before the press, and the wait below ends only once a
        // newer dialog appears.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        auto.statusText.view.performLongClick();
        // Items are picked only when the screen's own menu is the latest popup. Otherwise the long
        // press answers with a dialog by itself, as it does when no sync exists yet.
        if (ShadowPopupMenu.getLatestPopupMenu() == auto.syncMenu.popupMenu) {
            android.view.Menu menu = auto.syncMenu.popupMenu.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getTitle().equals(item)) {
                    shadowOf(auto.syncMenu.popupMenu).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                }
            }
        }
        Screens.await(() -> ShadowDialog.getLatestDialog() != before);
        return auto;
    }

    @Test
    public void firstVisitAsksForConsent() throws Exception {
        Chuangk1Activity auto = Robolectric.buildActivity(Chuangk1Activity.class).setup().get();
        Screens.dialog("隐私协议").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Agreeing writes agree.txt, which the next part deletes to make this a first visit again.
        Screens.await(() -> new File(files, "agree.txt").exists());

        new File(files, "agree.txt").delete();
        auto = Robolectric.buildActivity(Chuangk1Activity.class).setup().get();
        Screens.dialog("隐私协议").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您拒绝了隐私协议", ShadowToast.getTextOfLatestToast());
        // Declining shows a toast, goes back to MainActivity and writes no file.
        assertEquals(MainActivity.class.getName(), shadowOf(auto).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new File(files, "agree.txt").exists());
    }

    @Test
    public void addsARandomSyncAndShowsItAfterTheReload() throws Exception {
        Chuangk1Activity auto = start("13800000005", "walker5");
        assertEquals("13800000005", auto.usernameLabel.getText());
        assertEquals("当前服务器没有你的同步数据", status(auto));
        auto.eveningButton.getButtonView().performClick();
        assertTrue(auto.eveningButton.isChecked() && !auto.morningButton.isChecked() && !auto.noonButton.isChecked());
        submit(auto, "100 200");
        confirm("成功");
        auto = shown();
        // The serial number comes from the server, so it is cut out of the status itself: the text
        // between 序列号为 and the next line break.
        assertEquals("服务器已有同步\n序列号为" + status(auto).split("序列号为")[1].split("\n")[0]
                + "\n步数为随机 100~200\n执行时间为20:00\n已开启自动同步", status(auto));
        // The reloaded screen refills the input and the time choice: evening shows as 20:00 and
        // the range as 100~200.
        assertEquals("100 200", auto.stepInput.getText());
        assertTrue(auto.eveningButton.isChecked() && !auto.morningButton.isChecked());

        submit(auto, "300");
        // With a sync already on the server, a second submit gets an error dialog.
        assertEquals("错误", Screens.title(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void addsAFixedSyncAtNoon() throws Exception {
        Chuangk1Activity auto = start("13800000006", "walker6");
        auto.noonButton.getButtonView().performClick();
        submit(auto, "5000");
        confirm("成功");
        auto = shown();
        // Noon becomes 12:00, and a single number sets a fixed count.
        assertTrue(status(auto), status(auto).endsWith("\n步数为5000\n执行时间为12:00\n已开启自动同步"));
        assertEquals("5000", auto.stepInput.getText());
        assertTrue(auto.noonButton.isChecked() && !auto.morningButton.isChecked());
    }

    @Test
    public void refusesWrongStepsAndAnAccountTheServerDoesNotKnow() throws Exception {
        Chuangk1Activity auto = start("13800000001", "wrong");
        // Empty input brings a warning, letters are refused and three numbers break the two-number
        // random form. Only 100 gets the server's answer, which refuses the wrong password.
        submit(auto, "");
        assertEquals("警告", Screens.title(ShadowDialog.getLatestDialog()));
        submit(auto, "abc");
        assertEquals("请输入数字！！", Screens.message(ShadowDialog.getLatestDialog()));
        submit(auto, "1 2 3");
        assertTrue(Screens.message(ShadowDialog.getLatestDialog()).startsWith("未按照规定输入随机步数"));
        submit(auto, "100");
        assertEquals("请求错误！\n\n错误详情：\n密码错误", Screens.message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void helpAndWithdrawingConsent() throws Exception {
        Chuangk1Activity auto = start("13800000001", "walker1");
        // View 12 opens the help, and view 13 opens the consent dialog titled as already agreed.
        auto.findViewById(12).performClick();
        assertTrue(Screens.message(Screens.dialog("自动同步帮助信息")).startsWith("使用此功能"));
        auto.findViewById(13).performClick();
        Screens.dialog("隐私协议(您已同意)").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Withdrawing deletes agree.txt, shows a toast and goes back to MainActivity.
        Screens.await(() -> !new File(files, "agree.txt").exists());
        assertEquals("您取消同意了隐私协议", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(auto).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuPausesStartsAndDeletesTheSync() throws Exception {
        Chuangk1Activity auto = start("13800000007", "walker7");
        choose(auto, "暂停自动同步");
        // Without a sync, the long press only says that one must be added first.
        assertEquals("请先添加了同步到服务器后，再尝试长按后的功能！", Screens.message(ShadowDialog.getLatestDialog()));
        submit(auto, "800");
        confirm("成功");

        // Starting a running sync and pausing a paused one are refused with a message. Each real
        // change asks for confirmation and reloads the screen with the new state.
        auto = choose(shown(), "启动自动同步");
        assertEquals("您的当前同步已经处于开启状态！", Screens.message(ShadowDialog.getLatestDialog()));
        choose(auto, "暂停自动同步");
        confirm("成功");
        auto = shown();
        assertTrue(status(auto).endsWith("已暂停自动同步"));
        choose(auto, "暂停自动同步");
        assertEquals("您的当前同步已经处于暂停状态！", Screens.message(ShadowDialog.getLatestDialog()));
        choose(auto, "启动自动同步");
        confirm("成功");
        auto = shown();
        assertTrue(status(auto).endsWith("已开启自动同步"));
        choose(auto, "删除自动同步");
        confirm("成功");
        // Deleting leaves the server with no sync data for this account.
        assertEquals("当前服务器没有你的同步数据", status(shown()));
    }
}

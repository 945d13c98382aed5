/*
 * Brings up the step app's main screen and its auto-sync screen under Robolectric, waits for what
 * each one shows, and prints their texts and open dialogs. Both tests depend on the @Before step,
 * Screens.install, having started the step server and signed the package before any activity is
 * built.
 */
package xyz.torrotra.shauwalk;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the step app's screens as a user would and prints what they show (README: start command). */
@RunWith(RobolectricTestRunner.class)
public class LaunchSteps {
    @Before
    public void install() throws Exception {
        Screens.install();
    }

    @Test
    public void mainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the announcement dialog is showing, so the printout includes it.
        Screens.dialog("公告");
        System.out.println(Screens.describe(main));
    }

    @Test
    public void autoSyncScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // View id 19 starts the auto-sync screen. The intent it fires is handed to the new
        // activity, so that activity starts as it would from a real click.
        main.findViewById(19).performClick();
        Chuangk1Activity auto = Robolectric.buildActivity(Chuangk1Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Id 10 stays empty until the server's answer arrives on the main looper, so printing
        // before this wait would show a blank field.
        Screens.await(() -> ((TextView) auto.findViewById(10)).length() > 0);
        System.out.println(Screens.describe(auto));
    }
}

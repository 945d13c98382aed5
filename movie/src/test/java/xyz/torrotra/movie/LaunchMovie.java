package xyz.torrotra.movie;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the movie app's screen as a user would and prints what it shows (README: start command). */
@RunWith(RobolectricTestRunner.class)
public class LaunchMovie {
    @Test
    public void mainScreen() throws Exception {
        MainActivity main = MainActivityTest.start();
        System.out.println("== MainActivity\ntitle: " + MainActivityTest.text(main, 3) + "\nstatus: " + MainActivityTest.text(main, 14));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("[dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
    }
}

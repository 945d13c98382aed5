/*
 * Starts the movie app's MainActivity after giving the package a signing certificate taken from
 * the JVM trust store. It then checks that the screen refuses that copy: the title view is set,
 * the status view reports the failed check and an alert dialog appears.
 */
package xyz.torrotra.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.Signature;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileInputStream;
import java.security.KeyStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Signs the package with a certificate of its own, as an install does, and starts the screen. */
    static MainActivity start() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // The store's path comes from the javax.net.ssl.trustStore system property. The
        // certificate under alias stepserver becomes the package's only signature before the
        // activity is built, so the screen sees it from its first start.
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, "changeit".toCharArray());
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("xyz.torrotra.movie").signatures =
                new Signature[] {new Signature(store.getCertificate("stepserver").getEncoded())};
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(MainActivity main, int id) {
        // Views are looked up by numeric id: 3 for the title and 14 for the status in these tests.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void genuineCopyCheckRefusesACopySignedWithAnotherCertificate() throws Exception {
        MainActivity main = start();
        assertEquals("示例影视", text(main, 3));
        assertEquals("正版检查未通过！", text(main, 14));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("6K2m5ZGK", shadowOf(warning).getTitle());
        assertEquals("5b2T5YmN5bqU55So5pWw5o2u57uP6L+H5L+u5pS577yB6K+35L2/55So5a6Y5pa55rig6YGT5LiL6L295a6Y5pa55bqU55So77yB",
                shadowOf(warning).getMessage());
    }
}

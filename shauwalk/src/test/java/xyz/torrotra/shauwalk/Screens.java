package xyz.torrotra.shauwalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.function.BooleanSupplier;

import stubs.stepserver.StepServer;

/** What the step app's tests and launcher share: the server, an installed package, waiting, and reading the screen. */
final class Screens {
    /** Starts the step server stand-in and signs the package with a certificate of its own, as an install does. */
    static void install() throws Exception {
        StepServer.start();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, "changeit".toCharArray());
        }
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("xyz.torrotra.shauwalk");
        info.signatures = new Signature[] {new Signature(store.getCertificate("stepserver").getEncoded())};
    }

    /** Runs the main looper until the condition holds: the server's answers arrive on it. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for a shown dialog with that title and gives it. */
    static AlertDialog dialog(String title) throws InterruptedException {
        AlertDialog[] found = new AlertDialog[1];
        await(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing() && title(shown).equals(title)) {
                    found[0] = (AlertDialog) shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String title(Dialog dialog) {
        return String.valueOf(shadowOf((AlertDialog) dialog).getTitle());
    }

    static String message(Dialog dialog) {
        return String.valueOf(shadowOf((AlertDialog) dialog).getMessage());
    }

    /** The texts on the screen, then each dialog that shows. */
    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown instanceof AlertDialog) {
                out.append("[dialog] ").append(title(shown)).append(": ").append(message(shown)).append('\n');
            }
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(view.getClass().getSimpleName()).append(' ').append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private Screens() {
    }
}

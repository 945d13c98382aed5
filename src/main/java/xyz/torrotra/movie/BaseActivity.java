package xyz.torrotra.movie;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * Base screen. onCreate runs buildLayout, then bindListeners, then verifyLicense: the later steps
 * use the widgets that buildLayout makes.
 */
public abstract class BaseActivity extends Activity {

    public ActivityCallback callback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(buildLayout().getView());
        bindListeners();
        verifyLicense();
    }

    public abstract WidgetBase buildLayout();

    public abstract void bindListeners();

    /**
     * The base work of the check: the screen's content is in place. Subclasses run it first and
     * then check the copy.
     */
    public void verifyLicense() {
        getWindow().getDecorView().requestLayout();
    }

    /**
     * Prepares the window for use: keeps the screen on while the app is in front.
     */
    public void initialize() {
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showDialog(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }
}

package xyz.torrotra.shauwalk;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogHelper extends AppUtils {
private AlertDialog dialog;
private AlertDialog.Builder builder;
public ConfirmCallback positiveListener;

public CancelCallback negativeListener;

    public AlertDialogHelper(Context context) {
        super(context);
        builder = new AlertDialog.Builder(context);
    }

    public AlertDialogHelper(Context context, String title, String message, String positiveText) {
        this(context);
        setTitle(title);
        setMessage(message);
        setPositiveButton(positiveText);
    }

    public void disableCancel() {
        builder.setCancelable(false);
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setPositiveButton(String positiveText) {
        builder.setPositiveButton(positiveText, new PositiveClickListener(this));
    }

    public void setNegativeButton(String negativeText) {
        builder.setNegativeButton(negativeText, new NegativeClickListener(this));
    }

}

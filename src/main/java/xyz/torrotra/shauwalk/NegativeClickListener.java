package xyz.torrotra.shauwalk;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
private AlertDialogHelper owner;
NegativeClickListener(AlertDialogHelper owner) {
this.owner = owner;
}
public final void onClick(DialogInterface dialog, int which) {
if (owner.negativeListener != null) {
owner.negativeListener.onCancel();
}
}
}

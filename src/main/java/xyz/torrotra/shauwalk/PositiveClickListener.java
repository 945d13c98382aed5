package xyz.torrotra.shauwalk;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {
private AlertDialogHelper owner;

PositiveClickListener(AlertDialogHelper owner) {
this.owner = owner;
}

public final void onClick(DialogInterface dialog, int which) {
if (owner.positiveListener != null) {
owner.positiveListener.onConfirm();
}
}
}

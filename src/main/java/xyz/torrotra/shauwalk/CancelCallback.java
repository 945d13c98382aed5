package xyz.torrotra.shauwalk;

public interface CancelCallback {
void onCancel();
}

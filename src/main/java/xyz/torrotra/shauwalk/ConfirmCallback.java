package xyz.torrotra.shauwalk;

public interface ConfirmCallback {
void onConfirm();
}

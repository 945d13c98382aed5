/*
 * Recreates the shared Chuangk1Activity instance when a confirmation dialog's positive button is
 * pressed.
 */
package xyz.torrotra.shauwalk;

final class ActivityRecreator implements ConfirmCallback {
    @Override
    public final void onConfirm() {
        Chuangk1Activity.instance.recreate();
    }
}

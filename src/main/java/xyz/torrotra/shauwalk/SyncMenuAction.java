/*
 * Opens the sync popup menu only when the activity reports a sync on the server, and shows an
 * error otherwise.
 */
package xyz.torrotra.shauwalk;

final class SyncMenuAction implements ClickAction {
    private Chuangk1Activity activity;

    SyncMenuAction(Chuangk1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        if (!activity.syncOnServer) {
            activity.showAlert("错误", "请先添加了同步到服务器后，再尝试长按后的功能！");
        } else {
            activity.syncMenu.popupMenu.show();
        }
    }
}

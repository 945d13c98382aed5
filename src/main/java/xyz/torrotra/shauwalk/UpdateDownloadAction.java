/*
 * Confirmation callback for the update dialog that passes the owning AnnouncementHandler's
 * activity and the download address to BrowserIntent.openUrl.
 */
package xyz.torrotra.shauwalk;

final class UpdateDownloadAction implements ConfirmCallback {
    private AnnouncementHandler owner;
    private String url;

    UpdateDownloadAction(AnnouncementHandler owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onConfirm() {
        BrowserIntent.openUrl(owner.activity, url);
    }
}

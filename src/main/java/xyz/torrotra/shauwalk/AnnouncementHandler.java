/*
 * Handles a fetched JSON config response. It compares the config's version field with the
 * installed app's version name, and on any mismatch shows an update dialog whose positive button
 * hands the download address to UpdateDownloadAction. It then shows any non-empty notice. A notice
 * flagged show-once is compared with the copy cached in gonggao.txt under the app's files
 * directory, and is shown and re-cached only when its text differs.
 */
package xyz.torrotra.shauwalk;

final class AnnouncementHandler implements OnFetchListener {
    final MainActivity activity;

    AnnouncementHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFetch(String response) {
        String announcementPath = activity.getFilesDir().getAbsolutePath() + "/gonggao.txt";
        String cachedAnnouncement = AppUtils.readFile(announcementPath, "UTF-8");
        String currentVersion = AppUtils.getAppVersionName(activity);
        JsonBuilder json = new JsonBuilder(response);
        String updateVersion = json.getString("版本号");
        String updateContent = json.getString("更新内容");
        String downloadUrl = json.getString("下载地址");
        String noticeContent = json.getString("公告");
        boolean showOnce = json.getBoolean("公告_只显示一次");
        // The check is plain inequality, so a server version older than the installed one also
        // triggers the update prompt.
        if (!updateVersion.equals(currentVersion)) {
            activity.warningDialog.setTitle("有新版本了 " + updateVersion);
            activity.warningDialog.setMessage(updateContent);
            activity.warningDialog.setPositiveButton("更新");
            activity.warningDialog.setNegativeButton("暂不更新");
            activity.warningDialog.show();
            activity.warningDialog.positiveListener = new UpdateDownloadAction(this, downloadUrl);
        }
        if (!noticeContent.isEmpty()) {
            if (showOnce) {
                if (!cachedAnnouncement.equals(noticeContent)) {
                    activity.showAlert("公告", noticeContent);
                    AppUtils.writeFile(announcementPath, noticeContent);
                }
            } else {
                activity.showAlert("公告", noticeContent);
            }
        }
    }
}

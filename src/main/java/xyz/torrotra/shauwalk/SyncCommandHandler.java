/*
 * Dispatches the sync popup menu's start, delete and pause choices to the server. Each branch
 * first checks the activity's syncPaused and syncOnServer flags, and if the action does not apply
 * it shows an error and sends nothing. Otherwise it builds the same JSON body from usernameLabel,
 * getSign and a fresh timestamp, differing only in type. The body is encoded by
 * InputUtils.buildCode and posted to apiUrl, and a handler for that action is set as the shared
 * client's response listener.
 */
package xyz.torrotra.shauwalk;

final class SyncCommandHandler implements OnItemSelectedListener {
    private Chuangk1Activity activity;

    SyncCommandHandler(Chuangk1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(String selected) {
        switch (selected) {
            case "启动自动同步": {
                // Start is rejected while sync is running, so only a paused sync that exists on
                // the server can be started.
                if (!activity.syncPaused) {
                    activity.showAlert("错误", "您的当前同步已经处于开启状态！");
                    break;
                }
                if (!activity.syncOnServer) {
                    activity.showAlert("错误", "请先添加了同步到服务器后，再尝试长按后的功能！");
                    break;
                }
                JsonBuilder json = new JsonBuilder();
                String signature = activity.getSign();
                json.put("num", activity.usernameLabel.getText());
                // pass, step, time and both random bounds are sent as 1, and stop as 0, in every
                // command, so only type distinguishes the requests.
                json.put("pass", 1);
                json.put("step", 1);
                json.put("type", "start");
                json.put("time", 1);
                json.put("suiji_min", 1);
                json.put("suiji_max", 1);
                json.put("stop", 0);
                json.put("sign", signature);
                json.put("stamp", Chuangk1Activity.getTimestamp());
                String payload = InputUtils.buildCode(json.json.toString());
                activity.httpClient.post(activity.apiUrl, payload);
                // The listener is a field on the shared client, so setting it replaces whichever
                // handler the previous request installed.
                activity.httpClient.responseListener = new StartSyncHandler(activity);
                break;
            }
            case "删除自动同步": {
                // Delete only requires a sync to exist on the server and runs whether or not it is
                // paused.
                if (!activity.syncOnServer) {
                    activity.showAlert("错误", "请先添加了同步到服务器后，再尝试长按后的功能！");
                    break;
                }
                JsonBuilder json = new JsonBuilder();
                String signature = activity.getSign();
                json.put("num", activity.usernameLabel.getText());
                json.put("pass", 1);
                json.put("step", 1);
                json.put("type", "del");
                json.put("time", 1);
                json.put("suiji_min", 1);
                json.put("suiji_max", 1);
                json.put("stop", 0);
                json.put("sign", signature);
                json.put("stamp", Chuangk1Activity.getTimestamp());
                String payload = InputUtils.buildCode(json.json.toString());
                activity.httpClient.post(activity.apiUrl, payload);
                activity.httpClient.responseListener = new DeleteSyncHandler(activity);
                break;
            }
            case "暂停自动同步": {
                // Pause mirrors start: it is rejected when already paused, then again when no sync
                // exists.
                if (activity.syncPaused) {
                    activity.showAlert("错误", "您的当前同步已经处于暂停状态！");
                    break;
                }
                if (!activity.syncOnServer) {
                    activity.showAlert("错误", "请先添加了同步到服务器后，再尝试长按后的功能！");
                    break;
                }
                JsonBuilder json = new JsonBuilder();
                String signature = activity.getSign();
                json.put("num", activity.usernameLabel.getText());
                json.put("pass", 1);
                json.put("step", 1);
                json.put("type", "stop");
                json.put("time", 1);
                json.put("suiji_min", 1);
                json.put("suiji_max", 1);
                json.put("stop", 0);
                json.put("sign", signature);
                json.put("stamp", Chuangk1Activity.getTimestamp());
                String payload = InputUtils.buildCode(json.json.toString());
                activity.httpClient.post(activity.apiUrl, payload);
                activity.httpClient.responseListener = new PauseSyncHandler(activity);
                break;
            }
        }
    }
}

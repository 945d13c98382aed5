package xyz.torrotra.movie;

/**
 * The update check's result: the start goes on to the splash.
 */
public class UpdateCallback {

    private final MainActivity activity;

    public UpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onUpdate(String text) {
        activity.startSplash();
    }
}

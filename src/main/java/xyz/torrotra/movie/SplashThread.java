package xyz.torrotra.movie;

/**
 * Shows the splash for a while off the main thread, then hides it on the main thread.
 */
public class SplashThread extends Thread {

    private final SplashView splashView;

    public SplashThread(SplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void run() {
        Utils.sleep(2000);
        splashView.view.post(() -> splashView.setVisible(false));
    }
}

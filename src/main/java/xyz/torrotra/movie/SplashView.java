/*
 * Wraps a plain View that SplashThread hides by posting setVisible(false) to it.
 */
package xyz.torrotra.movie;

import android.content.Context;

public class SplashView extends WidgetBase {

    public SplashThread thread;
    public SplashCallback callback;

    public SplashView(Context context) {
        super(context);
    }
}

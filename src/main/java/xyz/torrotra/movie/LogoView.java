/*
 * Wraps an ImageView. fitToBounds stretches the image to the widget's full width and height
 * without keeping its aspect ratio.
 */
package xyz.torrotra.movie;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class LogoView extends WidgetBase {

    public LogoView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        return new ImageView(context);
    }

    /** The logo fills the widget's bounds. */
    public void fitToBounds() {
        ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
    }
}

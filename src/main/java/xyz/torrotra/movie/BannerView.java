/*
 * Wraps WidgetBase's default plain View and adds no behaviour of its own.
 */
package xyz.torrotra.movie;

import android.content.Context;

public class BannerView extends WidgetBase {

    public BannerView(Context context) {
        super(context);
    }
}

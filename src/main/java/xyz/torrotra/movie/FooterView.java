/*
 * Wraps WidgetBase's default plain View and adds no behaviour of its own.
 */
package xyz.torrotra.movie;

import android.content.Context;

public class FooterView extends WidgetBase {

    public FooterView(Context context) {
        super(context);
    }
}

/*
 * Wraps WidgetBase's default plain View and adds no behaviour of its own.
 */
package xyz.torrotra.movie;

import android.content.Context;

public class ActionButton extends WidgetBase {

    public ActionButton(Context context) {
        super(context);
    }
}

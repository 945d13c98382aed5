/*
 * Wraps WidgetBase's default plain View and adds no behaviour of its own.
 */
package xyz.torrotra.movie;

import android.content.Context;

public class SearchButton extends WidgetBase {

    public SearchButton(Context context) {
        super(context);
    }
}

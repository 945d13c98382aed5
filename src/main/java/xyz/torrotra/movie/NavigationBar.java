/*
 * Wraps a plain View from WidgetBase and carries a public NavCallback listener field.
 */
package xyz.torrotra.movie;

import android.content.Context;

public class NavigationBar extends WidgetBase {

    public NavCallback listener;

    public NavigationBar(Context context) {
        super(context);
    }
}

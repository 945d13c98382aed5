/*
 * Wraps a LinearLayout, so addChild stacks widgets' views in the order they are added.
 */
package xyz.torrotra.movie;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A linear layout, vertical until setHorizontal.
 */
public class LayoutContainer extends WidgetBase {

    public LayoutContainer(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // This runs from WidgetBase's constructor before view is assigned, so it may use only
        // context.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /**
     * Relies on createView having returned a LinearLayout. Adding a widget whose view already has
     * a parent throws IllegalStateException.
     */
    public void addChild(WidgetBase child) {
        ((LinearLayout) view).addView(child.getView());
    }

    public void setHorizontal() {
        ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
    }
}

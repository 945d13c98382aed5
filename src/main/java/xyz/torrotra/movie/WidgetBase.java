/*
 * Pairs a Context with one Android View that a subclass chooses by overriding createView. The
 * setters act on that view, branching on its actual type where a call only fits some views. The
 * screen-fraction helpers turn a part such as 0.5 into pixels for setWidth and setHeight.
 */
package xyz.torrotra.movie;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A widget of the screen, wrapping the Android view that createView makes.
 */
public class WidgetBase {

    public final Context context;
    public final View view;

    public WidgetBase(Context context) {
        // context is assigned before createView runs because overrides build their view from it.
        // Because createView runs inside this constructor, a subclass's own fields are still unset
        // at that point.
        this.context = context;
        this.view = createView();
    }

    protected View createView() {
        return new View(context);
    }

    public View getView() {
        return view;
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // When the view has no params yet, fresh LinearLayout params sized WRAP_CONTENT are used,
        // so setting one dimension leaves the other as wrap-content.
        return params != null ? params : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = params();
        params.width = width;
        // Setting the params again attaches the new object when there were none, and requests a
        // new layout in either case.
        view.setLayoutParams(params);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = params();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Only TextView and LinearLayout take gravity; on any other view this call does nothing.
     */
    public void setGravity(int gravity) {
        if (view instanceof TextView) {
            ((TextView) view).setGravity(gravity);
        } else if (view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(gravity);
        }
    }

    public void setVisible(boolean visible) {
        // Hidden means GONE, so the widget gives up its space in the layout as well as not
        // drawing.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The colour of what the widget draws: a text's colour, or an image's tint. */
    public void setForegroundColor(int color) {
        // Views that are neither a TextView nor an ImageView ignore this call.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        }
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public int screenWidthPercent(double part) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates toward zero. On a 1080-pixel-wide screen, 0.5 gives 540 and 0.333
        // gives 359 (from 359.64).
        return (int) (metrics.widthPixels * part);
    }

    public int screenHeightPercent(double part) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels * part);
    }
}

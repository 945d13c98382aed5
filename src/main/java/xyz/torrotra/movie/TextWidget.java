/*
 * Wraps a TextView and forwards text, size, colour and shadow settings to it.
 */
package xyz.torrotra.movie;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class TextWidget extends WidgetBase {

    public TextWidget(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        return new TextView(context);
    }

    public void setText(String text) {
        ((TextView) view).setText(text);
    }

    /**
     * TextView reads this size in scaled pixels (sp).
     */
    public void setTextSize(int size) {
        ((TextView) view).setTextSize(size);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a colour name, and throws
     * IllegalArgumentException for anything else.
     */
    public void setTextColor(String color) {
        ((TextView) view).setTextColor(Color.parseColor(color));
    }

    /**
     * Adds a black shadow with blur radius 3, offset 2 px right and 2 px down.
     */
    public void addTextShadow() {
        ((TextView) view).setShadowLayer(3, 2, 2, Color.BLACK);
    }
}

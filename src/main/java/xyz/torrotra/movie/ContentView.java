package xyz.torrotra.movie;

import android.content.Context;

public class ContentView extends WidgetBase {

    public ContentView(Context context) {
        super(context);
    }

    /** Shows the content, which buildLayout leaves hidden. */
    public void load() {
        setVisible(true);
    }
}

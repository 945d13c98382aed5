/*
 * Fetches a URL's body as UTF-8 text on a new thread and delivers it to callback on the main
 * looper. The widget is hidden from construction, so it takes no room in a layout.
 */
package xyz.torrotra.movie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the update text off the main thread and hands it to callback on the main thread ("" when
 * it can't be read).
 */
public class Updater extends WidgetBase {

    /**
     * Read on the main thread when the result is posted, so it must be set by then or the post
     * throws NullPointerException.
     */
    public UpdateCallback callback;

    public Updater(Context context) {
        super(context);
        setVisible(false);
    }

    public void checkUpdate(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String text = read(url);
            // Posting to the main looper lets the callback touch views safely from outside the
            // fetch thread.
            main.post(() -> callback.onUpdate(text));
        }).start();
    }

    private static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Loops until end of stream. With a non-empty buffer, InputStream.read returns at
            // least one byte or -1, so the test for > 0 ends only at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}

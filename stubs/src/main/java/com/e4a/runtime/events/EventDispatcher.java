package com.e4a.runtime.events;

import com.e4a.runtime.components.Component;

/** Host stand-in: hands each event a component raises to the app's handler, at once. */
public final class EventDispatcher {
    /** The app's side: receives each event with its arguments. */
    public interface Handler {
        void onEvent(Component component, String eventName, Object... args);
    }

    private static Handler handler;

    public static void setHandler(Handler appHandler) {
        handler = appHandler;
    }

    public static void dispatchEvent(Component component, String eventName, Object... args) {
        if (handler != null) {
            handler.onEvent(component, eventName, args);
        }
    }

    private EventDispatcher() {
    }
}

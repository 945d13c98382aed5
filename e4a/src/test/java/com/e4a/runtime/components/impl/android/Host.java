package com.e4a.runtime.components.impl.android;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.events.EventDispatcher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host's part for tests and the example: mainActivity running, and each raised event written down as name[args]. */
final class Host {
    final ActivityController<mainActivity> controller = Robolectric.buildActivity(mainActivity.class).setup();
    final mainActivity activity = controller.get();
    final List<String> events = new ArrayList<>();

    Host() {
        EventDispatcher.setHandler((component, name, args) -> events.add(name + Arrays.toString(args)));
    }

    String last() {
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }
}

// Stand-in for the HiAnalytics SDK, which no registry serves. Nothing in the app initialises it, so it reports
// nothing until the host that embeds the SDK initialises it (setInitFlag); it then keeps the events it is given.
package com.huawei.hianalytics.v2;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Default analytics instance.
 */
public final class HiAnalytics {
    /** An event as the SDK received it. */
    public static final class Event {
        public final int type;

        public final String eventId;

        public final LinkedHashMap<String, String> data;

        Event(int type, String eventId, LinkedHashMap<String, String> data) {
            this.type = type;
            this.eventId = eventId;
            this.data = new LinkedHashMap<>(data);
        }
    }

    private static volatile boolean initialised;

    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    private HiAnalytics() {
    }

    public static boolean getInitFlag() {
        return initialised;
    }

    /** Initialises or resets the SDK (as the embedding host does); resetting forgets the events. */
    public static void setInitFlag(boolean initFlag) {
        initialised = initFlag;
        EVENTS.clear();
    }

    /** The events received since initialisation. */
    public static List<Event> events() {
        return List.copyOf(EVENTS);
    }

    public static void onEvent(int type, String eventId, LinkedHashMap<String, String> data) {
        if (initialised) {
            EVENTS.add(new Event(type, eventId, data));
        }
    }

    public static void onPause(Context context, LinkedHashMap<String, String> data) {
    }

    public static void onResume(Context context, LinkedHashMap<String, String> data) {
    }
}

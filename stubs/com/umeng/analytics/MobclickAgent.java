/*
 * Stand-in for Umeng analytics' MobclickAgent: not the vendor's code; written from this app's callers.
 * It sends nothing anywhere. Each event the app reports is kept in memory (EVENTS, oldest first)
 * so that a test can read what the app recorded.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One recorded call: the event id, its attributes (may be empty) and its value (-1 when none). */
    public static final class Event {
        public final String id;
        public final Map<String, String> attributes;
        public final int value;

        Event(String id, Map<String, String> attributes, int value) {
            this.id = id;
            this.attributes = attributes;
            this.value = value;
        }

        @Override
        public String toString() {
            return id + attributes + (value >= 0 ? "=" + value : "");
        }
    }

    /** Every event recorded since the last clear(), in the order reported. */
    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    public static void onEvent(Context context, String eventId) {
        record(eventId, new HashMap<String, String>(), -1);
    }

    /** A label is recorded as the attribute "label". */
    public static void onEvent(Context context, String eventId, String label) {
        Map<String, String> map = new HashMap<>();
        map.put("label", label);
        record(eventId, map, -1);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(eventId, attributes, -1);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        record(eventId, attributes, value);
    }

    /** Page timing is not kept. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void clear() {
        EVENTS.clear();
    }

    private static void record(String eventId, Map<String, String> attributes, int value) {
        Map<String, String> copy = attributes == null ? new HashMap<String, String>() : new HashMap<>(attributes);
        EVENTS.add(new Event(eventId, copy, value));
    }
}

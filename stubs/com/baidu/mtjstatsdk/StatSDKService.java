/*
 * Stand-in for Baidu Mtj statistics' StatSDKService: not the vendor's code; written from this app's
 * callers. It sends nothing anywhere: events (with their label) are kept in memory, oldest first,
 * so that a test can read them; event durations are kept as start/end entries. The app key of
 * each call is ignored.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatSDKService {
    /** Each recorded call as "eventId|label", or "eventId|label|start" / "|end" for durations. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId, String label, String appKey) {
        EVENTS.add(eventId + "|" + label);
    }

    public static void onEventStart(Context context, String eventId, String label, String appKey) {
        EVENTS.add(eventId + "|" + label + "|start");
    }

    public static void onEventEnd(Context context, String eventId, String label, String appKey) {
        EVENTS.add(eventId + "|" + label + "|end");
    }

    /** Page and session timing, channel, version and debug settings are not kept. */
    public static void onPageStart(Context context, String pageName, String appKey) {
    }

    public static void onPageEnd(Context context, String pageName, String appKey) {
    }

    public static void onResume(Context context, String appKey) {
    }

    public static void onPause(Context context, String appKey) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel, String appKey) {
    }

    public static void setAppVersionName(String versionName, String appKey) {
    }

    public static void setDebugOn(boolean debug, String appKey) {
    }
}

package app.util;

import com.ly.qrb.view.TaoApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own event log. Each event goes to the analytics agent (MobclickAgent) under its page
 * name, with the user, event type, element id and action as attributes.
 */
public class AnalyticsLogger {

    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    /**
     * @param page   the screen or popup the event belongs to ("tab2", "popup", ...)
     * @param type   the event type on that page
     * @param id     the element the user acted on
     * @param action the action taken; -1 when the event has none
     */
    public void logEvent(String userId, String page, int type, String id, int action) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("userid", userId == null ? "" : userId);
        attributes.put("type", String.valueOf(type));
        attributes.put("id", id == null ? "" : id);
        if (action >= 0) {
            attributes.put("action", String.valueOf(action));
        }
        MobclickAgent.onEvent(TaoApplication.getAppContext(), page, attributes);
    }

    public void report(String userId, String page, int type, String id, int action) {
        logEvent(userId, page, type, id, action);
    }

    /** Logs a prepared attribute map under the given topic ("read_actiondata", "video_actiondata"). */
    public void logMap(String topic, Map<String, String> data) {
        MobclickAgent.onEvent(TaoApplication.getAppContext(), topic, data);
    }
}

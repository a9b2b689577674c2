package com.calroza.tqgamesdk.utils;

import android.app.Application;
import android.content.Context;

import com.calroza.tqgamesdk.TQGameSDK;
import com.calroza.tqgamesdk.api.SdkApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's own usage events (list shown, game opened, stage reward, time spent...), each sent to
 * the game server's log endpoint (SdkApi.uploadLog) with the user and app key.
 */
public class AnalyticsUtils {

    public static Context appContext;

    public static void init(Application application) {
        appContext = application;
    }

    /**
     * @param extra  extra detail, "" in every current call
     * @param source "sdk_inner" for the list, "sdk_game" inside a game
     * @param event  the event code, e.g. "1" list shown, "2" game launched, "18".."20" stage rewards
     * @param value  the event's value, e.g. seconds spent
     */
    public static void recordEvent(Context context, String gameId, String gameForm, String extra,
                                   String source, String event, String value) {
        Context base = appContext != null ? appContext : context;
        if (base == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("app_key", String.valueOf(TQGameSDK.appKey));
        params.put("user_id", String.valueOf(PrefsUtils.get(base, "user_id", "")));
        params.put("game_id", gameId);
        params.put("game_form", gameForm);
        params.put("extra", extra);
        params.put("source", source);
        params.put("event", event);
        params.put("value", value);
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        SdkApi.getInstance(base).uploadLog(params, null);
    }
}

/*
 * Keeps the game list from the task-index request in the "tqCache" cache and uses it to look up
 * and launch games. fetchGameList stores the raw response under CACHE_KEY_GAME_INIT, and
 * loadGameInit parses it back into a map. findGame and hasGame scan that map's game_list entries
 * by game_id. launchGame then branches on game_form: "1" opens H5GameActivity with the game's
 * fields in a Bundle, and any other non-empty form launches a WeChat mini program through a
 * query-string path. Lookups give null or false until a fetch has stored a response, so startGame
 * does nothing before then.
 */
package com.calroza.tqgamesdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.mtjstatsdk.StatSDKService;
import com.calroza.tqgamesdk.api.SdkApi;
import com.calroza.tqgamesdk.utils.AnalyticsUtils;
import com.calroza.tqgamesdk.utils.CacheManager;
import com.calroza.tqgamesdk.utils.DeviceInfoUtil;
import com.calroza.tqgamesdk.utils.JsonUtils;
import com.calroza.tqgamesdk.utils.PrefsUtils;
import com.calroza.tqgamesdk.view.activity.H5GameActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameManager {
    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    public static GameManager instance;
    /**
     * Only the application context is kept, so this long-lived singleton holds no reference to an
     * Activity passed in.
     */
    public Context appContext;

    public GameManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored once the
     * instance exists.
     */
    public static GameManager getInstance(Context context) {
        if (instance == null) {
            instance = new GameManager(context);
        }
        return instance;
    }

    /**
     * Reads the key that fetchGameList writes, with the same cache name and arguments; returns
     * null when nothing is stored or the stored string is empty, and re-parses the JSON on every
     * call.
     */
    public Map<String, Object> loadGameInit() {
        String json = CacheManager.getInstance("tqCache", 2 * 1024 * 1024, 10)
                .getString("CACHE_KEY_GAME_INIT", null);
        return TextUtils.isEmpty(json) ? null : JsonUtils.parseToMap(json);
    }

    /**
     * Requests page 1 only, with the stored user_id or "" if none is saved. Success overwrites the
     * cache with the raw response; failure leaves the earlier cached list in place for lookups.
     */
    public void fetchGameList() {
        String userId = (String) PrefsUtils.get(appContext, "user_id", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", "1");
        SdkApi.getInstance(appContext).getTaskIndex(params, new SdkApi.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                CacheManager.getInstance("tqCache", 2 * 1024 * 1024, 10).putString("CACHE_KEY_GAME_INIT", response);
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    /**
     * Converts the game_list value to a string and parses it again as a JSON list, then returns
     * the first entry whose game_id, as a string, equals gameId; null when nothing is cached, the
     * list is empty or no entry matches.
     */
    public Map<String, Object> findGame(@NonNull String gameId) {
        Map<String, Object> gameInit = loadGameInit();
        if (gameInit == null) {
            return null;
        }
        List<Map<String, Object>> maps = JsonUtils.toList(String.valueOf(gameInit.get("game_list")));
        if (maps == null || maps.size() == 0) {
            return null;
        }
        for (Map<String, Object> map : maps) {
            if (TextUtils.equals(gameId, map.get("game_id").toString())) {
                return map;
            }
        }
        return null;
    }

    /**
     * Same scan as findGame, but answers only whether a match exists; each call re-reads and
     * re-parses the cache.
     */
    public boolean hasGame(@NonNull String gameId) {
        Map<String, Object> gameInit = loadGameInit();
        if (gameInit == null) {
            return false;
        }
        List<Map<String, Object>> maps = JsonUtils.toList(String.valueOf(gameInit.get("game_list")));
        if (maps == null || maps.size() == 0) {
            return false;
        }
        for (Map<String, Object> map : maps) {
            if (TextUtils.equals(gameId, map.get("game_id").toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据gameId启动游戏
     */
    public void startGame(Context activity, @NonNull String gameId) {
        // An unknown id is ignored here; TQGameSDK.startGame checks hasGame first and throws
        // instead.
        Map<String, Object> game = findGame(gameId);
        if (game != null) {
            launchGame(activity, game);
        }
    }

    public void launchGame(Context context, Map<String, Object> game) {
        // String.valueOf turns a missing key into the text "null", so only an empty game_form
        // skips the launch; a missing one falls into the mini-program branch.
        String game_form = String.valueOf(game.get("game_form"));
        String id = String.valueOf(game.get("id"));
        String game_type = String.valueOf(game.get("game_type"));
        String userId = (String) PrefsUtils.get(appContext, "user_id", "");

        if (!TextUtils.isEmpty(game_form)) {
            if ("1".equals(game_form)) {
                Intent intent = new Intent(appContext, H5GameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("URL", String.valueOf(game.get("url")));
                bundle.putString("GAME_ID", id);
                bundle.putString("GAME_TYPE", game_type);
                bundle.putString("game_form", game_form);
                bundle.putString("GAME_NAME", String.valueOf(game.get("title")));
                bundle.putString("API_TYPE", String.valueOf(game.get("api_type")));
                // With media_nature 1 the first reward stage's score is passed on, e.g. a
                // reward_stage_list whose first entry has score 50 gives FIRST_TASK_SCORE "50";
                // any other value passes "-1".
                if (TQGameSDK.media_nature == 1) {
                    List<Map<String, Object>> maps = JsonUtils.toList(String.valueOf(game.get("reward_stage_list")));
                    bundle.putString("FIRST_TASK_SCORE", String.valueOf(maps.get(0).get("score")));
                } else {
                    bundle.putString("FIRST_TASK_SCORE", "-1");
                }
                intent.putExtras(bundle);
                StatSDKService.onEvent(this.appContext, "OPEN_H5_GAME", String.valueOf(game.get("title")), "YOUR_MTJ_APP_KEY");
                // From an Activity, request code 100 routes the H5 screen's result back to that
                // Activity's onActivityResult. Any other context needs FLAG_ACTIVITY_NEW_TASK to
                // start an activity.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 100);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                StatSDKService.onEvent(this.appContext, "OPEN_MINI_GAME", String.valueOf(game.get("title")), "YOUR_MTJ_APP_KEY");
                int miniProgramType;
                String api_type = String.valueOf(game.get("api_type"));

                // The WeChat API object is built per launch from the game's own wx_app_id.
                IWXAPI api = WXAPIFactory.createWXAPI(context, String.valueOf(game.get("wx_app_id")));

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = String.valueOf(game.get("wx_miniprogram_id"));

                // sn stays empty unless READ_PHONE_STATE is granted, so the path then ends its
                // serial field as "&sn=&media_nature=...".
                String sn = "";
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    sn = DeviceInfoUtil.getSerialNumber(context);
                }

                // Values are concatenated as they are, e.g. game_form "2", id "7" and media_nature
                // 1 give "...&game_form=2&...&game_id=7&...&media_nature=1".
                req.path = "game/?app_key=" + TQGameSDK.appKey + "&user_id=" + userId + "&game_form=" + game_form + "&game_type=" + game_type + "&game_id=" + id + "&api_type=" + api_type + "&dn=" + DeviceInfoUtil.getDeviceName() + "&sn=" + sn + "&media_nature=" + TQGameSDK.media_nature;// 拉起小程序页面的可带参路径

                // A mini_status of "0" picks type 2 (trial version). Any other value, including a
                // missing one ("null"), picks 0 (release version).
                String status = String.valueOf(game.get("mini_status"));
                if ("0".equals(status)) {
                    miniProgramType = 2;//体验版
                } else {
                    miniProgramType = 0; // 正式版
                }
                req.miniprogramType = miniProgramType;
                // 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
            // Both branches reach this recording and the "gamelauch" statistic; only an empty
            // game_form skips them.
            AnalyticsUtils.recordEvent(context, id, game_form, "", "sdk_inner", "2", "");
            StatSDKService.onEvent(this.appContext, "gamelauch", String.valueOf(game.get("title")), "YOUR_MTJ_APP_KEY");
        }
    }


}

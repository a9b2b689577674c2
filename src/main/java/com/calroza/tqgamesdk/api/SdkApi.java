/*
 * Wraps the server endpoints used by the SDK: init, login, task list and confirmation, log upload,
 * server time and game score sync. All go through the shared HttpRequester. Each method builds its
 * URL from the qrb.game.server system property and sends a POST, or a GET for getTime and
 * syncGame. It then unwraps the JSON reply: code "0" with data present sends the data, as a
 * string, to ApiCallback.onSuccess. Any other reply is routed to onFailure with an empty message.
 * The first getInstance stores the application context and installs headers on HttpRequester once:
 * a User-Agent plus an encrypted string of device and app details from buildBaseQuery.
 */
package com.calroza.tqgamesdk.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.calroza.tqgamesdk.TQGameSDK;
import com.calroza.tqgamesdk.utils.DigestUtil;
import com.calroza.tqgamesdk.utils.DeviceInfoUtil;
import com.calroza.tqgamesdk.utils.JsonUtils;
import com.calroza.tqgamesdk.utils.KeyUtil;
import com.calroza.tqgamesdk.utils.LevelLogUtils;
import com.calroza.tqgamesdk.utils.NetworkUtil;
import com.calroza.tqgamesdk.utils.CipherUtil;
import com.calroza.tqgamesdk.utils.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK服务Api：SDK初始化，登录，任务，日志等相关接口请求
 */

public class SdkApi {
    /**
     * Assigned in getInstance before the constructor runs, because buildHeaders reads it.
     */
    public static Context appContext;
    public static SdkApi instance;
    public static final String EMPTY = "";

    public SdkApi() {
        HttpRequester.getInstance()
                .setHeaders(buildHeaders());
    }

    /**
     * Once the instance exists, the context passed to later calls is ignored.
     */
    public static SdkApi getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkApi.class) {
                if (instance == null) {
                    // This must precede new SdkApi(), since the constructor's header building
                    // reads appContext through buildHeaders and buildBaseQuery.
                    appContext = context.getApplicationContext();
                    instance = new SdkApi();
                }
            }
        }
        return instance;
    }

    /**
     * Runs only from the constructor, so the headers reflect device, location and network state at
     * first use and are not rebuilt later.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        //头部信息：User-Agent 以及加密后的设备参数
        String queryParams = buildBaseQuery(appContext);
        String version = RewardRequest.getUserAgent(appContext);
        LevelLogUtils.info(EMPTY, "header " + queryParams);
        // The header string is encrypted with KeyUtil.getKey(appContext), while HttpRequester
        // encrypts bodies with KeyUtil.getKey(null).
        String sign = CipherUtil.encrypt(queryParams, KeyUtil.getKey(appContext));
        headers.put("User-Agent", version);
        headers.put("", sign);
        return headers;
    }

    /**
     * TQ SDK 初始化接口
     *
     * @param params   接口请求参数
     * @param callback 回调
     */
    public void initSdk(Map<String, String> params, final ApiCallback callback) {
        String url = getBaseUrl() + "init/main/init";
        HttpRequester.getInstance()
                .postAsync(url, params, new HttpRequester.ResponseListener() {
                    @Override
                    public void onSuccess(String responseString) {
                        Map result = JsonUtils.parseToMap(responseString);
                        // code is compared through String.valueOf, so the check passes whenever
                        // the parsed value prints as 0.
                        if (result != null && "0".equals(String.valueOf(result.get("code"))) && result.get("data") != null) {
                            LevelLogUtils.debug(SdkApi.class.getSimpleName(), "data:" + result.get("data"));
                            if (callback != null) {
                                // data is turned back into text with String.valueOf, so callers
                                // receive that object's string form and parse it again, as
                                // fetchAdConfig does.
                                callback.onSuccess(String.valueOf(result.get("data")));
                            }
                        } else {
                            LevelLogUtils.error(SdkApi.class.getSimpleName(), "result:" + responseString);
                            // This calls the listener's own onFailure, so a rejected reply reaches
                            // the callback with an empty message, the same way a transport failure
                            // does.
                            onFailure("");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                });
    }

    /**
     * 登录验证
     */
    public void login(Map<String, String> params, final ApiCallback callback) {
        String url = getBaseUrl() + "auth/login/sdk";
        HttpRequester.getInstance()
                .postAsync(url, params, new HttpRequester.ResponseListener() {
                    @Override
                    public void onSuccess(String responseString) {
                        Map<String, Object> result = JsonUtils.parseToMap(responseString);
                        // Same acceptance test as initSdk, written with the condition inverted.
                        if (result == null || !"0".equals(String.valueOf(result.get("code"))) || result.get("data") == null) {
                            LevelLogUtils.error(SdkApi.class.getSimpleName(), "result:" + responseString);
                            onFailure("");
                        } else if (callback != null) {
                            callback.onSuccess(String.valueOf(result.get("data")));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                });
    }

    /**
     * 确认任务完成
     *
     * @param params   接口请求参数
     * @param callback 回调
     */
    public void confirmTask(Map<String, String> params, final ApiCallback callback) {
        // Same reply handling as initSdk, against the task confirmation path.
        String url = getBaseUrl() + "task/game/confirm";
        HttpRequester.getInstance()
                .postAsync(url, params, new HttpRequester.ResponseListener() {
                    @Override
                    public void onSuccess(String responseString) {
                        Map result = JsonUtils.parseToMap(responseString);
                        if (result != null && "0".equals(String.valueOf(result.get("code"))) && result.get("data") != null) {
                            LevelLogUtils.debug(SdkApi.class.getSimpleName(), "data:" + result.get("data"));
                            if (callback != null) {
                                callback.onSuccess(String.valueOf(result.get("data")));
                            }
                        } else {
                            LevelLogUtils.error(SdkApi.class.getSimpleName(), "result:" + responseString);
                            onFailure("");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                });
    }

    /**
     * 上传日志
     *
     * @param params   接口请求参数
     * @param callback 回调
     */
    public void uploadLog(Map<String, String> params, final ApiCallback callback) {
        // Same reply handling as initSdk, against the logger path.
        String url = getBaseUrl() + "system/main/logger";
        HttpRequester.getInstance().postAsync(url, params, new HttpRequester.ResponseListener() {
            @Override
            public void onSuccess(String responseString) {
                Map result = JsonUtils.parseToMap(responseString);
                if (result != null && "0".equals(String.valueOf(result.get("code"))) && result.get("data") != null) {
                    LevelLogUtils.debug(SdkApi.class.getSimpleName(), "data:" + result.get("data"));
                    if (callback != null) {
                        callback.onSuccess(String.valueOf(result.get("data")));
                    }
                } else {
                    LevelLogUtils.error(SdkApi.class.getSimpleName(), "result:" + responseString);
                    onFailure("");
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * 构建请求参数
     */
    @SuppressLint("MissingPermission")
    public static String buildBaseQuery(Context context) {
        // Builds the text that buildHeaders encrypts into a request header.
        StringBuffer header = new StringBuffer();
        String speed = "";
        String lat = "";
        String lon = "";
        String location = (String) PrefsUtils.get(context, "LOCATION", "");
        if (!TextUtils.isEmpty(location)) {
            lat = location.split(",")[0];
        }
        if (!TextUtils.isEmpty(location)) {
            lon = location.split(",")[1];
        }

        // Appends, in order: the app key, IMEI, brand, model, OS version, app version, Android id,
        // the platform name, MAC, a fixed channel, serial number, network type, package name and
        // IP address.
        header.append("app_key=").append(TQGameSDK.appKey).append(speed).append(DeviceInfoUtil.getImei(context)).append(speed)
                .append(DeviceInfoUtil.getBrand()).append(speed)
                .append(DeviceInfoUtil.getModel()).append(speed)
                .append(DeviceInfoUtil.getOsVersion()).append(speed)
                .append(DeviceInfoUtil.getAppVersion(context)).append(speed)
                .append(DeviceInfoUtil.getAndroidId(context)).append(speed)
                .append("android").append("&mac=")
                .append(DeviceInfoUtil.getMac(context)).append(speed)
                .append("0").append("&from_channel=").append(TextUtils.isEmpty("ceshi") ? "" : "ceshi")
                .append("&serialno=").append(DeviceInfoUtil.getSerialNumber(context))
                .append("&network=").append(NetworkUtil.getNetworkType(context))
                .append("&bundleid=").append(context.getPackageName()).append(speed).append(NetworkUtil.getIpAddress(context));

        LevelLogUtils.debug("---------------", speed + header.toString());
        return header.toString();
    }


    /**
     * A GET with no query parameters; replies are accepted by the same code/data test as the POST
     * methods.
     */
    public void getTime(final ApiCallback callback) {
        String url = getBaseUrl() + "system/main/getTime";
        HttpRequester.getInstance().getAsyncWithParams(url, null, new HttpRequester.ResponseListener() {
            @Override
            public void onSuccess(String responseString) {
                LevelLogUtils.debug(SdkApi.class.getSimpleName(), responseString);
                Map result = JsonUtils.parseToMap(responseString);
                if (result != null && "0".equals(String.valueOf(result.get("code"))) && result.get("data") != null) {
                    LevelLogUtils.debug(SdkApi.class.getSimpleName(), "data:" + result.get("data"));
                    if (callback != null) {
                        callback.onSuccess(String.valueOf(result.get("data")));
                    }
                } else {
                    LevelLogUtils.error(SdkApi.class.getSimpleName(), "result:" + responseString);
                    onFailure("");
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * 同步游戏分数
     */
    public void syncGame(Map<String, Object> params, final ApiCallback callback) {
        // Concatenates the values of app_key, curr_score, game_form, game_id, game_type, score,
        // timestamp and user_id in that fixed order, with no separators. A null curr_score or
        // score becomes empty, while other missing keys become "null" via
        // StringBuffer.append(Object). For example, k, 5, 1, 2, 3, 7, 100, 9 gives "k512371009".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(params.get("app_key"))
                .append(params.get("curr_score") == null ? "" : params.get("curr_score").toString())
                .append(params.get("game_form"))
                .append(params.get("game_id"))
                .append(params.get("game_type"))
                .append(params.get("score") == null ? "" : params.get("score").toString())
                .append(params.get("timestamp"))
                .append(params.get("user_id"))
                .append("");
        LevelLogUtils.debug(EMPTY, "sign:" + stringBuffer.toString());
        // The MD5 of that string is lowercased before use.
        String md5String = DigestUtil.md5(stringBuffer.toString());
        // This writes into the caller's map, and the sign is then sent in the query string with
        // the other parameters.
        params.put("sign", md5String.toLowerCase());

        String url = getBaseUrl() + "plugins/game/sync";
        // Unlike the POST endpoints, these parameters go into the URL query and are not encrypted
        // by HttpRequester.
        HttpRequester.getInstance().getAsyncWithParams(url, params, new HttpRequester.ResponseListener() {
            @Override
            public void onSuccess(String responseString) {
                LevelLogUtils.debug(SdkApi.class.getSimpleName(), responseString);
                Map<String, Object> result = JsonUtils.parseToMap(responseString);
                if (result == null || !"0".equals(String.valueOf(result.get("code"))) || result.get("data") == null) {
                    LevelLogUtils.error(SdkApi.class.getSimpleName(), "result:" + responseString);
                    onFailure("");
                } else if (callback != null) {
                    callback.onSuccess(String.valueOf(result.get("data")));
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * 获取游戏任务列表
     *
     * @param params   接口请求参数
     * @param callback 回调
     */
    public void getTaskIndex(Map<String, String> params, final ApiCallback callback) {
        String url = getBaseUrl() + "task/game/index";
        HttpRequester.getInstance().postAsync(url, params, new HttpRequester.ResponseListener() {
            @Override
            public void onSuccess(String responseString) {
                Map result = JsonUtils.parseToMap(responseString);
                if (result != null && "0".equals(String.valueOf(result.get("code"))) && result.get("data") != null) {
                    LevelLogUtils.debug(SdkApi.class.getSimpleName(), "data:" + result.get("data"));
                    if (callback != null) {
                        callback.onSuccess(String.valueOf(result.get("data")));
                    }
                } else {
                    LevelLogUtils.error(SdkApi.class.getSimpleName(), "result:" + responseString);
                    onFailure("");
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * The system property is read on every call, so it only has to be set before the first
     * request.
     */
    private String getBaseUrl() {
        return System.getProperty("qrb.game.server") + "/";
    }

    /**
     * When invoked through HttpRequester, both methods run on the main thread, because they are
     * reached from onPostExecute.
     */
    public interface ApiCallback {
        void onSuccess(String msg);

        void onFailure(String msg);
    }
}

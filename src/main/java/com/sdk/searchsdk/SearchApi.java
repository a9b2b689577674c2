/*
 * Sends search reports and fetch requests to a server whose base address is read from the
 * "qrb.server" system property on each call. Every method first calls DKSearch.requestLocation.
 * Most methods then build query parameters from a RequestEntity of the context plus the app id and
 * stored user id; sendRequest uses the caller's URL with no parameters. Report methods wrap the
 * request in an HttpTask and queue it on one shared single-thread executor, ignoring any response.
 * Fetch methods call HttpUtils.getAsync directly, parse the reply and hand the result to DKSearch
 * or to a caller callback.
 */
package com.sdk.searchsdk;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.searchsdk.entity.AppKeyWordEntity;
import com.sdk.searchsdk.entity.BaseEntity;
import com.sdk.searchsdk.entity.RewardEntity;
import com.sdk.searchsdk.interfaces.RecommendWordCallback;
import com.sdk.searchsdk.interfaces.RewardCallback;
import com.sdk.searchsdk.request.RequestEntity;
import com.sdk.searchsdk.utils.HttpUtils;
import com.sdk.searchsdk.utils.ObjectFieldMapper;
import com.sdk.searchsdk.utils.PreferenceUtils;
import com.sdk.searchsdk.utils.SearchJsonParser;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 搜索网络API
 */

public class SearchApi {

    /**
     * Shared instance, created on the first getInstance call and returned unchanged afterwards.
     */
    public static SearchApi instance;
    /**
     * Single worker thread, so queued report tasks start one at a time in the order they were
     * submitted.
     */
    public ScheduledExecutorService executor;

    public SearchApi() {
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public static SearchApi getInstance() {
        if (instance == null) {
            instance = new SearchApi();
        }
        return instance;
    }

    /**
     * Queues a report to /searchsdk/etreport/ with the given timestamp, flag, platform and pkey;
     * words are URL-encoded as UTF-8 before being added. Any exception, such as a null words value
     * making URLEncoder throw, is swallowed and no request is queued.
     */
    public void reportWords(Context context, String timestamp, String flag, String words, String platform, String pkey) {
        try {
            DKSearch.requestLocation(context);
            // Parameters start from the fields of a RequestEntity built from context, then pid and
            // userid are added; userid falls back to "0" when no USER_ID preference is stored.
            Map<String, Object> params = ObjectFieldMapper.objectToMap(new RequestEntity(context));
            params.put("pid", DKSearch.getAppId(context));
            params.put("userid", PreferenceUtils.getPreference(context, "USER_ID", "0"));
            params.put("pkey", pkey);
            params.put("timeStamp", timestamp);
            params.put("flag", flag);
            params.put("words", URLEncoder.encode(words, "utf-8"));
            params.put("platform", platform);
            String url = System.getProperty("qrb.server") + "/searchsdk/etreport/";
            executor.execute(new HttpTask(url, params));
        } catch (Exception ex) {
        }
    }
    /**
     * Queues a position report whose path carries the numeric type, so type 3 yields
     * .../searchsdk/scr/3/; attribute is sent as a boxed int alongside the encoded words and
     * position. Failures are swallowed as in reportWords.
     */
    public void reportPosition(Context context, int type, String words, String position, String platform, String pkey, int attribute) {

        try {
            DKSearch.requestLocation(context);
            String url = System.getProperty("qrb.server") + "/searchsdk/scr/{type}/";
            url = url.replace("{type}", type + "");

            Map<String, Object> params = ObjectFieldMapper.objectToMap(new RequestEntity(context));
            params.put("pid", DKSearch.getAppId(context));
            params.put("userid", PreferenceUtils.getPreference(context, "USER_ID", "0"));
            params.put("pkey", pkey);
            params.put("words", URLEncoder.encode(words, "utf-8"));
            params.put("position", position);
            params.put("platform", platform);
            params.put("attribute", attribute);

            executor.execute(new HttpTask(url, params));
        } catch (Exception ex) {
        }
    }

    //热词接口
    public void fetchHotWords(final Context context, String version) {

        // Parameter building sits outside the try block, so exceptions from here reach the caller
        // instead of being swallowed; version is sent as the type parameter.
        DKSearch.requestLocation(context);
        Map<String, Object> params = ObjectFieldMapper.objectToMap(new RequestEntity(context));
        params.put("pid", DKSearch.getAppId(context));
        params.put("userid", PreferenceUtils.getPreference(context, "USER_ID", "0"));
        params.put("type", version);

        String url = System.getProperty("qrb.server") + "/searchsdk/suha/";
        try {
            HttpUtils.getAsync(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onResult(String response) {
                    // An empty or null response is dropped without touching stored words.
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }

                    BaseEntity entity = SearchJsonParser.parseAppKeyWordResponse(response);
                    // Only code 0 counts as success: the returned version is saved under
                    // APP_WORDS_VERISON and each non-null list is passed on, hot words as kind 1
                    // and search words as kind 2.
                    if (entity.code == 0) {
                        DKSearch.saveString(context, "APP_WORDS_VERISON", ((AppKeyWordEntity) entity.data).appHotWordsVersion);

                        if (((AppKeyWordEntity) entity.data).appHotWords != null) {
                            DKSearch.uploadKeyWords(context, 1, ((AppKeyWordEntity) entity.data).appHotWords);
                        }
                        if (((AppKeyWordEntity) entity.data).appSearchWords != null) {
                            DKSearch.uploadKeyWords(context, 2, ((AppKeyWordEntity) entity.data).appSearchWords);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queues a request to a caller-supplied full URL with no extra parameters.
     */
    public void sendRequest(Context context, String url) {

        try {
            DKSearch.requestLocation(context);
            executor.execute(new HttpTask(url, null));
        } catch (Exception ex) {
        }
    }
    /**
     * Same parameters as reportWords, sent to /searchsdk/streport/ instead.
     */
    public void reportStream(Context context, String timestamp, String flag, String words, String platform, String pkey) {

        try {
            DKSearch.requestLocation(context);
            Map<String, Object> params = ObjectFieldMapper.objectToMap(new RequestEntity(context));
            params.put("pid", DKSearch.getAppId(context));
            params.put("userid", PreferenceUtils.getPreference(context, "USER_ID", "0"));
            params.put("pkey", pkey);
            params.put("timeStamp", timestamp);
            params.put("flag", flag);
            params.put("words", URLEncoder.encode(words, "utf-8"));
            params.put("platform", platform);

            String url = System.getProperty("qrb.server") + "/searchsdk/streport/";
            executor.execute(new HttpTask(url, params));
        } catch (Exception ex) {
        }
    }

    /**
     * Requests recommended words; on code 0 the parsed data is handed to the callback as an
     * unchecked List. With a null callback the response is parsed and discarded.
     */
    public void fetchWordList(final Context context, final RecommendWordCallback callback) {

        DKSearch.requestLocation(context);
        Map<String, Object> params = ObjectFieldMapper.objectToMap(new RequestEntity(context));
        params.put("userid", PreferenceUtils.getPreference(context, "USER_ID", "0"));
        params.put("pid", DKSearch.getAppId(context));

        String url = System.getProperty("qrb.server") + "/searchsdk/v3/words/";
        try {
            HttpUtils.getAsync(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onResult(String response) {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }

                    BaseEntity entity = SearchJsonParser.parseRecommendWordsResponse(response);
                    if (entity.code == 0 && callback != null) {
                        callback.onRecommendWordsLoaded((List)entity.data);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests reward data and passes the parsed RewardEntity to the callback on code 0; empty
     * responses and other codes produce no callback.
     */
    public void fetchReward(final Context context, final RewardCallback callback) {

        DKSearch.requestLocation(context);
        Map<String, Object> params = ObjectFieldMapper.objectToMap(new RequestEntity(context));
        params.put("pid", DKSearch.getAppId(context));
        params.put("userid", PreferenceUtils.getPreference(context, "USER_ID", "0"));

        String url = System.getProperty("qrb.server") + "/searchsdk/v3/reward/";
        try {
            HttpUtils.getAsync(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onResult(String response) {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }

                    BaseEntity entity = SearchJsonParser.parseRewardResponse(response);
                    if (entity.code == 0 && callback != null) {
                        callback.onRewardLoaded((RewardEntity)entity.data);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runnable run on the executor; it passes a null callback to HttpUtils.getAsync, so the
     * server's reply is not read.
     */
    private static class HttpTask implements Runnable {

        public Map<String, Object> params;
        public String url;
        public HttpTask(String url, Map<String, Object> params) {
            this.params = params;
            this.url = url;
        }

        @Override
        public void run() {
            HttpUtils.getAsync(url, params, null);
        }
    }
}

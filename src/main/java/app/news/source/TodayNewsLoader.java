/*
 * Loads news from the Today feed through the app's server: prepareRequest registers the device for
 * an access token unless a cached one is under 90 days old, and fetchNews requests a page of the
 * stream. Both build their URL with buildSignedQuery, which signs a timestamp and nonce with the
 * partner's secure key and adds the cached token when one exists. Responses go to
 * TodayTokenCallback and TodayNewsCallback. toNewsList turns raw item maps into News objects. The
 * token is shared between calls through the TODAY_ACCESS_TOKEN preference.
 */
package app.news.source;

import android.content.Context;
import android.provider.Settings.Secure;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.NewsImageEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.todaynews.TodayTokenEntity;

import app.network.ApiClient;
import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.Md5Util;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ：今日头条数据加载器
 */
public class TodayNewsLoader extends NewsSourceAdapter {

    public TodayNewsLoader(Context context) {
        super(context);
    }

    /**
     * 构建签名信息
     *
     * @param partner    渠道号
     * @param secure_key 渠道安全码
     */
    private String buildSignedQuery(String partner, String secure_key) {
        // Any exception while building the query or parsing the cached token is caught below and
        // yields an empty string, so the request URL then carries no signing parameters.
        try {
            Map<String, String> signParams = new HashMap<String, String>();
            signParams.put("partner", partner);
            // Seconds since the epoch, truncated to an int.
            signParams.put("timestamp", String.valueOf((int) (System.currentTimeMillis() / 1000)));
            // Random five-digit nonce: (random * 9 + 1) * 10000 lies in [10000, 100000), so the
            // int cast gives 10000 to 99999.
            signParams.put("nonce",
                    String.valueOf((int) ((Math.random() * 9.0 + 1.0) * 10000.0)));
            List<String> params = new ArrayList<String>();
            params.add(signParams.get("timestamp"));
            params.add(signParams.get("nonce"));
            params.add(secure_key);
            // The three values are sorted as strings before joining, so the signature does not
            // depend on insertion order; digit strings such as the timestamp and nonce sort before
            // a key that starts with a letter.
            Collections.sort(params);
            StringBuffer buffer = new StringBuffer();
            for (String p : params) {
                buffer.append(p);
            }
            // The MD5 of the sorted concatenation is sent as signature; the secure key itself is
            // never put into signParams.
            String signature = Md5Util.md5(buffer.toString());
            signParams.put("signature", signature);
            // The cached token is stored as JSON of a TodayTokenEntity; when present its
            // data.access_token joins the query, so requests made before any registration go out
            // without a token.
            String access_token = String.valueOf(PrefsHelper.getValue(context, "TODAY_ACCESS_TOKEN", ""));
            if (!TextUtils.isEmpty(access_token)) {
                TodayTokenEntity tokenEntity = JsonUtil.fromJson(access_token, TodayTokenEntity.class);
                signParams.put("access_token", tokenEntity.data.access_token);
            }
            return ParamUtils.buildQueryString(signParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取网络类型
     */
    private String getNetworkType() {
        // Only the value 2G is renamed to mobile; any other type from NetworkUtils passes through
        // unchanged.
        String type = NetworkUtils.getNetworkType(context);
        if ("2G".equals(type)) {
            type = "mobile";
        }
        return type;
    }

    /**
     * 获取AccessToken，缓存的AccessToken未过期时不再请求
     */
    @Override
    public void prepareRequest(NewsRequestEntity entity) {
        Logger.debug(TodayNewsLoader.class.getName(), "===================accessToken");
        String access_token = String.valueOf(PrefsHelper.getValue(context, "TODAY_ACCESS_TOKEN", ""));
        if (!TextUtils.isEmpty(access_token)) {
            TodayTokenEntity tokenEntity = JsonUtil.fromJson(access_token, TodayTokenEntity.class);
            // Token age in whole days from its stored millisecond timestamp; for example, a token
            // stored 100 days ago gives 100 and is renewed, while one stored 89 days ago returns
            // early with no request.
            long timesub = (System.currentTimeMillis() - tokenEntity.timestamp) / (24 * 3600 * 1000L);
            if (timesub < 90) {
                return;
            }
        }
        // The host comes from the qrb.server system property, falling back to the local default.
        StringBuffer buffer = new StringBuffer(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/today/access_token/register/device/v1/?");
        // Signed with the request's partner and key; the query may still carry the old cached
        // token.
        String signedQuery = buildSignedQuery(entity.today_partner, entity.today_secure_key);
        buffer.append(signedQuery);
        Map<String, String> params = new HashMap<String, String>();
        // Device identity sent with the registration: udid, the Android ID as openudid, OS name,
        // OS version and model.
        params.put("udid", DeviceUtils2.getUdid(context));
        params.put("openudid", Secure.getString(context.getContentResolver(), Secure.ANDROID_ID));
        params.put("os", "Android");
        params.put("os_version", DeviceUtils2.getOsVersion());
        params.put("device_model", DeviceUtils2.getModel());
        params.put("https", "1");
        ApiClient apiClient = ApiClient.getInstance(context);
        // Asynchronous; TodayTokenCallback handles the token response, so this method returns
        // before any new token exists.
        apiClient.fetchAsync(buffer.toString(), params, new TodayTokenCallback(this));
    }

    /**
     * 获取新闻
     */
    @Override
    public void fetchNews(NewsRequestEntity entity) {
        StringBuffer buffer = new StringBuffer(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/today/data/stream/v3/?");
        String signedQuery = buildSignedQuery(entity.today_partner, entity.today_secure_key);
        buffer.append(signedQuery);
        Map<String, String> params = new HashMap<String, String>();
        params.put("category", entity.today_category);
        // A refresh asks for items newer than min_behot_time, and loading more asks for items
        // older than max_behot_time. A cursor of "0" means none is known yet, so the current time
        // in seconds is used instead, minus 10 for a refresh: at 5000 seconds a refresh sends 4990
        // and a load-more sends 5000.
        if (entity.isRefresh) {
            params.put("min_behot_time",
                    TextUtils.equals("0", entity.today_min_behot_time) ?
                            String.valueOf(System.currentTimeMillis() / 1000 - 10) : entity.today_min_behot_time);
        } else {
            params.put("max_behot_time",
                    TextUtils.equals("0", entity.today_max_behot_time) ?
                            String.valueOf(System.currentTimeMillis() / 1000) : entity.today_max_behot_time);
        }
        params.put("dt", DeviceUtils2.getModel());
        params.put("ac", getNetworkType());
        params.put("ip", NetworkUtils.getIpv4Address());
        params.put("uuid", DeviceUtils2.getUdid(context));
        params.put("openudid", Secure.getString(context.getContentResolver(), Secure.ANDROID_ID));
        params.put("type", "1");
        params.put("os", "Android");
        params.put("os_version", DeviceUtils2.getOsVersion());
        // Width and height are joined by a multiplication sign, for example 1080×1920.
        params.put("resolution", ScreenSizeUtils.getScreenWidth(context) + "×" + ScreenSizeUtils.getScreenHeight(context));
        ApiClient apiClient = ApiClient.getInstance(context);
        // The callback keeps the request entity so the response is converted with the same
        // request's flags.
        apiClient.fetchAsync(buffer.toString(), params, new TodayNewsCallback(this, entity));
    }

    /**
     * 对Today数据处理，返回News对象列表
     *
     * @param dataList 接口返回的新闻数据
     * @param entity   请求参数
     */
    List<News> toNewsList(List<Map<String, Object>> dataList, NewsRequestEntity entity) {
        List<News> newsList = new ArrayList<News>();
        try {
            for (Map<String, Object> data : dataList) {
                // String.valueOf turns a missing key into the text null, not a null reference or
                // an empty string; the same holds for every field read below.
                String label = String.valueOf(data.get("label"));
                // Items with the ad label are dropped unless the request allows native ads.
                if (!entity.isOriginAd && TextUtils.equals("广告", label))// 是否显示原生广告
                {
                    continue;
                }

                News newEntity = new News();
                // Marks items from this source as 1; UCNewsLoader uses 2.
                newEntity.news_source = 1;
                newEntity.category = String.valueOf(data.get("tag"));
                newEntity.label = label;
                // A missing or non-numeric cover_mode, publish_time or behot_time throws here and
                // ends the batch.
                newEntity.cover_mode = Long.valueOf(String.valueOf(data.get("cover_mode")));
                newEntity.id = String.valueOf(data.get("group_id"));
                newEntity.publish_time = DateUtils.formatDateTime(Long.valueOf(String.valueOf(data.get("publish_time"))));//publish_time
                newEntity.source = String.valueOf(data.get("source"));
                newEntity.title = String.valueOf(data.get("title"));
                newEntity.article_url = String.valueOf(data.get("article_url"));
                // The share link is the article URL itself.
                newEntity.shareUrl = String.valueOf(data.get("article_url"));
                newEntity.describe = String.valueOf(data.get("abstract"));
                newEntity.today_behot_time = Long.valueOf(String.valueOf(data.get("behot_time")));
                // The nested image list is turned to text with String.valueOf and parsed by
                // JsonUtil into image entities.
                newEntity.cover_image_list = JsonUtil.fromJson(String.valueOf(data.get("cover_image_list")), new TypeToken<List<NewsImageEntity>>() {});//cover_image_list
                String showurl = String.valueOf(data.get("show_url"));
                // show_url and click_url are parsed only when their text is non-empty; otherwise
                // the field is set to null.
                newEntity.show_url = TextUtils.isEmpty(showurl) ? null : JsonUtil.fromJson(showurl, new TodayImageListType(TodayNewsLoader.this));
                String clickurl = String.valueOf(data.get("click_url"));
                newEntity.click_url = TextUtils.isEmpty(clickurl) ? null : JsonUtil.fromJson(clickurl, new TodayTagListType(TodayNewsLoader.this));
                // Display flags are copied from the request onto each item.
                newEntity.isShowRecommend = entity.isShowrecommend;
                newEntity.isShowAll = entity.isShowAll;
                newsList.add(newEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the items converted before any failure, possibly an empty list but never null.
        return newsList;
    }

    @Override
    public void release() {

    }
}

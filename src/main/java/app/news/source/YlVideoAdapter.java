/*
 * Fetches a page of videos with a GET request whose query string is partly signed. fetchNews gets
 * the signed base query from buildSignedQuery, which signs a parameter map through signParams. It
 * then appends uid, log_id and channel_id, which are outside the signature, and sends the request
 * with a YiLanVideoCallback. parseVideos turns the reply's raw maps into Video items.
 * prepareRequest and release do nothing.
 */
package app.news.source;

import android.content.Context;
import android.text.TextUtils;

import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.videos.Video;
import com.ut.device.UTDevice;

import app.util.PrefsHelper;
import app.network.ApiClient;
import app.util.DeviceUtils2;
import app.util.ParamUtils;
import app.util.SignUtils;
import app.channel.ChannelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class YlVideoAdapter extends NewsSourceAdapter {


    public YlVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void prepareRequest(NewsRequestEntity entity) {

    }

    @Override
    public void fetchNews(NewsRequestEntity entity) {
        // The base URL comes from the qrb.server system property, with a local fallback.
        StringBuffer buffer = new StringBuffer(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/yilan/plat/timeline");
        String req = buildSignedQuery(entity.yl_access_key, entity.yl_access_token);
        String token = (String) PrefsHelper.getValue(context, "token_key", "");
        // uid is the stored token, or "0" when none is saved.
        if (TextUtils.isEmpty(token))  token = "0";
        // If signing failed, req is empty and the URL continues straight into "&uid=" with no
        // signed parameters.
        buffer.append("?").append(req);
        buffer.append("&uid=").append(token);
        buffer.append("&log_id=")
                .append("0");
        buffer.append("&channel_id=").append(entity.yl_category);

        ApiClient.getInstance(context).fetchAsync(buffer.toString(), new YiLanVideoCallback(this, entity));
    }

    @Override
    public void release() {

    }

    /**
     * Returns the URL-encoded query with "sign" included, or an empty string if any step throws.
     * The timestamp is in whole seconds, so 1234567 ms becomes "1234". sid falls back to a fixed
     * value when the channel is empty.
     */
    private String buildSignedQuery(String access_key, String access_token) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("access_key", access_key);
            params.put("format", "JSON");
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("platform", "android");
            String sid = ChannelUtils.getChannel(context);
            params.put("sid", TextUtils.isEmpty(sid) ? "ceshi" : sid);
            params.put("ver", DeviceUtils2.getAppVersion(context));
            params.put("ip", "203.0.113.31");
            params.put("model", DeviceUtils2.getModel());
            params.put("udid", UTDevice.getUtdid(context));
            // The signature is computed over all the other entries before "sign" is added, so the
            // signature is never part of its own input.
            String signstr = signParams(params, access_token);
            params.put("sign", signstr);
            return ParamUtils.buildQueryString(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Sorted "key=value&" pairs followed by the access token, then hashed
    private String signParams(Map<String, String> oParams, String oAccessToken) {
        String signStr = "";
        // The TreeMap orders keys with StringComparator, so the signed text does not depend on
        // HashMap iteration order. A null map yields just "access_token=" plus the token.
        Map<String, String> params = new TreeMap<String, String>(new StringComparator(this));
        if (oParams != null)
            params.putAll(oParams);

        StringBuffer param_buffer = new StringBuffer();

        for (String key : params.keySet()) {
            Object value = params.get(key);
            // A null value is signed as an empty string, giving "key=".
            if (value == null) {
                value = "";
                params.put(key, (String) value);
            }
            param_buffer.append(key).append("=").append(value.toString()).append("&");
        }

        // For example, if the comparator puts a before b, entries a=1 and b=2 with token t give
        // "a=1&b=2&access_token=t" before SignUtils.sign.
        param_buffer.append("access_token=").append(oAccessToken);
        signStr = param_buffer.toString();
        signStr = SignUtils.sign(signStr);

        return signStr;
    }

    /**
     * Converts every map into a Video, with no type filter. Missing keys become the text "null"
     * through String.valueOf. duration and play_num must be present and hold integer text, because
     * parseInt otherwise throws, which ends the loop and returns the videos built so far.
     */
    List<Video> parseVideos(List<Map<String, Object>> objects, String uuid, String plat, String logId) {
        List<Video> videoList = new ArrayList<Video>();
        try {
            StringBuffer adBuffer = new StringBuffer();
            for (Map<String, Object> object : objects) {
                Video video = new Video();
                // The fixed source tag 8 marks videos built by this adapter. uuid and logId are
                // copied onto each one.
                video.video_source = 8;
                video.appid = uuid;
                video.logid = logId;
                video.category = String.valueOf(object.get("category"));
                video.cover = String.valueOf(object.get("image"));
                video.videoId = String.valueOf(object.get("video_id"));
                video.publish_time = String.valueOf(object.get("publish_date"));
                video.duration = Integer.parseInt(object.get("duration").toString());
                video.playCnt = Integer.parseInt(object.get("play_num").toString());
                video.video_url = String.valueOf(object.get("h5_url"));
                video.title = String.valueOf(object.get("title"));
                video.isShowRecommend = false;
                videoList.add(video);
                adBuffer.append(video.videoId).append(":").append(logId).append(",");
            }

            return videoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoList;
    }

}

/*
 * Requests a page of videos for a channel from the data/video endpoint and converts the returned
 * rows into Video objects. fetchNews builds the query from the request entity and passes a
 * FwVideoCallback. That callback decodes the response, calls parseFwVideos, and reports back
 * through the inherited listener methods.
 */
package app.news.source;

import android.content.Context;

import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.videos.Video;

import app.network.ApiClient;
import app.util.DeviceUtils2;
import app.util.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FwVideoAdapter extends NewsSourceAdapter {

    public FwVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void prepareRequest(NewsRequestEntity requestEntity) {
        //nothing
    }

    @Override
    public void fetchNews(final NewsRequestEntity requestEntity) {
        // The parameters sit in a HashMap, so buildQueryString receives them in no fixed order.
        // status 1, type 2 and the page size of 20 are constants.
        Map<String, String> params = new HashMap<String, String>();
        params.put("channel", requestEntity.fw_category);
        params.put("page", String.valueOf(requestEntity.pageNo));
        params.put("limit", "20");
        params.put("sign", requestEntity.fw_sign);
        params.put("token", requestEntity.fw_token);
        params.put("system", "1");
        params.put("device", DeviceUtils2.getDeviceId(context));
        params.put("status", "1");
        params.put("type", "2");

        // The host comes from the qrb.server system property. The path ends in a slash before the
        // query string.
        StringBuffer apiUrl = new StringBuffer(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/fw/data/video/")
                .append("?")
                .append(ParamUtils.buildQueryString(params));
        ApiClient netClient = ApiClient.getInstance(context);
        netClient.fetchAsync(apiUrl.toString(), new FwVideoCallback(this, requestEntity));
    }

    /**
     * A missing or non-numeric play_count in a row ends the batch there, because a missing key
     * reads as "null"; the rows before it are returned. Empty input gives an empty list.
     */
    List<Video> parseFwVideos(List<Map<String, Object>> rowData, NewsRequestEntity requestEntity) {
        List<Video> videoList = new ArrayList<Video>();
        try {
            for (Map<String, Object> data : rowData) {
                Video video = new Video();
                // Every video is tagged with source 5, the same value FwNewsAdapter gives to
                // videos it parses.
                video.video_source = 5;
                video.cover = String.valueOf(data.get("cover"));
                video.videoId = String.valueOf(data.get("id"));
                video.publish_time = String.valueOf(data.get("create_time"));
                video.playCnt = Integer.valueOf(String.valueOf(data.get("play_count")));
                video.url = String.valueOf(data.get("url"));
                video.content = String.valueOf(data.get("content"));
                video.title = String.valueOf(data.get("title"));
                // Unlike videos parsed in FwNewsAdapter, the recommend flag here follows the
                // request.
                video.isShowRecommend = requestEntity.isShowrecommend;
                videoList.add(video);
            }
            return videoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoList;
    }

    @Override
    public void release() {

    }
}

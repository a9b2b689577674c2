/*
 * Builds a request URL for a channel-based news feed, fetches it asynchronously through ApiClient,
 * and turns the decoded rows into News items. fetchNews picks one of two endpoints and passes a
 * WifiNewsCallback that holds this adapter and the request. That callback decodes the body, calls
 * parseFwNews, and reports the list or an error through the inherited NewsSourceAdapter listener
 * methods. parseFwNews is package-private so the callback in the same package can reach it, and no
 * state is kept between calls beyond the inherited context and listener.
 */
package app.news.source;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.NewsImageEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.videos.Video;

import app.network.ApiClient;
import app.util.AesUtils;
import app.util.DeviceUtils2;
import app.util.JsonUtil;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FwNewsAdapter extends NewsSourceAdapter {

    public FwNewsAdapter(Context context) {
        super(context);
    }

    /**
     * Needs no setup, because fetchNews builds everything it sends from the request entity.
     */
    @Override
    public void prepareRequest(NewsRequestEntity requestEntity) {
        //nothing
    }

    @Override
    public void fetchNews(final NewsRequestEntity requestEntity) {
        final String apiUrl;
        // Channel 4001 takes the signed newsVideo endpoint unless the request came from the
        // recommend path. Every other case, including 4001 from recommend, uses the paged
        // data/news query.
        if ("4001".equals(requestEntity.fw_category) && !requestEntity.fromRecommend) {
            // Seconds since the epoch, cast to int. The same value goes into both the signed
            // params and the URL path, so the two must stay in step.
            int time = (int) (System.currentTimeMillis() / 1000);
            final String params = new StringBuilder()
                    .append("device=").append(DeviceUtils2.getDeviceId(context))
                    .append("&system=").append("1")
                    .append("&media=").append("YOUR_MEDIA_ID")
                    .append("&ver=").append("2.0")
                    .append("&channel=").append("4001")
                    .append("&time=").append(time)
                    .toString();
            // The whole param string, device id included, is encrypted with AesUtils and
            // hex-encoded, and that hex becomes the sign segment. Changing the order or content of
            // any param above changes the signature.
            final String sign = AesUtils.encryptToHex("YOUR_SIGN_KEY_16", params);
            // The host comes from the qrb.server system property, with a local fallback. time and
            // sign are placed as path segments, not query params.
            apiUrl = String.format(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/fw/v2/NewSearch/newsVideo/time/%s/sign/%s", time, sign);
        } else {
            // Page size is fixed at 20. sign and token come from the request and are appended by
            // StringBuilder as they are, with no URL encoding.
            apiUrl = new StringBuilder()
                    .append(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/fw/data/news/")
                    .append("?channel=").append(requestEntity.fw_category)
                    .append("&page=").append(String.valueOf(requestEntity.pageNo))
                    .append("&limit=").append("20")
                    .append("&sign=").append(requestEntity.fw_sign)
                    .append("&token=").append(requestEntity.fw_token)
                    .append("&system=").append("1")
                    .append("&device=").append(DeviceUtils2.getDeviceId(context))
                    .toString();
        }
        ApiClient netClient = ApiClient.getInstance(context);
        // The callback is the only route back to the listener: results and errors are reported
        // from it, not from this method.
        netClient.fetchAsync(apiUrl, new WifiNewsCallback(this, requestEntity));
    }

    /**
     * Rows with data_type 0 or no data_type become articles, 1 becomes a video wrapped in News,
     * and other values are skipped. A conversion failure returns the rows converted before it.
     */
    List<News> parseFwNews(List<Map<String, Object>> rowData, NewsRequestEntity requestEntity) {
        List<News> newsList = new ArrayList<>();
        try {
            for (Map<String, Object> data : rowData) {
                // A row without a data_type key stays 0 and is read as an article.
                int type = 0;
                if (data.containsKey("data_type")) {
                    // A non-String data_type throws a ClassCastException, which ends the batch in
                    // the outer catch. A non-numeric string only logs and stays type 0.
                    String sType = (String) data.get("data_type");
                    if (!TextUtils.isEmpty(sType)) {
                        try {
                            type = Integer.parseInt(sType);
                        } catch (Exception e) {
                            Logger.warn(tag, "");
                        }
                    }
                }

                if (type == 0) {
                    News news = new News();
                    news.data_type = 0;
                    news.news_source = 5;
                    news.category = String.valueOf(data.get("channel"));
                    // cover_mode is read from the category key, while category comes from channel.
                    // A missing or non-numeric category value throws NumberFormatException and
                    // stops the batch.
                    news.cover_mode = Long.valueOf(String.valueOf(data.get("category")));
                    news.id = String.valueOf(data.get("data_id"));
                    news.publish_time = String.valueOf(data.get("publish_time"));
                    news.source = String.valueOf(data.get("source"));
                    news.title = String.valueOf(data.get("title"));
                    news.article_url = String.valueOf(data.get("url"));
                    news.shareUrl = String.valueOf(data.get("shareUrl"));
                    news.describe = String.valueOf(data.get("title"));

                    news.cover_image_list = new ArrayList<NewsImageEntity>();
                    // The named TypeToken carries List<String>, so JsonUtil can decode the images
                    // field as an array of strings, each used as an image src.
                    TypeToken<List<String>> typeToken = new ImageListTypeToken(this);
                    List<String> images = JsonUtil.fromJson(String.valueOf(data.get("images")), typeToken);
                    for (String img : images) {
                        NewsImageEntity imgEntity = new NewsImageEntity();
                        // This feed gives no sizes, so both are set to 0.
                        imgEntity.imgheight = 0;
                        imgEntity.imgwidth = 0;
                        imgEntity.src = img;
                        news.cover_image_list.add(imgEntity);
                    }
                    news.isShowAll = requestEntity.isShowAll;
                    news.isShowRecommend = requestEntity.isShowrecommend;
                    newsList.add(news);
                } else if (type == 1) {
                    Video video = new Video();
                    News news = new News();
                    news.data_type = 1;
                    video.video_source = 5;
                    video.cover = String.valueOf(data.get("cover"));
                    video.videoId = String.valueOf(data.get("id"));
                    video.publish_time = String.valueOf(data.get("create_time"));
                    video.playCnt = Integer.valueOf(String.valueOf(data.get("play_count")));
                    video.url = String.valueOf(data.get("url"));
                    video.content = String.valueOf(data.get("content"));
                    video.title = String.valueOf(data.get("title"));
                    video.isShowRecommend = true;
                    news.video = video;
                    newsList.add(news);
                }
            }
            return newsList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newsList;
    }

    @Override
    public void release() {

    }
}

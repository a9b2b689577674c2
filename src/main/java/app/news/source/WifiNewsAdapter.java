/*
 * Requests a page from the east jsonnew endpoint and converts the returned rows into News items.
 * fetchNews chooses between a refresh call and a next-page call based on east_startkey. It then
 * posts through ApiClient with an EastNewsCallback that holds this adapter and the request. Each
 * parsed item carries its rowkey as east_startkey, the same field the next-page branch reads from
 * the request entity.
 */
package app.news.source;

import android.content.Context;
import android.text.TextUtils;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;

import app.network.ApiClient;
import app.util.JsonUtil;
import app.util.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiNewsAdapter extends NewsSourceAdapter {

    public WifiNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void prepareRequest(NewsRequestEntity requestEntity) {
    }

    @Override
    public void fetchNews(NewsRequestEntity requestEntity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", requestEntity.east_category);
        params.put("qid", requestEntity.east_qid);

        StringBuffer apiUrl = null;
        // A refresh flag or an empty start key selects the refresh method, sent with only type and
        // qid. Otherwise the next method also sends num 20 and startkey.
        if (requestEntity.isRefresh || TextUtils.isEmpty(requestEntity.east_startkey)) {
            // {method} in the template becomes refresh or next. The trailing ? lets the query be
            // appended.
            String refreshUrl = System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/east/jsonnew/{method}?";
            refreshUrl = refreshUrl.replace("{method}", "refresh");
            apiUrl = new StringBuffer(refreshUrl).append(ParamUtils.buildQueryString(params));
        } else {
            String nextUrl = System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/east/jsonnew/{method}?";
            nextUrl = nextUrl.replace("{method}", "next");
            params.put("num", "20");
            params.put("startkey", requestEntity.east_startkey);
            apiUrl = new StringBuffer(nextUrl).append(ParamUtils.buildQueryString(params));
        }
        ApiClient netClient = ApiClient.getInstance(context);
        // The parameters travel in the URL query, and null is passed as the form argument.
        netClient.postForm(apiUrl.toString(), null, new EastNewsCallback(this, requestEntity));
    }

    /**
     * Maps raw rows to News. A failed conversion, for example a non-numeric ispicnews or
     * miniimg_size, ends the batch there and returns the rows before it. Empty input gives an
     * empty list.
     */
    List<News> parseWifiNews(List<Map<String, Object>> rowData, NewsRequestEntity requestEntity) {
        List<News> newsList = new ArrayList<News>();
        try {
            for (Map<String, Object> data : rowData) {
                News news = new News();
                // Items from this source carry news_source 0.
                news.news_source = 0;
                news.category = String.valueOf(data.get("type"));
                // String.valueOf turns a missing key into "null", so Long.valueOf throws here.
                news.cover_mode = Long.valueOf(String.valueOf(data.get("ispicnews")));
                news.id = String.valueOf(data.get("rowkey"));
                news.publish_time = String.valueOf(data.get("date"));
                news.source = String.valueOf(data.get("source"));
                news.title = String.valueOf(data.get("topic"));
                news.article_url = String.valueOf(data.get("url"));
                news.shareUrl = String.valueOf(data.get("url"));
                news.describe = String.valueOf(data.get("topic"));
                // rowkey fills both id and east_startkey.
                news.east_startkey = String.valueOf(data.get("rowkey"));
                news.small_img_count = Integer.valueOf(String.valueOf(data.get("miniimg_size")));
                // An ispicnews of "1" takes images from lbimg; any other value, such as "0", takes
                // them from miniimg. Each field is decoded with its own type token.
                if (news.cover_mode == 1) {
                    news.cover_image_list = JsonUtil.fromJson(String.valueOf(data.get("lbimg")), new NewsImageListTokenA(this));
                } else {
                    news.cover_image_list = JsonUtil.fromJson(String.valueOf(data.get("miniimg")), new NewsImageListTokenB(this));
                }
                news.isShowAll = requestEntity.isShowAll;
                news.isShowRecommend = requestEntity.isShowrecommend;
                newsList.add(news);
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

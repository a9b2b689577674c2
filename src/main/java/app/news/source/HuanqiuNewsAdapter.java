/*
 * Fetches a channel of articles from the huanqiu endpoint and builds News entries from the
 * response. The response's items list sets the order, and each item's id is looked up in the
 * articles map for the content. fetchNews builds device and network params and passes a
 * HuanqiuCallback, which decodes the body and calls parseHuanqiuNews. Ad entries are dropped on
 * the way.
 */
package app.news.source;

import android.content.Context;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.NewsImageEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.huanqiu.HuanqiuArticles;
import com.ly.qrb.model.newssource.huanqiu.HuanqiuDataData;
import com.ly.qrb.model.newssource.huanqiu.HuanqiuItems;
import com.ly.qrb.model.newssource.huanqiu.HuanqiuThumbnails;

import app.network.ApiClient;
import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ParamUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HuanqiuNewsAdapter extends NewsSourceAdapter {

    public HuanqiuNewsAdapter(Context context) {
        super(context);
    }

    public static final String TAG = "HuanqiuNewsAdapter";
    /**
     * One formatter is shared by all instances and uses the device's default locale. Publish times
     * are formatted from epoch milliseconds into this pattern.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    public void prepareRequest(NewsRequestEntity requestEntity) {
    }

    @Override
    public void fetchNews(final NewsRequestEntity requestEntity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_key", requestEntity.huanqiu_app_key);
        params.put("cid", requestEntity.huanqiu_cid);
        params.put("dn", DeviceUtils2.getDeviceName());
        params.put("fr", "android");
        params.put("ve", DeviceUtils2.getAppVersion(context));
        params.put("imei", DeviceUtils2.getImei(context));
        // nt is 2 when NetworkUtils reports level 1, and 1 for every other level.
        params.put("nt", (NetworkUtils.getNetworkLevel(context) == 1 ? "2" : "1"));

        // The trailing ? lets the query string be appended directly.
        String baseUrl = System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/huanqiu/index/uc_api/channel?";
        StringBuffer apiUrl = new StringBuffer(baseUrl).append(ParamUtils.buildQueryString(params));
        ApiClient netClient = ApiClient.getInstance(context);
        netClient.fetchAsync(apiUrl.toString(), new HuanqiuCallback(this, requestEntity));
    }

    /**
     * Unlike the other parse methods, this one has no catch, so a failing row throws out of the
     * whole call instead of returning a partial list.
     */
    List<News> parseHuanqiuNews(HuanqiuDataData data, NewsRequestEntity requestEntity) {
        List<HuanqiuItems> items = data.items;
        Map<String, HuanqiuArticles> articlesMap = data.articles;

        List<News> newsList = new ArrayList<News>();
        // adCount only numbers the log lines. It starts at 1 and rises once per skipped ad, so the
        // second ad seen logs 2.
        int adCount = 1;
        for (int i = 0; i < items.size(); i++) {
            HuanqiuItems itemx = items.get(i);
            // Every item id is expected to be a key in articles.
            HuanqiuArticles item = articlesMap.get(itemx.id);
            News news = new News();
            // item_type 8 is an ad and is left out
            if (item.item_type == 8) {
                // Logs the running count of skipped ads and the index i within items, which shows
                // where gaps appear in the output.
                Logger.info(TAG, "屏蔽" + adCount + "个广告,位置：" + i);
                adCount++;
                continue;
            }
            news.news_source = 10;
            // category is left empty for this source.
            news.category = "";
            news.id = item.id;
            // publish_time is turned into a Long and formatted with dateFormat as epoch
            // milliseconds.
            news.publish_time = dateFormat.format(Long.valueOf(item.publish_time));
            news.source = item.source_name;
            news.title = item.title;
            news.shareUrl = item.url;
            news.article_url = item.url;
            news.describe = item.title;
            news.cover_image_list = new ArrayList<NewsImageEntity>();
            List<HuanqiuThumbnails> thumbnailsList = item.thumbnails;
            // Thumbnails keep their reported width and height, where FwNewsAdapter sets both to 0.
            for (HuanqiuThumbnails thumbnails : thumbnailsList) {
                NewsImageEntity image = new NewsImageEntity();
                image.imgheight = thumbnails.height;
                image.imgwidth = thumbnails.width;
                image.src = thumbnails.url;
                news.cover_image_list.add(image);
            }
            news.isShowAll = requestEntity.isShowAll;
            news.isShowRecommend = requestEntity.isShowrecommend;
            newsList.add(news);
        }
        return newsList;
    }

    @Override
    public void release() {

    }
}

/*
 * Fetches pages of news over GET and converts them into News. fetchNews uses the request's
 * zaker_next_url when it is set, so later pages follow the link the server returned. Otherwise it
 * builds a first-page URL from the app id, the "for" value and a count of 20. ZakerNewsCallback
 * calls toNewsList, which stamps each item with the page's next_url so the caller can carry it
 * into the next request.
 */
package app.news.source;

import android.content.Context;
import android.text.TextUtils;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.NewsImageEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.zaker.ZakerData;
import com.ly.qrb.model.newssource.zaker.ZakerMedia;
import com.ly.qrb.model.newssource.zaker.ZakerNewsEntity;

import app.network.ApiClient;
import app.util.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZakerNewsAdapter extends NewsSourceAdapter {
    public static final String TAG = "ZakerNewsAdapter";

    public ZakerNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void prepareRequest(NewsRequestEntity entity) {

    }

    @Override
    public void fetchNews(NewsRequestEntity entity) {
        String url;
        // A null or empty next URL means this is a first-page request.
        if (!TextUtils.isEmpty(entity.zaker_next_url)) {
            url = entity.zaker_next_url;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("app_id", entity.zaker_appid);
            params.put("for", entity.zaker_sign);
            params.put("num", "20");
            // The query string is appended after "?", and the base comes from the qrb.server
            // property.
            url = System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/zaker/zaker/article_telecom.php?" + ParamUtils.buildQueryString(params);
        }
        ApiClient.getInstance(context).fetchAsync(url, new ZakerNewsCallback(this, entity));
    }

    @Override
    public void release() {

    }
    /**
     * A null data object, a null list or an empty list returns an empty list, never null. Each
     * entity's media list must not be null, because it is iterated without a check and no
     * exception is caught here.
     */
    List<News> toNewsList(ZakerData data, NewsRequestEntity entity){
        List<News> result = new ArrayList<>();
        if (data == null || data.list == null) {
            return result;
        }
        int newCount = data.list.size();
        if(newCount <= 0){
            return result;
        }
        for (int i=0;i<newCount;i++){
            ZakerNewsEntity zakerEntity = data.list.get(i);
            News news = new News();
            // Every item in one page carries the same next_url, taken from the page rather than
            // from the item.
            news.zaker_next_url = data.next_url;
            // The fixed source tag 9 marks items built by this adapter.
            news.news_source = 9;
            news.category = zakerEntity.category;
            news.id = zakerEntity.pk;
            news.publish_time = zakerEntity.date;
            news.source = zakerEntity.author_name;
            String title = zakerEntity.title;
            news.title = title;
            news.shareUrl = zakerEntity.url;
            news.article_url = zakerEntity.url;
            news.describe = title;
            news.cover_image_list = new ArrayList<>();
            for(ZakerMedia media : zakerEntity.media){
                NewsImageEntity img = new NewsImageEntity();
                // Width and height are set to 0, and only the image URL is filled.
                img.imgheight = 0;
                img.imgwidth = 0;
                img.src = media.m_url;
                news.cover_image_list.add(img);
            }
            news.isShowAll = entity.isShowAll;
            news.isShowRecommend = entity.isShowrecommend;
            result.add(news);
        }
        return result;
    }
}

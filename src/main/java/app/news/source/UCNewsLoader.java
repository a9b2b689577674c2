/*
 * Requests a page of UC news for one channel through the app's server and converts the reply into
 * News objects. fetchNews builds the channel URL plus a query of app name, device identifiers, app
 * version and access token, then hands the call to UCNewsCallback, which applies toNewsList to the
 * parsed response. prepareRequest and release do nothing, so no setup is needed before fetchNews.
 */
package app.news.source;

import android.content.Context;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.NewsImageEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.ucnews.UCNewsEntity;
import com.ly.qrb.model.newssource.ucnews.UCNewsListEntity;

import app.network.ApiClient;
import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.JsonUtil;
import app.util.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ：UCNews新闻头加载器
 */
public class UCNewsLoader extends NewsSourceAdapter {

    public UCNewsLoader(Context context) {
        super(context);
    }

    /**
     * 构建请求参数
     *
     * @param app          应用名称
     * @param access_token UC访问令牌
     */
    private String buildSignedQuery(String app, String access_token) {
        // No hash is computed here: the values go straight into the query, and any exception
        // returns an empty query.
        try {
            Map<String, String> signParams = new HashMap<String, String>();
            signParams.put("app", app);
            signParams.put("dn", DeviceUtils2.getUdid(context));
            signParams.put("fr", "android");
            signParams.put("ve", DeviceUtils2.getAppVersion(context));
            signParams.put("imei", DeviceUtils2.getImei(context));
            signParams.put("nt", "android");
            signParams.put("access_token", access_token);

            return ParamUtils.buildQueryString(signParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 对UC数据处理，返回News对象列表
     *
     * @param ucNewsListEntity 接口返回的新闻数据
     * @param entity           请求参数
     */
    List<News> toNewsList(UCNewsListEntity ucNewsListEntity, NewsRequestEntity entity) {
        List<News> newsList = new ArrayList<News>();
        try {
            // Item order comes from data.items; each item id is looked up in the data.articles
            // map, and that value is turned to text and parsed as a UCNewsEntity.
            for (UCNewsListEntity.UCItems item : ucNewsListEntity.data.items) {
                UCNewsEntity ucNewsEntity = JsonUtil.fromJson(String.valueOf(ucNewsListEntity.data.articles.get(item.id)), UCNewsEntity.class);
                // Item type 8 marks an ad: it is skipped unless native ads are allowed, and
                // otherwise labelled with the ad label below.
                if (!entity.isOriginAd) {// 是否显示原生广告
                    if (ucNewsEntity.item_type == 8) {
                        continue;
                    }
                }

                News newEntity = new News();
                newEntity.id = ucNewsEntity.id;
                newEntity.news_source = 2;
                newEntity.label = ucNewsEntity.item_type == 8 ? "广告" : "新闻";
                newEntity.publish_time = DateUtils.formatDateTime(ucNewsEntity.publish_time);//publish_time
                newEntity.source = ucNewsEntity.source_name;
                newEntity.title = ucNewsEntity.title;
                // The request's uc_url_extends is appended to the article URL, so the article and
                // share links are identical.
                newEntity.article_url = ucNewsEntity.url + entity.uc_url_extends;
                newEntity.shareUrl = ucNewsEntity.url + entity.uc_url_extends;
                // The title also serves as the description.
                newEntity.describe = ucNewsEntity.title;
                // A missing thumbnails list throws here and ends the batch.
                newEntity.small_img_count = ucNewsEntity.thumbnails.size();
                // Each thumbnail's url, width and height are copied into a NewsImageEntity, in
                // source order.
                List<NewsImageEntity> cover_image_list = new ArrayList<NewsImageEntity>();
                for (UCNewsEntity.Thumbnail thumbnail : ucNewsEntity.thumbnails) {
                    NewsImageEntity imageEntity = new NewsImageEntity();
                    imageEntity.src = thumbnail.url;
                    imageEntity.imgwidth = thumbnail.width;
                    imageEntity.imgheight = thumbnail.height;
                    cover_image_list.add(imageEntity);
                }
                newEntity.cover_image_list = cover_image_list;
                newEntity.isShowAll = entity.isShowAll;
                newEntity.isShowRecommend = entity.isShowrecommend;
                newsList.add(newEntity);
            }
        } catch (Exception e) {
            // Any exception stops the loop; items converted so far are still returned.
            e.printStackTrace();
        }
        return newsList;
    }

    @Override
    public void fetchNews(NewsRequestEntity entity) {

        // The {cid} placeholder in the path is replaced with the request's uc_category, so channel
        // 100 gives .../channel/100?.
        String initUrl = System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/uc/openiflow/openapi/v3/channel/{cid}?";
        initUrl = initUrl.replace("{cid}", entity.uc_category);
        StringBuffer buffer = new StringBuffer(initUrl);
        String signedQuery = buildSignedQuery(entity.uc_app_name, entity.uc_access_token);
        buffer.append(signedQuery);
        ApiClient apiClient = ApiClient.getInstance(context);
        // No separate parameter map is passed; everything travels in the query string.
        apiClient.fetchAsync(buffer.toString(), new UCNewsCallback(this, entity));
    }

    /**
     * No token step for UC; the access token comes in with the request entity.
     */
    @Override
    public void prepareRequest(NewsRequestEntity entity) {

    }

    @Override
    public void release() {

    }
}

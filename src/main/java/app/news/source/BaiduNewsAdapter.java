/*
 * Requests one page of news from a server endpoint and turns the reply into News items. fetchNews
 * builds a signed JSON body with buildRequestParams from the request's app id, token, page number
 * and category, then posts it with a BaiduNewsCallback that holds this adapter and the request.
 * That callback later calls parseNews on the reply's items and reports results or errors through
 * the inherited deliverResults, deliverMessageError and notifyError. prepareRequest and release do
 * nothing here.
 */
package app.news.source;

import android.content.Context;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.NewsImageEntity;
import com.ly.qrb.model.news.baidupara.BaiDuParamEntity;
import com.ly.qrb.model.news.baidupara.ContentParamsEntity;
import com.ly.qrb.model.news.baidupara.DataParaEntity;
import com.ly.qrb.model.news.baidupara.DeviceEntity;
import com.ly.qrb.model.news.baidupara.NetworkEntity;
import com.ly.qrb.model.news.baidupara.UdidEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.baidunews.BaiDuNewsEntity;

import app.network.ApiClient;
import app.util.DeviceUtils2;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaiduNewsAdapter extends NewsSourceAdapter {
    public BaiduNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void prepareRequest(NewsRequestEntity entity) {

    }

    @Override
    public void fetchNews(NewsRequestEntity entity) {


        // Integer.parseInt throws NumberFormatException for a null or non-numeric category id, and
        // it runs here, outside the try block of buildRequestParams, so nothing is posted in that
        // case.
        String paramstr = buildRequestParams(entity.baidu_appsid, entity.baidu_token, String.valueOf(entity.pageNo), Integer.parseInt(entity.baidu_categoryid));
        // The base URL comes from the qrb.server system property and falls back to a local
        // address. BaiduVideoAdapter posts to this same path, and the two request bodies differ
        // only in contentType. When building fails, paramstr is null and is passed on as is.
        ApiClient.getInstance(context).postJson(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/baidu/api/v2/data/list", paramstr, new BaiduNewsCallback(this,entity));

    }

    @Override
    public void release() {


    }

    /**
     * Returns the JSON body, or null if any step throws, because the catch only prints the stack
     * trace. The signed text is the timestamp, then the token, then the serialized data block. For
     * example, timestamp 1000 and token abc give "1000abc" followed by the data JSON. The same
     * dataPara object and timestamp are then placed in the envelope, so the server can rebuild the
     * same text from the body it receives.
     */
    private String buildRequestParams(String appsid, String token, String pageNum, int catId) {
        String result = null;
        try {
            long timestamp = System.currentTimeMillis();
            BaiDuParamEntity baiDuParamEntity = new BaiDuParamEntity();
            ContentParamsEntity cp = new ContentParamsEntity();
            // Page size is fixed at 20. pageIndex is parsed back from the string form of
            // entity.pageNo.
            cp.pageSize = 20;
            cp.pageIndex = Integer.parseInt(pageNum);
            cp.listScene = 0;
            // contentType is 0 here, while BaiduVideoAdapter sends 2 to the same endpoint.
            cp.contentType = 0;
            List<Integer> catIds = new ArrayList<>();
            // Only one category id is sent per request.
            catIds.add(catId);
            cp.catIds = catIds;
            NetworkEntity networkEntity = new NetworkEntity();
            networkEntity.ipv4 = NetworkUtils.getIpv4Address();
            networkEntity.operatorType = NetworkUtils.getMobileOperatorType(context);
            networkEntity.connectionType = NetworkUtils.getNetworkLevel(context);
            UdidEntity udidEntity = new UdidEntity();
            udidEntity.androidId = DeviceUtils2.getAndroidId(context);
            udidEntity.imei = DeviceUtils2.getImei(context);

            DeviceEntity deviceEntity = new DeviceEntity();
            // deviceType and osType are fixed strings and are not read from the device.
            deviceEntity.deviceType = "1";
            deviceEntity.osType = "1";
            deviceEntity.osVersion = DeviceUtils2.getOsVersion();
            deviceEntity.vendor = DeviceUtils2.getVendor();
            deviceEntity.model = DeviceUtils2.getModel();
            deviceEntity.udid = udidEntity;
            DataParaEntity dataPara = new DataParaEntity();
            dataPara.device = deviceEntity;
            dataPara.network = networkEntity;
            dataPara.contentParams = cp;


            //签名的方式时间戳+appToken+请求数据
            String signature = timestamp + token + JsonUtil.toJson(dataPara);
            Logger.debug("===============", "签名的部分，与说明做对比：" + signature);
            baiDuParamEntity.signature = SignUtils.sign(signature);
            // This must be the same timestamp that went into the signed text. Taking a fresh
            // currentTimeMillis here would give a value that no longer matches the signature.
            baiDuParamEntity.timestamp = timestamp;
            baiDuParamEntity.appsid = appsid;
            baiDuParamEntity.token = token;
            baiDuParamEntity.data = dataPara;
            // Serializes the whole envelope, including the data block that was serialized
            // separately for signing.
            result = JsonUtil.toJson(baiDuParamEntity);
            Logger.debug("=================", "百度参数：" + result);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * Keeps only items whose "type" is "news" and parses each item's "data" entry, which is a JSON
     * string, into a BaiDuNewsEntity. Items of other types are skipped, and so are items whose
     * data does not parse. A missing type becomes the text "null" and is skipped. Any exception
     * ends the loop, and the items built so far are returned. A null input list ends in the catch,
     * so the result is never null.
     */
    public List<News> parseNews(List<Map<String, Object>> newsObjects, NewsRequestEntity requestEntity) {
        List<News> newsList = new ArrayList<>();
        try {
            for (Map<String, Object> object : newsObjects) {
                if (!String.valueOf(object.get("type")).equals("news")) continue;
                News news = new News();
                BaiDuNewsEntity baiDuEntity = JsonUtil.fromJson((String) object.get("data"), BaiDuNewsEntity.class);
                if (baiDuEntity == null) {
                    continue;
                }
                news.id = baiDuEntity.id;
                // The fixed source tag 6 marks items built by this adapter.
                news.news_source = 6;
                news.publish_time = baiDuEntity.updateTime;
                String title = baiDuEntity.title;
                news.title = title;
                news.article_url = baiDuEntity.detailUrl;
                news.shareUrl = baiDuEntity.detailUrl;
                // The title also serves as the description, and detailUrl serves as both the
                // article URL and the share URL.
                news.describe = title;
                news.source = baiDuEntity.source;
                // Matches the size of cover_image_list built below, and is 0 when no image list is
                // present.
                news.small_img_count = baiDuEntity.images == null ? 0 : baiDuEntity.images.size();

                news.cover_image_list = new ArrayList<>();
                if (baiDuEntity.images != null) {
                    for (String url : baiDuEntity.images) {
                        NewsImageEntity img = new NewsImageEntity();
                        img.src = url;
                        news.cover_image_list.add(img);
                    }
                }
                // The display flags are copied from the request, so every item in one page carries
                // the same values.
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

}

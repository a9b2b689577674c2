/*
 * Requests one page of videos from the same server path as BaiduNewsAdapter and turns the reply
 * into Video items. fetchNews builds a signed JSON body with buildRequestParams, which differs
 * from the news version only in contentType 2 and its log text. It posts that body with a
 * BaiduVideoCallback holding this adapter and the request. The callback calls parseVideos with the
 * request's app id and recommend flag, then delivers results or errors through the inherited
 * adapter methods. prepareRequest and release do nothing.
 */
package app.news.source;

import android.content.Context;

import com.ly.qrb.model.news.baidupara.BaiDuParamEntity;
import com.ly.qrb.model.news.baidupara.ContentParamsEntity;
import com.ly.qrb.model.news.baidupara.DataParaEntity;
import com.ly.qrb.model.news.baidupara.DeviceEntity;
import com.ly.qrb.model.news.baidupara.NetworkEntity;
import com.ly.qrb.model.news.baidupara.UdidEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.baiduvideos.BaiDuVideoEntity;
import com.ly.qrb.model.videos.Video;

import app.network.ApiClient;
import app.util.DeviceUtils2;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaiduVideoAdapter extends NewsSourceAdapter {


    public BaiduVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void prepareRequest(NewsRequestEntity entity) {

    }

    @Override
    public void fetchNews(NewsRequestEntity entity) {
        // A null or non-numeric category id throws here, before any request is made.
        String paramstr = buildRequestParams(entity.baidu_appsid, entity.baidu_token,String.valueOf(entity.pageNo), Integer.parseInt(entity.baidu_categoryid));
        // A body that failed to build arrives as null and is posted unchanged.
        ApiClient.getInstance(context).postJson(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/src/baidu/api/v2/data/list",paramstr,new BaiduVideoCallback(this,entity));
    }

    @Override
    public void release() {

    }
    /**
     * Returns the JSON body, or null when any step throws. The signed text is the timestamp
     * followed by the token and then the data JSON. For example, timestamp 5 and token k give "5k"
     * followed by that JSON. The body carries the same timestamp, token and data, so the server
     * can rebuild this text.
     */
    private String buildRequestParams(String appsid, String token, String pageNum, int catId) {
        String result = null;
        try {
            long timestamp = System.currentTimeMillis();
            BaiDuParamEntity baiDuParamEntity = new BaiDuParamEntity();
            ContentParamsEntity cp = new ContentParamsEntity();
            cp.pageSize = 20;
            cp.pageIndex = Integer.parseInt(pageNum);
            cp.listScene = 0;
            // contentType 2 is the only field that differs from the body BaiduNewsAdapter builds.
            cp.contentType = 2;
            List<Integer> catIds = new ArrayList<>();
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
            baiDuParamEntity.signature = SignUtils.sign(signature);
            // Uses the timestamp variable that was signed, so the sent value and the signed value
            // stay equal.
            baiDuParamEntity.timestamp = timestamp;
            baiDuParamEntity.appsid = appsid;
            baiDuParamEntity.token = token;
            baiDuParamEntity.data = dataPara;
            result = JsonUtil.toJson(baiDuParamEntity);
            Logger.debug("=================", "百度 视频 参数：" + result);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }
    /**
     * Keeps only items whose "type" equals "video" and parses their "data" JSON string into a
     * BaiDuVideoEntity. A missing type or a null catInfo throws, which ends the loop and returns
     * the videos built so far. A null list yields an empty result.
     */
    List<Video> parseVideos(List<Map<String, Object>> videoObjects, String appid, boolean isRecommend) {
        List<Video> videoList = new ArrayList<Video>();
        try {
            for (Map<String, Object> object : videoObjects) {
                Video video = new Video();
                if (!object.get("type").equals("video")) continue;
                BaiDuVideoEntity baiDuVideoEntity = JsonUtil.fromJson((String) object.get("data"),BaiDuVideoEntity.class);
                if (baiDuVideoEntity == null) continue;
                // The fixed source tag 7 marks videos built by this adapter.
                video.video_source = 7;
                video.appid = appid;
                // category is the decimal text of catInfo.id.
                video.category = String.valueOf(baiDuVideoEntity.catInfo.id);
                video.cover = baiDuVideoEntity.thumbUrl;
                video.videoId = baiDuVideoEntity.id;
                video.publish_time = baiDuVideoEntity.updateTime;
                video.duration = baiDuVideoEntity.duration;
                video.playCnt = baiDuVideoEntity.playCounts;
                video.video_url = baiDuVideoEntity.detailUrl;
                video.title = baiDuVideoEntity.title;
                // The recommend flag comes from the caller. BaiduVideoCallback passes
                // entity.isShowrecommend.
                video.isShowRecommend = isRecommend;
                videoList.add(video);
            }
            return videoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoList;
    }
}

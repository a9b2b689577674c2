/*
 * Handles the reply to a video request for a YlVideoAdapter: the body is parsed as a
 * YILanVideoEntity and, on return code 200, its data is turned into a list by parseVideos and
 * delivered with the request's ad settings. An empty body, a null parse result, another return
 * code, an empty list or a read error each calls notifyError. Any other return code first reports
 * retmsg for the request's yl_category.
 */
package app.news.source;

import android.text.TextUtils;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.yilanvideo.YILanVideoEntity;

import app.manager.ResponseCallback;
import app.util.JsonUtil;

import okhttp3.Response;

import java.io.IOException;
import java.util.List;

/**
 * 忆蓝视频请求回调
 * 
 * @see ResponseCallback 响应监听
 */
public class YiLanVideoCallback implements ResponseCallback {

    private final YlVideoAdapter loader;
    private final NewsRequestEntity entity;

    public YiLanVideoCallback(YlVideoAdapter loader, NewsRequestEntity entity) {
        this.loader = loader;
        this.entity = entity;
    }

    @Override
    public void onFailure() {
        loader.notifyError();
    }

    @Override
    public void onResponse(Response response) {
        try {
            String result = response.body().string();
            if (!TextUtils.isEmpty(result)) {
                YILanVideoEntity videoEntity = JsonUtil.fromJson(result, YILanVideoEntity.class);
                if (videoEntity != null) {
                    if (videoEntity.retcode == 200) {
                        // parseVideos also receives the request's access key and category and the
                        // reply's logid; the raw List it returns is passed straight to
                        // deliverResults.
                        List videoList = loader.parseVideos(videoEntity.data, entity.yl_access_key, entity.yl_category, videoEntity.logid);
                        if (videoList != null && videoList.size() > 0) {
                            loader.deliverResults(videoList, entity.isAddAd, entity.adDistance);
                        } else {
                            loader.notifyError();
                        }
                    } else {
                        loader.deliverMessageError(entity.yl_category, videoEntity.retmsg);
                        loader.notifyError();
                    }
                } else {
                    loader.notifyError();
                }
            } else {
                loader.notifyError();
            }
        } catch (IOException e) {
            // A failed body read is treated like a network failure.
            e.printStackTrace();
            loader.notifyError();
        }

    }
}

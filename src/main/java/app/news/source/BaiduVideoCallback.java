/*
 * Handles the reply to a video request posted by BaiduVideoAdapter, in the same way the news
 * callback handles news. onResponse parses the body into BaiDuVideoListEntity. On code 200 it
 * builds videos with parseVideos, using the request's app id and recommend flag, and delivers
 * them. Otherwise it signals an error, and when the code is not 200 it first passes on the
 * category name and the server's message.
 */
package app.news.source;

import android.text.TextUtils;

import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.baiduvideos.BaiDuVideoListEntity;
import com.ly.qrb.model.videos.Video;

import app.manager.ResponseCallback;
import app.util.JsonUtil;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class BaiduVideoCallback implements ResponseCallback {
    public final BaiduVideoAdapter adapter;
    public final NewsRequestEntity entity;

    public BaiduVideoCallback(BaiduVideoAdapter adapter, NewsRequestEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onResponse(Response response) {
        try {
            String responseStr = response.body().string();
            // An empty body returns without reporting anything to the adapter.
            if (!TextUtils.isEmpty(responseStr)) {
                BaiDuVideoListEntity baiDuVideoListEntity = JsonUtil.fromJson(responseStr, BaiDuVideoListEntity.class);
                if (baiDuVideoListEntity == null) {
                    adapter.notifyError();
                    return;
                }
                if (200 == baiDuVideoListEntity.baseResponse.code) {
                    // The request's app id becomes the appid of each Video.
                    List<Video> videoList = adapter.parseVideos(baiDuVideoListEntity.items, entity.baidu_appsid, entity.isShowrecommend);

                    // A code-200 reply with zero usable videos counts as an error.
                    if (videoList != null && videoList.size() > 0) {
                        adapter.deliverResults(videoList,entity.isAddAd,entity.adDistance);
                    } else {
                        adapter.notifyError();
                    }

                } else {
                    adapter.deliverMessageError(entity.baidu_categoryName,baiDuVideoListEntity.baseResponse.msg);
                    adapter.notifyError();
                }
            }
        } catch (IOException e) {
            // A read failure on the body ends in the same error signal as onFailure.
            e.printStackTrace();
            adapter.notifyError();
        }
    }

    @Override
    public void onFailure() {
      adapter.notifyError();
    }
}

/*
 * Handles the HTTP result of a FwVideoAdapter request. It reads the body, decodes it as
 * FWNewsListEntity, and either delivers the parsed videos to the adapter's listener or signals an
 * error so the listener reloads. The request entity is kept so the ad flag, ad distance and
 * category travel with the response.
 */
package app.news.source;

import android.text.TextUtils;

import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.fwnews.FWNewsListEntity;
import com.ly.qrb.model.videos.Video;

import app.manager.ResponseCallback;
import app.util.JsonUtil;

import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class FwVideoCallback implements ResponseCallback {

    /**
     * The adapter receives both the parse call and the outcome. One callback is made per request.
     */
    public final FwVideoAdapter adapter;
    public final NewsRequestEntity requestEntity;

    public FwVideoCallback(FwVideoAdapter adapter, NewsRequestEntity requestEntity) {
        this.adapter = adapter;
        this.requestEntity = requestEntity;
    }

    @Override
    public void onFailure() {
        adapter.notifyError();
    }

    /**
     * An empty string, a null parse, a non-zero code or no videos each call notifyError. A
     * non-zero code first sends rs.msg with uc_category. An IOException is printed and also calls
     * notifyError.
     */
    @Override
    public void onResponse(Response response) {
        try {
            // OkHttp's string() reads and consumes the whole body, so it can be called only once
            // per response.
            String responseStr = response.body().string();
            if (!TextUtils.isEmpty(responseStr)) {
                FWNewsListEntity rs = JsonUtil.fromJson(responseStr, FWNewsListEntity.class);
                if (rs != null) {
                    if (rs.code == 0) {
                        List<Video> videoList = adapter.parseFwVideos(rs.data, requestEntity);
                        // parseFwVideos returns an empty list when the first row has a bad
                        // play_count, so that case also ends in a reload.
                        if (videoList != null && videoList.size() > 0) {
                            adapter.deliverResults(videoList, requestEntity.isAddAd, requestEntity.adDistance);
                        } else {
                            adapter.notifyError();
                        }
                    } else {
                        adapter.deliverMessageError(requestEntity.uc_category, rs.msg);
                        adapter.notifyError();
                    }
                } else {
                    adapter.notifyError();
                }
            } else {
                adapter.notifyError();
            }
        } catch (IOException e) {
            e.printStackTrace();
            adapter.notifyError();
        }
    }
}

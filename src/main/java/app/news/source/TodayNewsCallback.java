/*
 * Handles the news response for TodayNewsLoader. The body is decoded as TodayNewsListEntity, and
 * its ret code decides between delivering the converted list, preparing the request again, or
 * sending a message. Every path except ret 0 ends in notifyError, which asks the listener to
 * reload.
 */
package app.news.source;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.todaynews.TodayNewsListEntity;

import app.manager.ResponseCallback;
import app.util.JsonUtil;

import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class TodayNewsCallback implements ResponseCallback {

    public final TodayNewsLoader adapter;
    public final NewsRequestEntity requestEntity;

    public TodayNewsCallback(TodayNewsLoader adapter, NewsRequestEntity requestEntity) {
        this.adapter = adapter;
        this.requestEntity = requestEntity;
    }

    @Override
    public void onFailure() {
        adapter.notifyError();
    }

    @Override
    public void onResponse(Response response) {
        try {
            String responseStr = response.body().string();
            // There is no empty-body check before parsing; the string goes straight to JsonUtil.
            TodayNewsListEntity rs = JsonUtil.fromJson(responseStr, TodayNewsListEntity.class);
            if (rs != null) {
                if (rs.ret == 0) {
                    List<News> NewsList = adapter.toNewsList(rs.data, requestEntity);
                    // ret 0 delivers whatever toNewsList returns, with no check for an empty list.
                    adapter.deliverResults(NewsList, requestEntity.isAddAd, requestEntity.adDistance);
                } else if (rs.ret == 1) {
                    // ret 1 calls prepareRequest on the loader before the reload, and sends no
                    // message to the listener.
                    adapter.prepareRequest(requestEntity);
                    adapter.notifyError();
                } else {
                    // Errors here are tagged with today_category, not uc_category.
                    adapter.deliverMessageError(requestEntity.today_category, rs.msg);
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

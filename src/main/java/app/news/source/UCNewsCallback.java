/*
 * Handles the response to a UC news request made by UCNewsLoader.fetchNews: the body is parsed as
 * a UCNewsListEntity, converted with the owner's toNewsList and delivered with the request's ad
 * settings. An empty body, a null parse result, a non-zero status, an empty converted list or a
 * read failure each ends in owner.notifyError. A non-zero status also reports the server message
 * for the request's category first.
 */
package app.news.source;

import android.text.TextUtils;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.ucnews.UCNewsListEntity;

import app.manager.ResponseCallback;
import app.util.JsonUtil;

import okhttp3.Response;

import java.io.IOException;
import java.util.List;

/**
 * UC头条请求返回回调
 * 
 * @see ResponseCallback 响应监听
 */
public class UCNewsCallback implements ResponseCallback {

    private final UCNewsLoader owner;
    private final NewsRequestEntity entity;

    public UCNewsCallback(UCNewsLoader owner, NewsRequestEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onFailure() {
        owner.notifyError();
    }

    @Override
    public void onResponse(Response response) {
        try {
            String result = response.body().string();
            if (!TextUtils.isEmpty(result)) {
                UCNewsListEntity newsListEntity = JsonUtil.fromJson(result, UCNewsListEntity.class);
                if (newsListEntity != null) {
                    // Status 0 is success; any other value comes with a message from the server.
                    if (newsListEntity.status == 0) {
                        List<News> newsList = owner.toNewsList(newsListEntity, entity);
                        if (newsList != null && newsList.size() > 0) {
                            // Forwards the request's isAddAd and adDistance unchanged.
                            owner.deliverResults(newsList, entity.isAddAd, entity.adDistance);
                        } else {
                            owner.notifyError();
                        }
                    } else {
                        owner.deliverMessageError(entity.uc_category, newsListEntity.message);
                        owner.notifyError();
                    }
                } else {
                    owner.notifyError();
                }
            } else {
                owner.notifyError();
            }
        } catch (IOException e) {
            // A failed body read is treated like a network failure.
            e.printStackTrace();
            owner.notifyError();
        }
    }
}

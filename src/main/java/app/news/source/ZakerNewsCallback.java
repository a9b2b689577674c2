/*
 * Handles replies to ZakerNewsAdapter requests. onResponse parses the body into
 * ZakerNewsListEntity. When stat is 1, it converts the data with toNewsList and delivers the list
 * if it is not empty. Every other outcome, including an empty body, signals an error.
 */
package app.news.source;

import android.text.TextUtils;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.zaker.ZakerNewsListEntity;

import app.manager.ResponseCallback;
import app.util.JsonUtil;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class ZakerNewsCallback implements ResponseCallback {
    public final ZakerNewsAdapter adapter;
    public final NewsRequestEntity entity;

    public ZakerNewsCallback(ZakerNewsAdapter zakerNewsAdapter, NewsRequestEntity newsRequestEntity) {
        adapter = zakerNewsAdapter;
        entity = newsRequestEntity;
    }

    @Override
    public void onResponse(Response response) {
        try {
            String responseStr = response.body().string();
            if (!TextUtils.isEmpty(responseStr)) {
                ZakerNewsListEntity newsListEntity = JsonUtil.fromJson(responseStr, ZakerNewsListEntity.class);
                if (newsListEntity != null) {
                    if (newsListEntity.stat == 1) {
                        List<News> newsList = adapter.toNewsList(newsListEntity.data, entity);
                        // A page with no items counts as an error.
                        if (newsList != null && newsList.size() > 0) {
                            adapter.deliverResults(newsList,entity.isAddAd,entity.adDistance);
                        } else {
                            adapter.notifyError();
                        }
                    } else {
                        // A stat other than 1 reports uc_category with an empty message before the
                        // error signal.
                        adapter.deliverMessageError(entity.uc_category,"");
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

    @Override
    public void onFailure() {
        adapter.notifyError();
    }
}

/*
 * Handles the reply to a news request posted by BaiduNewsAdapter and reports back through that
 * adapter. onResponse reads and parses the body. On code 200 it turns the items into News with
 * parseNews and delivers them. Every other outcome ends in notifyError, and a non-200 code first
 * sends the category name and the server's message through deliverMessageError.
 */
package app.news.source;

import android.text.TextUtils;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.baidunews.BaiDuNewsListEntity;

import app.manager.ResponseCallback;
import app.util.JsonUtil;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class BaiduNewsCallback implements ResponseCallback {
    public final BaiduNewsAdapter adapter;
    public final NewsRequestEntity entity;

    public BaiduNewsCallback(BaiduNewsAdapter adapter, NewsRequestEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onResponse(Response response) {
        try {
            String responseStr = response.body().string();
            // An empty body leaves the method without calling the adapter, so neither a result nor
            // an error is reported for it.
            if (!TextUtils.isEmpty(responseStr)) {
                BaiDuNewsListEntity baiDuNewsListEntity = JsonUtil.fromJson(responseStr, BaiDuNewsListEntity.class);
                if (baiDuNewsListEntity == null) {
                    adapter.notifyError();
                    return;
                }
                if (200 == baiDuNewsListEntity.baseResponse.code) {
                    List<News> newsList = adapter.parseNews(baiDuNewsListEntity.items, entity);
                    // A code-200 reply with no usable news items is treated as an error.
                    if (newsList != null && newsList.size() > 0) {
                        adapter.deliverResults(newsList,entity.isAddAd,entity.adDistance);
                    } else {
                        adapter.notifyError();
                    }

                } else {
                    adapter.deliverMessageError(entity.baidu_categoryName,baiDuNewsListEntity.baseResponse.msg);
                    adapter.notifyError();
                }
            }

        } catch (IOException e) {
            // A failure while reading the body is reported the same way as a transport failure.
            e.printStackTrace();
            adapter.notifyError();
        }
    }

    @Override
    public void onFailure() {

        adapter.notifyError();
    }
}

/*
 * Handles a JSON news reply for WifiNewsAdapter. When stat is 1, it converts data with
 * parseWifiNews and delivers the list. Any other stat sends the request's east_category with the
 * fixed message "onFailed", then signals the error. A body that fails to parse, or a read failure,
 * only signals the error.
 */
package app.news.source;

import android.text.TextUtils;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.eastnews.EastNewsListEntity;

import app.manager.ResponseCallback;
import app.util.JsonUtil;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class EastNewsCallback implements ResponseCallback {
    public final WifiNewsAdapter adapter;
    public final NewsRequestEntity entity;

    public EastNewsCallback(WifiNewsAdapter adapter, NewsRequestEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onResponse(Response response) {
        try {
            String responseStr = response.body().string();
            // An empty body leaves without reporting a result or an error.
            if (!TextUtils.isEmpty(responseStr)) {
                EastNewsListEntity wifiNews = JsonUtil.fromJson(responseStr, EastNewsListEntity.class);
                if (wifiNews != null) {
                    if (wifiNews.stat == 1) {
                        List<News> newsList = adapter.parseWifiNews(wifiNews.data, entity);
                        // This list goes to deliverResults without a null or empty check. An empty
                        // page is therefore delivered, not turned into notifyError as in the other
                        // callbacks.
                        adapter.deliverResults(newsList, entity.isAddAd, entity.adDistance);
                    } else {
                        adapter.deliverMessageError(entity.east_category, "onFailed");
                        adapter.notifyError();
                    }
                } else {
                    adapter.notifyError();
                }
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

/*
 * Handles the HTTP result of a HuanqiuNewsAdapter request. The body is decoded as a
 * HuanqiuResponse through a named TypeToken, and the nested data.data is handed to
 * parseHuanqiuNews. A non-empty list goes to the listener with the request's ad flag and spacing.
 * Every other outcome ends in notifyError, which makes the listener reload.
 */
package app.news.source;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.huanqiu.HuanqiuResponse;

import app.manager.ResponseCallback;
import app.util.JsonUtil;

import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class HuanqiuCallback implements ResponseCallback {
    public final HuanqiuNewsAdapter adapter;
    public final NewsRequestEntity requestEntity;

    public HuanqiuCallback(HuanqiuNewsAdapter adapter, NewsRequestEntity requestEntity) {
        this.adapter = adapter;
        this.requestEntity = requestEntity;
    }

    @Override
    public void onResponse(Response response) {
        try {
            String responseStr = response.body().string();
            if (!TextUtils.isEmpty(responseStr)) {
                TypeToken<HuanqiuResponse> typeToken = new HuanqiuResponseTypeToken(this);
                HuanqiuResponse rs = JsonUtil.fromJson(responseStr, typeToken);
                if (rs != null) {
                    // Success here is res equal to 1, not a code of 0 as in the fw callbacks. Any
                    // other value sends an empty message tagged with uc_category before the
                    // reload.
                    if (rs.res == 1) {
                        // Assumes rs.data is present whenever res is 1.
                        List<News> newsList = adapter.parseHuanqiuNews(rs.data.data, requestEntity);
                        if (newsList != null && newsList.size() > 0) {
                            adapter.deliverResults(newsList, requestEntity.isAddAd, requestEntity.adDistance);
                        } else {
                            adapter.notifyError();
                        }
                    } else {
                        adapter.deliverMessageError(requestEntity.uc_category, "");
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

    /**
     * A transport failure ends the same way as a bad body: a reload with no message.
     */
    @Override
    public void onFailure() {
        adapter.notifyError();
    }
}

/*
 * Handles the HTTP result of a FwNewsAdapter request. The body is decoded as FWNewsListEntity, and
 * its data rows are passed to parseFwNews. A non-empty list reaches the listener with the
 * request's ad flag and spacing. Every other outcome, including a transport failure, ends in a
 * reload.
 */
package app.news.source;

import android.text.TextUtils;

import com.ly.qrb.model.news.News;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.newssource.fwnews.FWNewsListEntity;

import app.manager.ResponseCallback;
import app.util.JsonUtil;

import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class WifiNewsCallback implements ResponseCallback {

    /**
     * Typed to FwNewsAdapter because parseFwNews is called on it directly.
     */
    public final FwNewsAdapter adapter;
    public final NewsRequestEntity requestEntity;

    public WifiNewsCallback(FwNewsAdapter adapter, NewsRequestEntity requestEntity) {
        this.adapter = adapter;
        this.requestEntity = requestEntity;
    }

    @Override
    public void onFailure() {
        adapter.notifyError();
    }

    /**
     * An empty string, a null parse, a non-zero code or an empty parsed list each end in
     * notifyError. A non-zero code first sends rs.msg with uc_category. An IOException is
     * printed and then ends in notifyError.
     */
    @Override
    public void onResponse(Response response) {
        try {
            String responseStr = response.body().string();
            if (!TextUtils.isEmpty(responseStr)) {
                FWNewsListEntity rs = JsonUtil.fromJson(responseStr, FWNewsListEntity.class);
                if (rs != null) {
                    if (rs.code == 0) {
                        List<News> NewsList = adapter.parseFwNews(rs.data, requestEntity);
                        // A response with code 0 still reloads when no rows survive parsing, for
                        // example when every row has a data_type other than 0 or 1.
                        if (NewsList != null && NewsList.size() > 0) {
                            adapter.deliverResults(NewsList, requestEntity.isAddAd, requestEntity.adDistance);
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

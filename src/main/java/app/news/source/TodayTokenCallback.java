/*
 * Receives a token response for TodayNewsLoader. When ret is 0, it writes the local receive time
 * in milliseconds into timestamp and stores the entity as JSON in preferences under
 * TODAY_ACCESS_TOKEN.
 */
package app.news.source;

import com.ly.qrb.model.newssource.todaynews.TodayTokenEntity;

import app.manager.ResponseCallback;
import app.util.JsonUtil;
import app.util.PrefsHelper;

import okhttp3.Response;

import java.io.IOException;

public class TodayTokenCallback implements ResponseCallback {

    public final TodayNewsLoader adapter;

    public TodayTokenCallback(TodayNewsLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure() {
        adapter.notifyError();
    }

    @Override
    public void onResponse(Response response) {
        try {
            String responseStr = response.body().string();
            TodayTokenEntity rs = JsonUtil.fromJson(responseStr, TodayTokenEntity.class);
            // A body that does not parse returns quietly, and the listener is not told.
            if (rs == null) return;
            if (rs.ret == 0) {
                rs.timestamp = System.currentTimeMillis();
                PrefsHelper.putValue(adapter.context, "TODAY_ACCESS_TOKEN", JsonUtil.toJson(rs));
            }
        } catch (IOException e) {
            // Unlike onFailure, a read error here only prints and does not notify the listener.
            e.printStackTrace();
        }
    }
}

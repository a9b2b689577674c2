package app.manager;

import android.text.TextUtils;

import com.ly.qrb.model.SearchEntity;

import app.callback.HotWordsCallback;
import app.util.JsonUtil;

import i.U;

public final class SearchResponseHandler implements ResponseCallback {
    public final HotWordsCallback listener;

    public SearchResponseHandler(HotWordsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(U response) {
        try {
            String body = response.a().string();
            if (!TextUtils.isEmpty(body)) {
                SearchEntity data = JsonUtil.fromJson(body, SearchEntity.class);
                if (data.getCode() == 0 && listener != null) {
                    listener.onHotWords(data.getData());
                }
            } else if (listener != null) {
                listener.onHotWords(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onHotWords(null);
            }
        }
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            listener.onHotWords(null);
        }
    }
}

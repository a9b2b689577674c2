/*
 * Turns an HTTP response into a hot-word list for a HotWordsCallback. The body is parsed as a
 * SearchEntity, and its data is delivered when code is 0. An empty body, a nonzero code, a thrown
 * exception or a transport failure delivers null instead. The listener may be null, in which case
 * nothing is delivered.
 */
package app.manager;

import android.text.TextUtils;

import com.ly.qrb.model.SearchEntity;

import app.callback.HotWordsCallback;
import app.util.JsonUtil;

import okhttp3.Response;

public final class SearchResponseHandler implements ResponseCallback {
    public final HotWordsCallback listener;

    public SearchResponseHandler(HotWordsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Response response) {
        try {
            String body = response.body().string();
            if (!TextUtils.isEmpty(body)) {
                SearchEntity data = JsonUtil.fromJson(body, SearchEntity.class);
                if (listener != null) {
                    listener.onHotWords(data.getCode() == 0 ? data.getData() : null);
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

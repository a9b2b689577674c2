/*
 * Receives a hot-word list; SearchResponseHandler passes null when loading or parsing fails.
 */
package app.callback;

import com.ly.qrb.model.HotWordEntity;

import java.util.List;

public interface HotWordsCallback {
    void onHotWords(List<HotWordEntity> list);
}

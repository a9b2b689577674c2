/*
 * Receives loaded hot words for a hot word row, keeping them on the holder and binding them to its
 * views.
 */
package app.news.adapter.listener;

import com.ly.qrb.model.HotWordEntity;
import com.ly.qrb.model.news.News;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

import app.callback.HotWordsCallback;

import java.util.List;

public class HotWordLoadCallback implements HotWordsCallback {
    public final ChannlAdapter adapter;
    public final ChannlAdapter.HotWordViewHolder holder;
    public final News news;

    public HotWordLoadCallback(ChannlAdapter adapter, ChannlAdapter.HotWordViewHolder holder, News news) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
    }

    @Override
    public void onHotWords(List<HotWordEntity> words) {
        // A null list is ignored; an empty list is still stored and bound, and it still sets the
        // news entry's adObj to true.
        if (words != null) {
            holder.hotWords = words;
            holder.bindHotWords(words);
            news.adObj = true;
        }
    }
}

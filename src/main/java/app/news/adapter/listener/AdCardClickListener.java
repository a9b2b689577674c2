/*
 * Forwards a throttled tap on an ad card row to the adapter's ad click listener, first as an ad
 * card event with the entity and then as a news click with the row's current position.
 */
package app.news.adapter.listener;

import android.view.View;

import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.model.news.News;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

import app.callback.ThrottledClickListener;

public class AdCardClickListener extends ThrottledClickListener {
    public final ChannlAdapter adapter;
    public final AdCardEntity entity;
    public final News news;
    public final ChannlAdapter.AdCardJumpHolder holder;

    public AdCardClickListener(ChannlAdapter adapter, AdCardEntity entity, News news, ChannlAdapter.AdCardJumpHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.news = news;
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(View v) {
        // The listener is looked up at click time, so a tap made before one is set does nothing.
        if (ChannlAdapter.getAdClickListener(adapter) != null) {
            ChannlAdapter.getAdClickListener(adapter).onAdCard(entity);
            ChannlAdapter.getAdClickListener(adapter).onNewsClick(news, holder.getAdapterPosition());
        }
    }
}

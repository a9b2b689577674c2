/*
 * Handles clicks on a reward ad card through the onThrottledClick hook of its base class. When the
 * adapter exposes an ad click listener, it reports the card entity first and then the news item
 * with the holder's position.
 */
package app.news.adapter.listener;

import android.view.View;

import app.callback.ThrottledClickListener;

import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.model.news.News;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

public class AdCardRewardClickListener extends ThrottledClickListener {

    public final ChannlAdapter adapter;
    public final AdCardEntity entity;
    public final News news;
    public final ChannlAdapter.AdCardRewardHolder holder;

    public AdCardRewardClickListener(ChannlAdapter adapter, AdCardEntity entity, News news, ChannlAdapter.AdCardRewardHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.news = news;
        this.holder = holder;
    }


    @Override
    public void onThrottledClick(View v) {
        if (ChannlAdapter.getAdClickListener(adapter) != null) {
            ChannlAdapter.getAdClickListener(adapter).onAdCard(entity);
            // The position is read from the holder at click time rather than fixed at bind time,
            // so it follows the row if items moved after binding.
            ChannlAdapter.getAdClickListener(adapter).onNewsClick(news, holder.getAdapterPosition());
        }
    }
}

/*
 * Handles a click on a news item by telling the adapter's news listener the stored position and
 * item, then sending a request for each of the item's click_url entries through the ApiClient
 * instance.
 */
package app.news.adapter.listener;

import android.view.View;

import com.ly.qrb.model.news.News;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

import app.network.ApiClient;

public class NewsClickListener implements View.OnClickListener {

    public final ChannlAdapter adapter;
    /**
     * Captured at construction, so it is the position at bind time, not the row's position when
     * clicked.
     */
    public final int position;
    public final News news;

    public NewsClickListener(ChannlAdapter adapter, int position, News news) {
        this.adapter = adapter;
        this.position = position;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        if (ChannlAdapter.getNewsListener(adapter) != null) {
            ChannlAdapter.getNewsListener(adapter).onNewsAt(position, news);
            // A null click_url list skips the requests; with no news listener set, neither the
            // callback nor any request runs.
            if (news.click_url != null)
                for (String url : news.click_url) {
                    ApiClient.getInstance(ChannlAdapter.getContext(adapter)).fetch(url);
                }
        }
    }
}

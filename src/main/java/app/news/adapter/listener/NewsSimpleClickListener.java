/*
 * Passes a click on a news item to the adapter's news listener with the position and item given at
 * construction. It sends no click_url requests, and it does nothing when no listener is set.
 */
package app.news.adapter.listener;

import android.view.View;

import com.ly.qrb.model.news.News;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

public class NewsSimpleClickListener implements View.OnClickListener {

    public final ChannlAdapter adapter;
    public final int position;
    public final News news;

    public NewsSimpleClickListener(ChannlAdapter adapter, int position, News news) {
        this.adapter = adapter;
        this.position = position;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        if (ChannlAdapter.getNewsListener(adapter) != null) {
            // The position is the one stored at bind time, so it is not refreshed if the list
            // shifts before the click.
            ChannlAdapter.getNewsListener(adapter).onNewsAt(position, news);
        }
    }
}

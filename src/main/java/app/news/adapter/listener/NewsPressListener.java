/*
 * Reports a click on a news item to the adapter's news listener with its stored position and item,
 * then fetches each of the item's click_url addresses through the ApiClient instance.
 */
package app.news.adapter.listener;

import android.view.View;

import com.ly.qrb.model.news.News;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

import app.network.ApiClient;

public class NewsPressListener implements View.OnClickListener {

    public final ChannlAdapter adapter;
    public final int position;
    public final News news;

    public NewsPressListener(ChannlAdapter adapter, int position, News news) {
        this.adapter = adapter;
        this.position = position;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        if (ChannlAdapter.getNewsListener(adapter) != null) {
            ChannlAdapter.getNewsListener(adapter).onNewsAt(position, news);
            // Requests run only after the listener call and only if click_url is non-null; with no
            // news listener the whole click does nothing.
            if (news.click_url != null)
                for (String url : news.click_url) {
                    ApiClient.getInstance(ChannlAdapter.getContext(adapter)).fetch(url);
                }
        }
    }
}

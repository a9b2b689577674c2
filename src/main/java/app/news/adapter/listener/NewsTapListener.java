/*
 * Handles a tap on a news item by calling the adapter's news listener with the stored position and
 * item. It then fetches each address in the item's click_url list through the ApiClient instance.
 */
package app.news.adapter.listener;

import android.view.View;

import com.ly.qrb.model.news.News;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

import app.network.ApiClient;

public class NewsTapListener implements View.OnClickListener {

    public final ChannlAdapter adapter;
    public final int position;
    public final News news;

    public NewsTapListener(ChannlAdapter adapter, int position, News news) {
        this.adapter = adapter;
        this.position = position;
        this.news = news;
    }


    @Override
    public void onClick(View v) {
        if (ChannlAdapter.getNewsListener(adapter) != null) {
            ChannlAdapter.getNewsListener(adapter).onNewsAt(position, news);
            // Skipped when click_url is null; when no news listener is set, neither the callback
            // nor the fetches happen.
            if (news.click_url != null)
                for (String url : news.click_url) {
                    ApiClient.getInstance(ChannlAdapter.getContext(adapter)).fetch(url);
                }
        }
    }
}

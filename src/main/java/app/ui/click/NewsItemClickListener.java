/*
 * Reacts to a tap on a NewsDetialAdapter news item. If the adapter's ad listener exists, it gets
 * the item's position and News, and every non-empty click_url is fetched through ApiClient. Items
 * labelled "广告" log an analytics event regardless of the listener.
 */
package app.ui.click;

import android.text.TextUtils;
import android.view.View;

import app.network.ApiClient;

import com.ly.qrb.model.news.News;
import com.ly.qrb.view.adapter.NewsDetialAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * NewsDetialAdapter 新闻项 OnClickListener 实现
 */
public class NewsItemClickListener implements View.OnClickListener {
    public final NewsDetialAdapter adapter;
    public final int position;
    public final News news;

    public NewsItemClickListener(NewsDetialAdapter adapter, int position, News news) {
        this.adapter = adapter;
        this.position = position;
        this.news = news;
    }

    @Override
    public void onClick(View view) {
        if (NewsDetialAdapter.getAdListener(adapter) != null) {
            NewsDetialAdapter.getAdListener(adapter).onNewsAt(position, news);
            // With a null click_url list no URL is fetched, and blank entries in the list are
            // passed over.
            if (news.click_url != null) {
                for (String url : news.click_url) {
                    if (!TextUtils.isEmpty(url)) {
                        ApiClient.getInstance(NewsDetialAdapter.getContext(adapter)).fetch(url);
                    }
                }
            }
        }
        if (TextUtils.equals("广告", news.label)) {
            MobclickAgent.onEvent(NewsDetialAdapter.getContext(adapter), 
                "duanxinwenxiangguantuijianguanggao");
        }
    }
}

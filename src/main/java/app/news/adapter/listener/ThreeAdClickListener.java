/*
 * Handles a click on an ad row. It may report a reward result to the adapter's hot-word listener,
 * and it logs an analytics event for three ad keys on a first click. It then passes the click to
 * the holder's ad model, sends a process broadcast and logs a tab event.
 */
package app.news.adapter.listener;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.news.ChannlAdapter;
import com.umeng.analytics.MobclickAgent;

import app.util.AnalyticsLogger;

public class ThreeAdClickListener implements View.OnClickListener {

    public final ChannlAdapter adapter;
    public final ChannlAdapter.ThreeAdViewHolder holder;
    public final int position;

    public ThreeAdClickListener(ChannlAdapter adapter, ChannlAdapter.ThreeAdViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no ad model bound to the holder, the click is ignored completely, including the
        // broadcast and logging below.
        if (holder.adModel == null) {
            return;
        }
        String ad_key = ChannlAdapter.getNewsList(adapter).get(position).ad_key;
        // The reward callback needs three conditions: the ad was not clicked yet, the red-packet
        // hint is visible, and a hot-word listener is set. The middle argument is 2 for key
        // UW8V0B, 4 for UW8D0T and 6 for any other key, including null.
        if (!holder.adModel.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE
                && ChannlAdapter.getHotWordListener(adapter) != null) {
            ChannlAdapter.getHotWordListener(adapter).onResult(
                    holder.adModel.isApp(),
                    TextUtils.equals("UW8V0B", ad_key) ? 2 :
                            TextUtils.equals("UW8D0T", ad_key) ? 4 : 6,
                    holder.adModel.getAdModel().getNa());
        }
        // Both isClick checks run before onClick below, so they see the state from before this
        // click.
        if (!holder.adModel.isClick()) {
            if (TextUtils.equals("UW8V0B", ad_key) || TextUtils.equals("UW8D0T", ad_key) || TextUtils.equals("UW8T08", ad_key)) {
                MobclickAgent.onEvent(ChannlAdapter.getContext(adapter), "guanggaodianji");
            }
        }
        holder.adModel.onClick(v);
        TaoApplication.getInstance().sendProcessBroadcast();
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "6", -1);
    }
}

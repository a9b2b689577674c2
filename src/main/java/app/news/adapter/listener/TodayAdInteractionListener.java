/*
 * Reacts to clicks reported by the ad SDK for a native ad row. The row's index is read from the
 * clicked view's tag to find the adapter's NativeAdModel. When the ad model exists, the listener
 * may report a reward to the hot-word listener, then logs a tab event, forwards the click to the
 * model and sends a process broadcast.
 */
package app.news.adapter.listener;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.news.ChannlAdapter;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.util.AnalyticsLogger;

public class TodayAdInteractionListener implements TTNativeAd.AdInteractionListener {

    public final ChannlAdapter adapter;
    public final ChannlAdapter.TodayAdViewHolder holder;

    public TodayAdInteractionListener(ChannlAdapter adapter, ChannlAdapter.TodayAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Show events are ignored here; only onAdClicked acts, and onAdCreativeClick below is empty as
     * well.
     */
    @Override
    public void onAdShow(TTNativeAd ad) {

    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if (null != ad) {
            // The view's tag must hold the row index as an Integer; the (int) cast unboxes it, so
            // a missing tag throws NullPointerException. The row's adObj must be a NativeAdModel
            // or the cast fails.
            NativeAdModel adObj = (NativeAdModel) ChannlAdapter.getNewsList(adapter).get((int) view.getTag()).adObj;
            if (adObj != null) {
                // Reward is reported only for a not-yet-clicked ad with the red-packet hint
                // visible and a hot-word listener set. Key UW8V0B maps to 2, UW8D0T to 4, and any
                // other key to 6.
                if (!adObj.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE
                        && ChannlAdapter.getHotWordListener(adapter) != null) {
                    String ad_key = ChannlAdapter.getNewsList(adapter).get((int) view.getTag()).ad_key;
                    ChannlAdapter.getHotWordListener(adapter).onResult(adObj.isApp(), TextUtils.equals("UW8V0B", ad_key) ? 2 : TextUtils.equals("UW8D0T", ad_key) ? 4 : 6, adObj.getAdModel().getNa());
                }
                AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "6", -1);
                adObj.onClick(view);
                TaoApplication.getInstance().sendProcessBroadcast();
            }
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {

    }
}

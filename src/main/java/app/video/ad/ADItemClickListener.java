/*
 * Click handler for an ad item in the video list. When an ad is bound, it first reports to the
 * adapter's ad callback, but only if the ad is not yet clicked and its red-packet hint is showing.
 * It then forwards the click to the ad model, sends a process broadcast, and records the click
 * both as a MobclickAgent event and through the analytics logger.
 */
package app.video.ad;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.video.VideoAdapter;
import com.umeng.analytics.MobclickAgent;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.util.AnalyticsLogger;

public class ADItemClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.ADItemViewHolder holder;
    public final int position;

    public ADItemClickListener(VideoAdapter adapter, VideoAdapter.ADItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NativeAdModel ad = holder.ad;
        if (ad == null) {
            return;
        }

        // Both conditions are checked before ad.onClick runs below.
        if (!ad.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
            if (VideoAdapter.getAdCallback(adapter) != null) {
                // The string form of the list item at this row decides whether code 7 or 8 goes to
                // the callback.
                boolean isUWP = TextUtils.equals("UWP603", adapter.items.get(position).toString());
                VideoAdapter.getAdCallback(adapter).onResult(ad.isApp(), isUWP ? 7 : 8, ad.getAdModel().getNa());
            }
        }
        ad.onClick(v);
        TaoApplication.getInstance().sendProcessBroadcast();
        MobclickAgent.onEvent(adapter.context, "duanshipindatuguanggao");
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 2, "3", -1);
    }
}

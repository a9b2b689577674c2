/*
 * Click handler for a large-image ad row, following the same steps as the list ad click listener.
 * It skips the click if no ad is bound. If the ad is unclicked and its red-packet hint is visible,
 * it reports to the adapter's ad callback with code 7 or 8. It then forwards the click, sends the
 * process broadcast and logs to the analytics logger. It sends no MobclickAgent event.
 */
package app.video.ad;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.video.VideoAdapter;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.util.AnalyticsLogger;

public class LargeAdClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.LargeAdViewHolder holder;
    public final int position;

    public LargeAdClickListener(VideoAdapter adapter, VideoAdapter.LargeAdViewHolder holder, int position) {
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

        if (!ad.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
            if (VideoAdapter.getAdCallback(adapter) != null) {
                boolean isUWP = TextUtils.equals("UWP603", adapter.items.get(position).toString());
                VideoAdapter.getAdCallback(adapter).onResult(ad.isApp(), isUWP ? 7 : 8, ad.getAdModel().getNa());
            }
        }
        ad.onClick(v);
        TaoApplication.getInstance().sendProcessBroadcast();
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 2, "3", -1);
    }
}

/*
 * Click hook registered with the TTNativeAd SDK for an ad item view. It finds the ad model through
 * the clicked view's tag, which serves both as the nativeAds key and as the items index. It then
 * runs the same report, click, broadcast and analytics steps as the plain click listener, but
 * passes code 9 or 10 instead of 7 or 8. Creative clicks and show events are ignored.
 */
package app.video.ad;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.video.VideoAdapter;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.util.AnalyticsLogger;

public class ADItemInteractionListener implements TTNativeAd.AdInteractionListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.ADItemViewHolder holder;

    public ADItemInteractionListener(VideoAdapter adapter, VideoAdapter.ADItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd nativeAd) {
        if(nativeAd==null) {
            return;
        }
        // A view without a registered ad finds no model, and the click is then ignored entirely.
        NativeAdModel adModel = adapter.nativeAds.get(view.getTag());
        if (adModel != null) {

            if (!adModel.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
                if (VideoAdapter.getAdCallback(adapter) != null) {
                    // The tag is parsed from its string form back to an int, and that int is used
                    // as the list index.
                    boolean isUWP = TextUtils.equals("UWP603", String.valueOf(adapter.items.get(Integer.valueOf(view.getTag().toString()).intValue())));
                    VideoAdapter.getAdCallback(adapter).onResult(adModel.isApp(), isUWP ? 9 : 10, adModel.getAdModel().getNa());
                }
            }
            adModel.onClick(view);
            TaoApplication.getInstance().sendProcessBroadcast();
            AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 2, "3", -1);
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
    }

    @Override
    public void onAdShow(TTNativeAd nativeAd) {
    }
}

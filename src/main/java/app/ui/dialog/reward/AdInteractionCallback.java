/*
 * Handles ad SDK interaction events for a native ad shown in a reward view holder. Only a click
 * does anything here. It reports a rewarded click when the ad has not yet been clicked and the red
 * packet hint is visible. It then passes the click to the ad model, sends the process broadcast
 * and calls the holder listener's onFirst().
 */
package app.ui.dialog.reward;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.BaseRewardViewHolder;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

public class AdInteractionCallback implements TTNativeAd.AdInteractionListener {
    public final BaseRewardViewHolder holder;
    public final NativeAdModel model;

    public AdInteractionCallback(BaseRewardViewHolder baseRewardViewHolder, NativeAdModel nativeAdModel) {
        this.holder = baseRewardViewHolder;
        this.model = nativeAdModel;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd tTNativeAd) {
        // A null model makes the whole click do nothing.
        if (this.model != null) {
            // The value 15 passed here differs from the 13 that AdViewClickListener passes for the
            // same report.
            if (!this.model.isClick() && this.holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
                BaseRewardViewHolder.reportAdClick(this.holder, this.model.isApp(), 15, this.model.getAdModel().getNa());
            }
            // This runs on every click that has a model, not only the first one.
            this.model.onClick(this.holder.sign_ad_view);
            TaoApplication.getInstance().sendProcessBroadcast();
            if (this.holder.listener != null) {
                this.holder.listener.onFirst();
            }
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
    }

    @Override
    public void onAdShow(TTNativeAd tTNativeAd) {
    }
}

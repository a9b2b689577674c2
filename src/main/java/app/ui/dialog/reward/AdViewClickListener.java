/*
 * Click handler that BaseRewardAdListener sets on the ad view. It reads the holder's current
 * native ad at click time. On the first click while the hint shows, it reports a rewarded click.
 * It then passes the click to the ad, broadcasts and calls the holder listener's onFirst().
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.BaseRewardViewHolder;

public class AdViewClickListener implements View.OnClickListener {
    public final BaseRewardAdListener listener;

    public AdViewClickListener(BaseRewardAdListener baseRewardAdListener) {
        this.listener = baseRewardAdListener;
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before any ad is received do nothing.
        if (this.listener.holder.nativeAd != null) {
            // First click while the red packet hint is shown earns the reward
            if (!this.listener.holder.nativeAd.isClick() && this.listener.holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
                // The value 13 matches the one BaseRewardAdListener passes to RewardManager when
                // deciding whether to show the hint.
                BaseRewardViewHolder.reportAdClick(this.listener.holder, this.listener.holder.nativeAd.isApp(), 13, this.listener.holder.nativeAd.getAdModel().getNa());
            }
            this.listener.holder.nativeAd.onClick(this.listener.holder.sign_ad_view);
            TaoApplication.getInstance().sendProcessBroadcast();
            if (this.listener.holder.listener != null) {
                this.listener.holder.listener.onFirst();
            }
        }
    }
}

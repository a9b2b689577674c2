/*
 * Receives native ad results for a reward view holder and fills its ad area. onAdRecieved picks
 * one ad at random and stores it as holder.nativeAd, which the click, long-press and video
 * runnable classes later read. It sets the texts, shows either the video view or a Glide-loaded
 * image, and wires the listeners. It then decides whether the red packet hint shows. Failures are
 * only logged and status changes are ignored.
 */
package app.ui.dialog.reward;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.BaseRewardViewHolder;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import java.util.ArrayList;
import java.util.Locale;

import app.util.Logger;
import app.util.RewardManager;
import com.bumptech.glide.Glide;

public class BaseRewardAdListener implements AdViewNativeListener {
    public final BaseRewardViewHolder holder;

    public BaseRewardAdListener(BaseRewardViewHolder baseRewardViewHolder) {
        this.holder = baseRewardViewHolder;
    }

    @Override
    public void onAdFailed(String key) {
        Logger.log(BaseRewardViewHolder.class.getName(), "===============onAdFailed");
    }

    @Override
    public void onAdRecieved(String str, ArrayList arrayList) {
        // An empty list leaves the view unchanged, including any ad that was shown before.
        if (arrayList.size() != 0) {
            // The ad view and the optional divider are shown only when hidden, so repeated results
            // leave them alone.
            if (this.holder.sign_ad_view.getVisibility() != View.VISIBLE) {
                this.holder.sign_ad_view.setVisibility(View.VISIBLE);
                if (this.holder.lineView != null) {
                    this.holder.lineView.setVisibility(View.VISIBLE);
                }
            }
            // Show one of the received ads, picked at random
            // Math.random() stays below 1, so the index is always in range. With 3 ads, 0.99 * 3
            // gives index 2.
            this.holder.nativeAd = (NativeAdModel) arrayList.get((int) (Math.random() * ((double) arrayList.size())));
            this.holder.nativeAd.onDisplay(this.holder.sign_ad_view);
            String title = this.holder.nativeAd.getTitle();
            String description = this.holder.nativeAd.getDescription();
            // The longer of title and description becomes the headline, and a tie picks the title.
            // For example, a 4-character title and a 10-character description put the description
            // here and the title into tvAdDesc.
            this.holder.tvAdTitle.setText(title.length() >= description.length() ? title : description);
            this.holder.tvAdDesc.setText(String.format(Locale.US, "%s 广告", new Object[]{title.length() >= description.length() ? description : title}));
            this.holder.btnListitemCreative.setVisibility(View.GONE);
            // Type 5 takes the video path, and any other type shows the image.
            if (this.holder.nativeAd.getAdType() == 5) {
                this.holder.ivAdBig.setVisibility(View.INVISIBLE);
                if (this.holder.ivListitemVideo != null) {
                    View videoView = this.holder.nativeAd.getVideoView();
                    // Only a view with no parent is attached, since a view can have just one
                    // parent. A null or already attached video view leaves the container as it is.
                    if (videoView != null && videoView.getParent() == null) {
                        this.holder.ivListitemVideo.removeAllViews();
                        this.holder.ivListitemVideo.addView(videoView);
                        // The video resumes 500 ms after it is attached.
                        this.holder.ivListitemVideo.postDelayed(new AdVideoPlayRunnable(this), 500);
                    }
                }
            } else {
                this.holder.ivAdBig.setVisibility(View.VISIBLE);
                // This skips Glide's memory cache and shows a placeholder until the image arrives.
                Glide.with(this.holder.context).asBitmap().load(this.holder.nativeAd.getImageUrl()).skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).into(this.holder.ivAdBig);
            }
            // The click and long-press listeners are replaced on every non-empty result.
            this.holder.sign_ad_view.setOnClickListener(new AdViewClickListener(this));
            if (this.holder.nativeAd.getOrigin() instanceof TTFeedAd) {
                // Only ads whose origin is a TTFeedAd are bound through bindNativeAd, which also
                // gets the creative button.
                BaseRewardViewHolder.bindNativeAd(this.holder, this.holder.sign_ad_view, this.holder.btnListitemCreative, this.holder.nativeAd);
            }
            // The hint is hidden when there is no login token or when RewardManager declines this
            // network for value 13.
            if (TextUtils.isEmpty(TaoApplication.getInstance().getToken()) || !RewardManager.shouldShowRedPacket(TaoApplication.getInstance(), 13, this.holder.nativeAd.getAdModel().getNa())) {
                this.holder.tvRedPacketHint.setVisibility(View.GONE);
            } else {
                this.holder.tvRedPacketHint.setVisibility(View.VISIBLE);
                if (this.holder.nativeAd.isApp()) {
                    // The str parameter is reused as hint text: app ads get a download-for-reward
                    // text, and other ads a read-for-coins text.
                    str = "下载领取奖励";
                } else {
                    str = "点击阅读获得金币奖励";
                }
                this.holder.tvRedPacketHint.setText(str);
            }
            this.holder.sign_ad_view.setOnLongClickListener(new AdSourceLongClickListener(this));
        }
    }

    @Override
    public void onAdStatusChanged(String key, int status) {
    }
}

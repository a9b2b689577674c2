/*
 * Handles TTNativeAd clicks in the detail list. It finds the app's ad model through the clicked
 * view's tag, may report a red-packet reward, then forwards the click to that model and sends a
 * process broadcast. The show and creative-click callbacks do nothing.
 */
package app.video.ad;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.video.VideoDetialAdapter;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

public class TodayAdInteractionListener implements TTNativeAd.AdInteractionListener {

    private final VideoDetialAdapter adapter;

    private final VideoDetialAdapter.TodayAdViewHolder holder;

    public TodayAdInteractionListener(VideoDetialAdapter adapter, VideoDetialAdapter.TodayAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {

    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // A null ad from the SDK makes the whole click a no-op.
        if (ad != null) {
            // The clicked view's tag is the key into adModels, so the bound view must carry its
            // slot key as its tag. A missing or unknown tag gives null and the click is dropped.
            NativeAdModel nativeAdModel =  adapter.adModels.get(view.getTag());
            if (nativeAdModel == null) return;
            if (!nativeAdModel.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
                if (VideoDetialAdapter.getAdCallback(adapter) != null) {
                    // The type comes from getSid() converted with String.valueOf: "UWPX0Y" gives
                    // 12, "UWPE06" gives 13, and any other value, including "null", gives 11.
                    VideoDetialAdapter.getAdCallback(adapter).onResult(nativeAdModel.isApp(),
                            TextUtils.equals(String.valueOf(nativeAdModel.getAdModel().getSid()), "UWPX0Y")?
                                    12: (TextUtils.equals(String.valueOf(nativeAdModel.getAdModel().getSid()),"UWPE06")?
                                    13: 11), nativeAdModel.getAdModel().getNa());
                }
            }
            //点击处理
            nativeAdModel.onClick(view);

            TaoApplication.getInstance().sendProcessBroadcast();
        }
    }
}

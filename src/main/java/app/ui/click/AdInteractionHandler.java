/*
 * Handles taps on a bound feed ad. It finds the NativeAdModel stored for the tapped view, may
 * report a reward to the adapter's news listener, then sends a process broadcast and passes the
 * click to the model. The creative-click and show callbacks do nothing.
 */
package app.ui.click;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.NewsDetialAdapter;
import com.ly.qrb.view.adapter.news.ChannlAdapter;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.util.Logger;

/**
 * AdInteractionListener 实现
 */
public class AdInteractionHandler implements TTNativeAd.AdInteractionListener {
    public final NewsDetialAdapter adapter;
    public final NewsDetialAdapter.ThreeAdViewHolder holder;

    public AdInteractionHandler(NewsDetialAdapter adapter, NewsDetialAdapter.ThreeAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if (ad == null) {
            return;
        }
        // AdLoadListener sets the item view's tag to the adapter position and stores the model
        // under that same key, so the tag leads back to it here. An unmatched tag ends the click
        // without a broadcast.
        NativeAdModel adModel = adapter.adModels.get(view.getTag());
        if (adModel == null) {
            return;
        }
        // A reward is reported only for a model not yet clicked whose red packet hint is showing.
        if (!adModel.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
            if (NewsDetialAdapter.getNewsListener(adapter) != null) {
                // The tag position is mapped to the items index past the header, as in
                // ThreeAdClickListener.
                int position = Integer.valueOf(view.getTag().toString()).intValue();
                String result = String.valueOf(NewsDetialAdapter.getItems(adapter).get(NewsDetialAdapter.getDataPosition(adapter, position)));
                Logger.log(ChannlAdapter.class.getName(), "=======result===" + result);
                // Type 17 when the item at that position equals "UWP90J", otherwise 18.
                int adType = TextUtils.equals(result, "UWP90J") ? 17 : 18;
                NewsDetialAdapter.getNewsListener(adapter).onResult(adModel.isApp(), adType, 
                    adModel.getAdModel().getNa());
            }
        }
        TaoApplication.getInstance().sendProcessBroadcast();
        adModel.onClick(view);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }
}

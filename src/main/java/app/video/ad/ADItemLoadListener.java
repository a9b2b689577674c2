/*
 * Fills an ad row of the video list when the ad SDK delivers native ads. The adapter's nativeAds
 * map works as a table of slots. The first entry still holding null receives a randomly picked ad,
 * and a red-packet flag for that slot is stored in redPacketFlags. The holder then gets its title,
 * label, play count, optional hint, and either the ad's video view or a loaded image. Ads backed
 * by a TTFeedAd are also registered with the SDK through the adapter.
 */
package app.video.ad;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.view.adapter.news.ChannlAdapter;
import com.ly.qrb.view.adapter.video.VideoAdapter;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import app.util.RewardManager;
import com.bumptech.glide.Glide;

public class ADItemLoadListener implements AdViewNativeListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.ADItemViewHolder holder;
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;

    public ADItemLoadListener(VideoAdapter adapter, VideoAdapter.ADItemViewHolder holder, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAdFailed(String key) {
        Log.i(ChannlAdapter.class.getName(), "=======onAdFailed");
    }

    @Override
    public void onAdRecieved(String key, ArrayList arrayList) {
        // Nothing is bound if the adapter has no slots, or if the SDK returned no ads or a null
        // list.
        if (adapter.nativeAds.isEmpty() || arrayList == null || arrayList.size() == 0) {
            return;
        }

        Iterator nativeAd = adapter.nativeAds.entrySet().iterator();

        Map.Entry<Integer, NativeAdModel> ad;
        // Walks the slots in map iteration order until it finds one with a null ad. If every slot
        // is filled, the delivery is dropped and the row stays as it is.
        do {
            if (!nativeAd.hasNext()) {
                return;
            }

            ad = (Map.Entry) nativeAd.next();
        } while (ad.getValue() != null);

        // Math.random() is below 1, so the index lies between 0 and size-1; for example, with 3
        // ads a value of 0.7 gives index 2.
        holder.ad = (NativeAdModel) arrayList.get ((int) (Math.random() * (double)arrayList.size()));
        NativeAdModel nativeAd1 = holder.ad;
        adapter.nativeAds.put(ad.getKey(), nativeAd1);
        // The item at this row decides whether code 7 or 8 is handed to RewardManager.
        boolean isUWP = TextUtils.equals("UWP603", adapter.items.get(position).toString());
        adapter.redPacketFlags.put(
                ad.getKey(),
                RewardManager.shouldShowRedPacket(adapter.context, isUWP ? 7 : 8, nativeAd1.getAdModel().getNa())
        );

        // 穿山甲广告
        if (holder.ad.getOrigin() instanceof TTFeedAd) {
            TTFeedAd origin = (TTFeedAd) holder.ad.getOrigin();
            // Tags the row with its adapter position; the interaction listener later uses this tag
            // as the nativeAds key.
            viewHolder.itemView.setTag(viewHolder.getAdapterPosition());
            VideoAdapter.registerAdViewFor(adapter, viewHolder.itemView, (VideoAdapter.ADItemViewHolder) viewHolder, origin);
        }

        String title = holder.ad.getTitle();
        String description = holder.ad.getDescription();
        // Only a strictly longer title wins. With equal lengths, for example 12 characters each,
        // the description is shown.
        if (title.length() > description.length()) {
            holder.tvVideoTitle.setText(title);
        } else {
            holder.tvVideoTitle.setText(description);
        }
        holder.tvGgLable.setVisibility(View.VISIBLE);
        holder.tvPlayCut.setText(String.format(Locale.US, "%d次观看", adapter.getRandomPlayCount()));

        // The flag is read by the slot key used above. This only ever makes the
        // hint visible, never hides it.
        if (VideoAdapter.isRedPacketEnabled(adapter) && adapter.redPacketFlags.get(ad.getKey()) != null && Boolean.valueOf(adapter.redPacketFlags.get(ad.getKey()).toString())) {
            holder.tvRedPacketHint.setVisibility(View.VISIBLE);
            holder.tvRedPacketHint.setText(holder.ad.isApp() ? "下载领取奖励" : "点击阅读获得金币奖励");
        }

        holder.ad.onDisplay(holder.itemView);

        // Type 5 mounts the ad's own video view in the container. Any other type hides and clears
        // that container, then loads the image URL with Glide, skipping the memory cache.
        if (holder.ad.getAdType() == 5) {
            holder.imgVideoPic.setVisibility(View.INVISIBLE);
            holder.ivListitemVideo.setVisibility(View.VISIBLE);
            holder.imgVideoPlay.setVisibility(View.GONE);

            if (null != holder.ivListitemVideo) {
                View adView = holder.ad.getVideoView();
                if (null != adView) {
                    // A view that already has a parent is not added, because adding it would
                    // throw. The container then keeps whatever it already held.
                    if (null == adView.getParent()) {
                        holder.ivListitemVideo.removeAllViews();
                        holder.ivListitemVideo.addView(adView);
                    }
                }
            }

        } else {
            holder.imgVideoPlay.setVisibility(View.VISIBLE);
            holder.ivListitemVideo.setVisibility(View.INVISIBLE);
            holder.ivListitemVideo.removeAllViews();
            holder.imgVideoPic.setVisibility(View.VISIBLE);
            Glide.with(adapter.context).asBitmap().load(holder.ad.getImageUrl()).skipMemoryCache(true).centerCrop()
                    .placeholder(R.mipmap.img_ad_placeholder)
                    .into(holder.imgVideoPic);
        }
    }

    @Override
    public void onAdStatusChanged(String key, int i) {
    }
}

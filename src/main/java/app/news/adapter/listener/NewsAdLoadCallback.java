/*
 * Handles the native ad load result for a three-image ad row. The chosen ad goes onto the news
 * entry, and its red packet decision goes into the adapter's map, before any view work, so both
 * are kept even when the row has been recycled to another position. Only after that are the title,
 * hint and three images bound, and a TT feed ad is also handed to bindFeedAd.
 */
package app.news.adapter.listener;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.view.adapter.news.ChannlAdapter;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.util.Logger;
import app.util.RewardManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fills a three-image ad row once ads arrive for the news item at position, storing the chosen ad
 * on the news entry, and on the holder only while it still shows that position.
 */
public class NewsAdLoadCallback implements AdViewNativeListener {
    public final ChannlAdapter adapter;
    /**
     * Position of the news entry at request time; by the time ads arrive it can differ from
     * itemHolder's current position.
     */
    public final int position;
    public final ChannlAdapter.ThreeAdViewHolder holder;
    public final RecyclerView.ViewHolder itemHolder;

    public NewsAdLoadCallback(ChannlAdapter adapter, int position,
                              ChannlAdapter.ThreeAdViewHolder holder, RecyclerView.ViewHolder itemHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onAdRecieved(String key, ArrayList arrayList) {
        if (arrayList == null || arrayList.size() == 0) return;
        // 随机取一条广告
        NativeAdModel adModel = (NativeAdModel) arrayList.get(((int) (Math.random() * arrayList.size())));
        ChannlAdapter.getNewsList(adapter).get(position).adObj = adModel;
        String ad_key = ChannlAdapter.getNewsList(adapter).get(position).ad_key;
        // Value passed to shouldShowRedPacket: 2 for ad_key UW8V0B, 4 for UW8D0T, and 6 for any
        // other key, including null.
        int furst = 6;
        if (TextUtils.equals("UW8V0B", ad_key)) {
            furst = 2;
        } else if (TextUtils.equals("UW8D0T", ad_key)) {
            furst = 4;
        }
        ChannlAdapter.getRedPacketMap(adapter).put(position,
                RewardManager.shouldShowRedPacket(ChannlAdapter.getContext(adapter), furst, adModel.getAdModel().getNa()));
        // If the row now shows another entry, for example requested for 5 but rebound to 12, or is
        // detached with position -1, the views are left alone.
        if (itemHolder.getAdapterPosition() != position) return;
        holder.adModel = adModel;
        // For a TT feed ad the item view is tagged with its position and bound by the adapter, and
        // the text and images below are still filled in.
        if (holder.adModel.getOrigin() instanceof TTFeedAd) {
            TTFeedAd feedAd = (TTFeedAd) holder.adModel.getOrigin();
            itemHolder.itemView.setTag(itemHolder.getAdapterPosition());
            ChannlAdapter.bindFeedAd(adapter, itemHolder.itemView, holder, feedAd);
        }
        // 较长的文字作为标题，较短的作为描述
        String title = holder.adModel.getTitle();
        String desc = holder.adModel.getDescription();
        // Equal lengths keep the title on the title line, e.g. title and description of 8
        // characters each.
        holder.mTitle.setText(title.length() >= desc.length() ? title : desc);
        // The shorter string goes on the description line with a suffix: a 12-character title and
        // a 20-character description put the description on the title line and the title here.
        holder.tvListitemAdDesc.setText(String.format(Locale.US,"%s 广告"
                , title.length() >= desc.length() ? desc : title));

        // The stored value's string form is parsed, and Boolean.valueOf accepts only true, in any
        // letter case, so the hint appears only when the feature is on and the stored decision is
        // true.
        if (ChannlAdapter.isRedPacketEnabled(adapter) && ChannlAdapter.getRedPacketMap(adapter).get(position) != null
                && Boolean.valueOf(ChannlAdapter.getRedPacketMap(adapter).get(position).toString()))
        {
            holder.tvRedPacketHint.setVisibility(View.VISIBLE);
            holder.tvRedPacketHint.setText(holder.adModel.isApp() ? "下载领取奖励" : "点击阅读获得金币奖励");
        }

        holder.adModel.onDisplay(holder.itemView);
        List<String> urls = holder.adModel.getMultiPicUrls();
        if (urls == null || urls.size() == 0) {
            urls = new ArrayList<>();
            urls.add(holder.adModel.getImageUrl());
            urls.add(holder.adModel.getImageUrl());
            urls.add(holder.adModel.getImageUrl());
        } else if (urls.size() < 3) {
            // The list is copied before padding so the ad model's own list stays unchanged; for
            // example, [a, b] becomes [a, b, b].
            urls = new ArrayList<>(urls);
            while (urls.size() < 3) urls.add(urls.get(urls.size() - 1));
        }
        // A list of one or two URLs is padded by repeating its last URL.
        if (urls != null && urls.size() >= 3) {
            // Only the first three URLs are loaded, each as a bitmap that skips Glide's memory
            // cache and shows the placeholder until it is loaded.
            Glide.with(itemHolder.itemView.getContext()).asBitmap().load(urls.get(0)).skipMemoryCache(true)
                    .placeholder(R.mipmap.img_ad_placeholder).into(holder.imgTopnewsImg1);
            Glide.with(itemHolder.itemView.getContext()).asBitmap().load(urls.get(1)).skipMemoryCache(true)
                    .placeholder(R.mipmap.img_ad_placeholder).into(holder.imgTopnewsImg2);
            Glide.with(itemHolder.itemView.getContext()).asBitmap().load(urls.get(2)).skipMemoryCache(true)
                    .placeholder(R.mipmap.img_ad_placeholder).into(holder.imgTopnewsImg3);
        }
    }

    @Override
    public void onAdFailed(String key) {
        // A failure is only logged, and the row keeps whatever it already showed.
        Logger.log(ChannlAdapter.class.getName(), "======onAdFailed===s===" + key);
    }

    @Override
    public void onAdStatusChanged(String key, int i) {
    }
}

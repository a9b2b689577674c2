/*
 * Fills a three-image ad row of NewsDetialAdapter once native ads arrive. It picks one model at
 * random and records it in adModels, adClickStates and the holder. It then binds feed-ad views,
 * sets the texts, shows the red packet hint when allowed, reports the display and loads three
 * images with Glide. Failures are only logged.
 */
package app.ui.click;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.view.adapter.NewsDetialAdapter;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import com.bumptech.glide.Glide;

import app.util.Logger;
import app.util.RewardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * NewsDetialAdapter 三图样式广告加载监听器
 */
public class AdLoadListener implements AdViewNativeListener {
    public final NewsDetialAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final NewsDetialAdapter.ThreeAdViewHolder adHolder;
	/**
	 * Position given at construction. It keys adClickStates and the items lookup, while adModels
	 * uses the holder's current adapter position.
	 */
	public final int position;

    public AdLoadListener(NewsDetialAdapter adapter, RecyclerView.ViewHolder viewHolder, NewsDetialAdapter.ThreeAdViewHolder adHolder,int position1) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.adHolder = adHolder;
		this.position=position1;
    }

    @Override
    public void onAdRecieved(String key, ArrayList arrayList) {
        // A null or empty list leaves the row unchanged.
        if (arrayList != null && arrayList.size() != 0) {
            // Math.random() lies in [0, 1), so the index stays in range. With 3 ads and 0.7 it is
            // (int) 2.1 = 2.
            NativeAdModel adModel = (NativeAdModel) arrayList.get((int) (Math.random() * arrayList.size()));
            adapter.adModels.put(viewHolder.getAdapterPosition(), adModel);
            adHolder.adModel = adModel;
			String ss = (String) NewsDetialAdapter.getItems(adapter).get(NewsDetialAdapter.getDataPosition(adapter, position));
			// Stores whether a red packet should be shown. The value is computed from type 17 or
			// 18, chosen by the item at this position, and the ad's source name.
			adapter.adClickStates.put(position, RewardManager.shouldShowRedPacket(NewsDetialAdapter.getContext(adapter),
				TextUtils.equals(ss, "UWP90J") ? 17 : 18, adModel.getAdModel().getNa()));
			if (adHolder.adModel.getOrigin() instanceof TTFeedAd) {
                TTFeedAd ttFeedAd = (TTFeedAd) adHolder.adModel.getOrigin();
                // The tag is the key AdInteractionHandler uses to find this model in adModels.
                viewHolder.itemView.setTag(viewHolder.getAdapterPosition());
                NewsDetialAdapter.bindAdView(adapter, viewHolder.itemView, adHolder, ttFeedAd);
            }
            String title = adHolder.adModel.getTitle();
            String des = adHolder.adModel.getDescription();
            // Title and description must be non-null. The longer text goes to the title and the
            // other to the description. With equal lengths, each shows its own text.
            adHolder.mTitle.setText(title.length() >= des.length() ? title : des);
            // The shorter text is followed by a grey "广告" label rendered from HTML.
            adHolder.mDescription.setText(Html.fromHtml(String.format(Locale.US,"%s <font color='#D8D8D8'>广告</font>", title.length() >= des.length() ? des : title)));



			//显示红包提示
			if (NewsDetialAdapter.isShowRedPacket(adapter) && adapter.adClickStates.get(position) != null && Boolean.valueOf(adapter.adClickStates.get(position).toString())) {
				adHolder.tvRedPacketHint.setVisibility(View.VISIBLE);
				adHolder.tvRedPacketHint.setText(adHolder.adModel.isApp() ? "下载领取奖励" : "点击阅读获得金币奖励");
			}
			adHolder.adModel.onDisplay(adHolder.itemView);

			List<String> multiPicUrls = adHolder.adModel.getMultiPicUrls();
			// Without a multi-image list, the single image URL fills all three slots.
			if (multiPicUrls == null || multiPicUrls.size() == 0) {
				multiPicUrls = new ArrayList<>();
				multiPicUrls.add(adHolder.adModel.getImageUrl());
				multiPicUrls.add(adHolder.adModel.getImageUrl());
				multiPicUrls.add(adHolder.adModel.getImageUrl());
			}

			// A list of one or two URLs repeats its last URL in the remaining slots.
			if (multiPicUrls != null && multiPicUrls.size() > 0) {
				// skipMemoryCache keeps these bitmaps out of Glide's memory cache. The placeholder
				// shows until each image loads.
				Glide.with(viewHolder.itemView.getContext()).asBitmap().load(multiPicUrls.get(0))
						.skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).into(adHolder.imgTopnewsImg1);
				Glide.with(viewHolder.itemView.getContext()).asBitmap().load(multiPicUrls.get(Math.min(1, multiPicUrls.size() - 1)))
						.skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).into(adHolder.imgTopnewsImg2);
				Glide.with(viewHolder.itemView.getContext()).asBitmap().load(multiPicUrls.get(Math.min(2, multiPicUrls.size() - 1)))
						.skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).into(adHolder.imgTopnewsImg3);
			}

        }
    }

    @Override
    public void onAdFailed(String key) {

        Logger.log(AdLoadListener.class.getName(), "======onAdFailed===s===" + key);
    }

    @Override
    public void onAdStatusChanged(String key, int i) {
    }
}

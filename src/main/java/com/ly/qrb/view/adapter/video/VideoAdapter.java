/*
 * Feeds a RecyclerView list that mixes Video entries with ad slot ids. Each Video in items binds
 * as a video row, and every other entry, which must be a String slot id, binds as an ad row.
 * addItems appends a page of videos and, when ads are on, inserts a slot id after every
 * intervalNum videos. When no ad is stored in nativeAds for a position, binding that row stores
 * null there and asks AdViewNativeManager for one through a load listener that is given the
 * adapter, holder and position. Once an ad is stored, a bind draws it, registers it for SDK clicks
 * when its origin is a TTFeedAd, and shows either its image or its video view. The video control
 * methods look up the ad at a position and act only on video ads.
 */
package com.ly.qrb.view.adapter.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.widget.LetterSpacingTextView;
import com.tortelix.jhsdk.manager.AdViewNativeManager;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.callback.ResultCallback;
import app.util.Logger;
import app.util.DateUtils;
import app.video.ad.VideoClickListener;
import app.video.ad.LargeAdClickListener;
import app.video.ad.LargeAdLoadListener;
import app.video.ad.ADItemClickListener;
import app.video.ad.ADItemLoadListener;
import app.video.ad.ADItemInteractionListener;
import app.video.ad.AppDownloadStatusListener;
import app.video.ad.AdItemLongClickListener;
import app.video.ad.LargeAdItemLongClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Object> items;
    public Context context;
    public OnItemClickListener itemClickListener;
    /**
     * Holds the loaded ad for each adapter position. A null or absent value means no ad yet, and
     * binding such a row sends a request. Keys are positions, not entries, so they follow whatever
     * entry sits at that index.
     */
    public Map<Integer, NativeAdModel> nativeAds = new HashMap<>();
    /**
     * When true, addItems inserts no ad slot ids. Ads are placed only when this is false.
     */
    public boolean interleaveAds = true;
    /**
     * Shows the reward hint on an ad row, but only together with a true flag in redPacketFlags for
     * that row's position.
     */
    public boolean redPacketEnabled = false;
    public ResultCallback adCallback;
    /**
     * Per-position reward flag for ad rows. The value is read through toString and
     * Boolean.valueOf, so only a value that prints as "true" (in any case) shows the hint, and
     * null hides it. Binding a row that has no ad resets its entry to null.
     */
    public Map<Integer, Object> redPacketFlags = new HashMap<>();
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AD = 3;
    /**
     * Download listeners keyed weakly by holder, so an entry can go away once nothing else
     * references its holder.
     */
    public Map<LargeAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    public VideoAdapter(Context context, boolean interleaveAds) {
        this.items = new ArrayList<>();
        this.context = context;
        this.interleaveAds = interleaveAds;
    }

    /**
     * Static accessors that return the given adapter's click listener, ad callback, reward switch
     * and download listener map.
     */
    public static OnItemClickListener getItemClickListener(VideoAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static ResultCallback getAdCallback(VideoAdapter adapter) {
        return adapter.adCallback;
    }

    public static boolean isRedPacketEnabled(VideoAdapter adapter) {
        return adapter.redPacketEnabled;
    }

    public static Map getDownloadListeners(VideoAdapter adapter) {
        return adapter.downloadListeners;
    }

    /**
     * Returns a uniform value from 4000 to 9999: nextInt(6000) gives 0 to 5999, and 4000 is added.
     * Ad rows call this on every bind, so the count shown on the same row changes each time it is
     * rebound.
     */
    public int getRandomPlayCount(){
        Random random = new Random();
        int min=4000;
        int range = 6000;
        int s = random.nextInt(range) + min;
        return s;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a Video counts as an ad. The ad bind path casts that entry to
        // String, so every non-Video entry must be a String slot id.
        if (items.get(position) instanceof Video)
            return TYPE_VIDEO;
        else
            return TYPE_AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate item_video_info, and TYPE_AD yields an ADItemViewHolder, so that
        // layout must contain every view that ADItemViewHolder binds. An unknown view type returns
        // null.
        switch (viewType) {
            case TYPE_VIDEO:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_info, parent, false);
                return new VideoItemViewHolder(view);
            case TYPE_AD:
                return new ADItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_info, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof VideoItemViewHolder) {
            VideoItemViewHolder holder = (VideoItemViewHolder) viewHolder;
            Video video = (Video) items.get(position);
            // The play count comes straight from the Video, unlike ad rows, which show a random
            // count.
            holder.tvPlayCut.setText(String.format(Locale.US, "%d次观看", video.playCnt));
            // A duration of zero or less hides the time label. Visibility is set in both branches
            // because a recycled holder keeps whatever state its last bind left.
            if (video.duration <= 0) {
                holder.tvPlayTime.setVisibility(View.GONE);
            } else {
                holder.tvPlayTime.setVisibility(View.VISIBLE);
                holder.tvPlayTime.setText(DateUtils.formatMinuteSecond(video.duration));
            }
            holder.tvVideoTitle.setText(video.title);
            holder.tvVideoTitle.setSpacing(-0.8f);
            holder.imgVideoPlay.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(video.cover)) {
                String cover = video.cover;
                // Only for source 7: a cover without "http:" or "https:" in it gets the "http:"
                // prefix before loading. Other sources are loaded exactly as given.
                if (video.video_source == 7 && !cover.contains("http:") && !cover.contains("https:")){
                    cover = "http:"+video.cover;
                }
                // Glide shows default_video while the cover loads, then crossfades to it.
                Glide.with(context).load(cover).placeholder(R.mipmap.default_video).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgVideoPic);
            } else {
                // Without a cover, the placeholder is set directly so that a recycled row does not
                // keep the previous video's image.
                holder.imgVideoPic.setImageDrawable(context.getResources().getDrawable(R.mipmap.default_video));
            }
            // The click listener captures the position and the Video as they were at bind time.
            holder.itemView.setOnClickListener(new VideoClickListener(this,position,video));
        } else if (viewHolder instanceof LargeAdViewHolder) {
            LargeAdViewHolder holder = (LargeAdViewHolder) viewHolder;
            holder.ad = nativeAds.get(position);
            holder.itemView.setOnClickListener(new LargeAdClickListener(this,holder,position));
            // No ad yet: record null for this position and reset its reward flag, clear content a
            // recycled row may still show, hide the button and hint, then request an ad for the
            // slot id stored at this position.
            if (holder.ad == null) {
                nativeAds.put(position, null);
                redPacketFlags.put(position,null);
                holder.mTitle.setText("");
                holder.mLargeImage.setImageDrawable(null);
                holder.tvListitemAdDesc.setText("");
                holder.mCreativeButton.setVisibility(View.INVISIBLE);
                holder.tvRedPacketHint.setVisibility(View.GONE);
                String adId = (String) items.get(position);
                Logger.log(VideoAdapter.class.getName(), " " + adId);
                // Requests one ad (count 1) for the slot id. LargeAdLoadListener receives the
                // adapter, the holder, the position, and the holder again as its base type.
                AdViewNativeManager.getInstance(holder.itemView.getContext())
                        .requestAd(holder.itemView.getContext(), adId, 1, new LargeAdLoadListener(this,holder,position,viewHolder));
            } else {
                holder.mCreativeButton.setVisibility(View.GONE);
                if (nativeAds.get(position).getOrigin() instanceof TTFeedAd) {
                    TTFeedAd ad = (TTFeedAd) nativeAds.get(position).getOrigin();
                    // The row is tagged with its adapter position before registering, because
                    // registerAdView reads the tag back as an int. Only ads whose origin is a
                    // TTFeedAd are registered.
                    holder.itemView.setTag(holder.getAdapterPosition());
                    registerAdView(this, holder.itemView, holder, ad);
                }
                String title= holder.ad.getTitle();
                String desc = holder.ad.getDescription();
                // The longer of title and description becomes the headline. With title "Go" and
                // description "Play now", the headline is "Play now". On equal length the
                // title wins.
                holder.mTitle.setText(title.length()>=desc.length()?title:desc);
                // The subtitle takes the other text plus the 广告 suffix.
                holder.tvListitemAdDesc.setText(String.format(Locale.US, "%s 广告", title.length()>=desc.length()?desc:title));
                // The hint needs both the global switch and a true flag for this position. App ads
                // get the download wording, others get the reading wording.
                if(redPacketEnabled && redPacketFlags.get(position)!=null && Boolean.valueOf(redPacketFlags.get(position).toString())){
                    holder.tvRedPacketHint.setVisibility(View.VISIBLE);
                    holder.tvRedPacketHint.setText(holder.ad.isApp()?"下载领取奖励":"点击阅读获得金币奖励");
                } else {
                    holder.tvRedPacketHint.setVisibility(View.GONE);
                }
                // onDisplay is called on every bind that has an ad, not only the first one.
                holder.ad.onDisplay(holder.itemView);

                // ad type 5 is a video ad
                if (nativeAds.get(position).getAdType() == 5) {
                    holder.mLargeImage.setVisibility(View.INVISIBLE);
                    holder.ivListitemVideo.setVisibility(View.VISIBLE);
                    if (holder.ivListitemVideo != null) {
                        View listVideoAdView = holder.ad.getVideoView();
                        // The SDK video view is attached only when it has no parent, so a view
                        // still held by another container is not added twice. removeAllViews runs
                        // first so the container holds one child.
                        if (listVideoAdView != null && listVideoAdView.getParent() == null) {
                            holder.ivListitemVideo.removeAllViews();
                            holder.ivListitemVideo.addView(listVideoAdView);
                        }
                    }
                } else {
                    holder.ivListitemVideo.setVisibility(View.INVISIBLE);
                    // For image ads the video container is emptied, so a recycled row drops any
                    // earlier ad video. The image also bypasses Glide's memory cache.
                    holder.ivListitemVideo.removeAllViews();
                    holder.mLargeImage.setVisibility(View.VISIBLE);
                    Glide.with(context).asBitmap().load(holder.ad.getImageUrl()).skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).centerCrop().into(holder.mLargeImage);
                }
            }
        } else if (viewHolder instanceof ADItemViewHolder) {
            ADItemViewHolder holder = (ADItemViewHolder) viewHolder;
            holder.ad = nativeAds.get(position);
            // Ad rows never show a duration.
            holder.tvPlayTime.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new ADItemClickListener(this,holder,position));
            // Same first-bind path as for large ads: reset this position's state, clear the row,
            // and request one ad through ADItemLoadListener.
            if (holder.ad == null) {
                nativeAds.put(position, null);
                redPacketFlags.put(position,null);
                holder.tvVideoTitle.setText("");
                holder.imgVideoPic.setImageDrawable(null);
                holder.tvRedPacketHint.setVisibility(View.GONE);
                String adId = (String) items.get(position);
                Logger.log(VideoAdapter.class.getName(), " " + adId);
                AdViewNativeManager.getInstance(holder.itemView.getContext())
                        .requestAd(holder.itemView.getContext(), adId,
                                1, new ADItemLoadListener(this,holder,position,viewHolder));
            } else {
                if (holder.ad.getOrigin() instanceof TTFeedAd) {
                    TTFeedAd ad = (TTFeedAd) holder.ad.getOrigin();
                    holder.itemView.setTag(holder.getAdapterPosition());
                    // Calls the private registerAdView overload, which registers the row itself as
                    // both the click view and the creative view.
                    registerAdView(holder.itemView, holder, ad);
                }
                String title = holder.ad.getTitle();
                String desc = holder.ad.getDescription();
                // The headline is the strictly longer text, so on equal lengths the description
                // wins here, unlike the large ad row. For example, title "Win" and description
                // "App" give "App".
                holder.tvVideoTitle.setText(title.length()>desc.length()?title:desc);
                holder.tvPlayCut.setText(String.format(Locale.US, "%d次观看", getRandomPlayCount()));
                // Same reward hint rule as the large ad row.
                if(redPacketEnabled && redPacketFlags.get(position)!=null && Boolean.valueOf(redPacketFlags.get(position).toString())){
                    holder.tvRedPacketHint.setVisibility(View.VISIBLE);
                    holder.tvRedPacketHint.setText(holder.ad.isApp()?"下载领取奖励":"点击阅读获得金币奖励");
                } else {
                    holder.tvRedPacketHint.setVisibility(View.GONE);
                }
                holder.ad.onDisplay(holder.itemView);

                // ad type 5 is a video ad
                if (holder.ad.getAdType() == 5) {
                    holder.imgVideoPic.setVisibility(View.INVISIBLE);
                    holder.ivListitemVideo.setVisibility(View.VISIBLE);
                    // Video ads hide the play icon. The image branch shows it again, because a
                    // holder can be rebound to either kind of ad.
                    holder.imgVideoPlay.setVisibility(View.GONE);
                    if (holder.ivListitemVideo != null) {
                        View videoAdView = holder.ad.getVideoView();
                        if (videoAdView != null && videoAdView.getParent() == null) {
                            holder.ivListitemVideo.removeAllViews();
                            holder.ivListitemVideo.addView(videoAdView);
                        }
                    }
                } else {
                    holder.ivListitemVideo.setVisibility(View.INVISIBLE);
                    holder.ivListitemVideo.removeAllViews();
                    holder.imgVideoPic.setVisibility(View.VISIBLE);
                    holder.imgVideoPlay.setVisibility(View.VISIBLE);
                    Glide.with(context).asBitmap().load(holder.ad.getImageUrl()).skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).centerCrop().into(holder.imgVideoPic);
                }
            }
        }
    }

    /**
     * Registers a large ad row with the SDK; its clicks go through the row's LargeAdClickListener
     * (the row is tagged with its position).
     */
    public static void registerAdView(VideoAdapter adapter, View itemView, LargeAdViewHolder holder, TTFeedAd ad) {
        // The tag is unboxed to int, so itemView must carry an Integer tag before this call. The
        // listener is built once for each registration.
        final LargeAdClickListener clickListener = new LargeAdClickListener(adapter, holder, (int) itemView.getTag());
        // The whole row is the click view, and mCreativeButton is the creative view.
        ad.registerViewForInteraction((ViewGroup) itemView, java.util.Collections.singletonList(itemView),
                java.util.Collections.<View>singletonList(holder.mCreativeButton),
                new com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, com.bytedance.sdk.openadsdk.TTNativeAd nativeAd) {
                        // SDK clicks are forwarded only when the ad is non-null. Creative clicks
                        // and show events do nothing.
                        if (nativeAd != null) {
                            clickListener.onClick(view);
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, com.bytedance.sdk.openadsdk.TTNativeAd nativeAd) {
                    }

                    @Override
                    public void onAdShow(com.bytedance.sdk.openadsdk.TTNativeAd nativeAd) {
                    }
                });
    }

    public static void registerAdViewFor(VideoAdapter adapter, View itemView, ADItemViewHolder holder, TTFeedAd ad) {
        // Static entry point to the private registerAdView overload for ADItemViewHolder rows.
        adapter.registerAdView(itemView, holder, ad);
    }

    public void resumeVideo(int pos) {
        // Resumes playback only when a video ad (type 5) is stored at pos. Any other position is
        // ignored.
        if (nativeAds != null && nativeAds.size() != 0 && nativeAds.get(pos) != null) {
            NativeAdModel currentAdData = nativeAds.get(pos);
            if (currentAdData.getAdType() == 5) {
                currentAdData.onResumeVideo();
            }
        }
    }

    public void clearItems() {
        // Empties both the entries and the position-keyed ads, then redraws the list. A null items
        // list is left untouched.
        if (items != null) {
            items.clear();
            nativeAds.clear();
            notifyDataSetChanged();
        }
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAdCallback(ResultCallback adCallback) {
        this.adCallback = adCallback;
    }

    public void setAdFlags(boolean interleaveAds, boolean redPacketEnabled) {
        // These flags affect only later addItems calls and later binds. Existing rows are not
        // redrawn here.
        this.interleaveAds = interleaveAds;
        this.redPacketEnabled = redPacketEnabled;
    }

    public void onVideoScrollStateChanged(int pos, int newState) {
        // Same guard as resumeVideo: the scroll state is forwarded only to a video ad stored at
        // pos.
        if (nativeAds != null && nativeAds.size() != 0 && nativeAds.get(pos) != null) {
            NativeAdModel currentAdData = nativeAds.get(pos);
            if (currentAdData.getAdType() == 5) {
                currentAdData.onVideoScrollStateChanged(newState);
            }
        }
    }

    public void addItems(List<Object> list, boolean openMobAd, int intervalNum) {
        // Appends a page only when its first element is a Video; any other list is dropped. Ads
        // are forced off when TaoApplication's max value is below 6, and are inserted only when
        // interleaveAds is false. Example: 7 videos with intervalNum 3 give V V V slotA V V V
        // slotB V, with index 2. intervalNum must be non-zero, because it is a modulus divisor.
        if (list == null || list.size() == 0) return;
        if (list.get(0) instanceof Video) {
            int itemCount = getItemCount();
            int index = 0;
            if(TaoApplication.getInstance().getMaxValue()<6){
                openMobAd =false;
            }
            if (!interleaveAds && openMobAd) {
                for (int i = 0; i < list.size(); i++) {
                    items.add(list.get(i));
                    if ((i + 1) % intervalNum == 0) {
                        // after every intervalNum videos insert an ad slot id, alternating between two slots
                        if (index % 2 == 0) {
                            items.add("UWP603");
                        } else {
                            items.add("UWPU0V");
                        }
                        index++;
                    }
                }
            } else {
                items.addAll(list);
            }
            // index counts the inserted slot ids, so the range covers videos plus ads, 9 in the
            // example, starting at the old count. When ads are off, index stays 0.
            notifyItemRangeInserted(itemCount, list.size() + index);
        }
    }

    public void updateVideo(int pos, Video video) {
        // Copies click and reward state onto the stored Video only when pos is in range, holds a
        // Video, and the videoId matches. A stale position therefore changes nothing.
        if (items == null || items.size() == 0) return;
        if (pos >= items.size()) return;
        if (items.get(pos) instanceof Video) {
            // isClick is always set to true, while the two reward fields are copied from the given
            // video.
            if (TextUtils.equals(((Video) items.get(pos)).videoId, video.videoId)) {
                ((Video) items.get(pos)).isClick = true;
                ((Video) items.get(pos)).isReceiveReward = video.isReceiveReward;
                ((Video) items.get(pos)).newDeviceToast = video.newDeviceToast;
                notifyItemChanged(pos);
            }
        }
    }


    class VideoItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_title)
        public LetterSpacingTextView tvVideoTitle;
        @BindView(R.id.tv_playTime)
        public TextView tvPlayTime;
        @BindView(R.id.img_video_pic)
        public ImageView imgVideoPic;
        @BindView(R.id.img_video_play)
        public ImageView imgVideoPlay;
        @BindView(R.id.tv_playCut)
        public TextView tvPlayCut;

        public VideoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class LargeAdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_listitem_creative)
        public Button mCreativeButton;

        @BindView(R.id.tv_listitem_ad_title)
        public TextView mTitle;

        @BindView(R.id.iv_listitem_video)
        public FrameLayout ivListitemVideo;

        @BindView(R.id.iv_listitem_image)
        public ImageView mLargeImage;

        @BindView(R.id.tv_listitem_ad_desc)
        public TextView tvListitemAdDesc;

        @BindView(R.id.tv_red_packet_hint)
        public TextView tvRedPacketHint;

        /**
         * The ad currently shown in this row, copied from nativeAds on each bind. It is null while
         * an ad is loading.
         */
        public NativeAdModel ad;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The long-click listener is set once per holder, not on each bind.
            itemView.setOnLongClickListener(new LargeAdItemLongClickListener(this,VideoAdapter.this));
        }
    }

    /**
     * Registers the row itself as both the click view and the creative view, and routes SDK
     * callbacks to ADItemInteractionListener.
     */
    private void registerAdView(View itemView, ADItemViewHolder holder, TTFeedAd ad) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(itemView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.itemView);
        ad.registerViewForInteraction((ViewGroup) itemView, clickViews, creativeViews, new ADItemInteractionListener(this,holder));
    }

    public class ADItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_title)
        public LetterSpacingTextView tvVideoTitle;
        @BindView(R.id.tv_playTime)
        public TextView tvPlayTime;
        @BindView(R.id.iv_listitem_video)
        public FrameLayout ivListitemVideo;
        @BindView(R.id.img_video_pic)
        public ImageView imgVideoPic;
        @BindView(R.id.img_video_play)
        public ImageView imgVideoPlay;
        @BindView(R.id.tv_playCut)
        public TextView tvPlayCut;

        @BindView(R.id.gg_lable)
        public TextView tvGgLable;

        @BindView(R.id.tv_red_packet_hint)
        public TextView tvRedPacketHint;

        public NativeAdModel ad;

        public ADItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // As in LargeAdViewHolder, the long-click listener is attached once, when the holder
            // is created.
            itemView.setOnLongClickListener(new AdItemLongClickListener(this,VideoAdapter.this));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Video video);
    }

    private boolean isAdEnabled() {
        return true;
    }

    private void bindDownloadListener(TextView mCreativeButton, LargeAdViewHolder holder, TTFeedAd ad) {
        // Attaches a download status listener to the ad and keeps it in downloadListeners under
        // this holder.
        AppDownloadStatusListener listener = new AppDownloadStatusListener(this,mCreativeButton, holder);
        ad.setDownloadListener(listener);
        downloadListeners.put(holder, listener);
    }

    public void stopVideo(int pos) {
        // Stops playback only for a video ad stored at pos.
        if (nativeAds != null && nativeAds.size() != 0 && nativeAds.get(pos) != null) {
            NativeAdModel currentAdData = nativeAds.get(pos);
            if (currentAdData.getAdType() == 5) {
                currentAdData.onStopVideo();
            }
        }
    }

    public void onVideoScroll(View videoItem, int pos) {
        // Passes the row view and position to a video ad stored at pos. Other positions are
        // ignored.
        if (nativeAds != null && nativeAds.size() != 0 && nativeAds.get(pos) != null) {
            NativeAdModel currentAdData = nativeAds.get(pos);
            if (currentAdData.getAdType() == 5) {
                currentAdData.onVideoScroll(pos, videoItem);
            }
        }
    }
}

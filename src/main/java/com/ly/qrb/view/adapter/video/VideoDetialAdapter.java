/*
 * Drives a RecyclerView for a video page. It shows an optional header row for the current video,
 * followed by a list that mixes a recommendation-title marker, related videos and ad slot ids.
 * When detailVideo is set it takes adapter position 0, and toDataPosition shifts later positions
 * back by one into items. getItemViewType maps each entry's Java type to a row type, which
 * onCreateViewHolder inflates. Ad rows look up a NativeAdModel in adModels by adapter position:
 * with none they show placeholder state and request an ad, otherwise they render it, passing
 * TTFeedAd origins to bindTtFeedAd. appendVideos and insertVideos fill items and can insert ad
 * slot ids at a fixed interval.
 */
package com.ly.qrb.view.adapter.video;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.widget.LetterSpacingEllipsisTextView;
import com.tortelix.jhsdk.manager.AdViewNativeManager;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.callback.ResultCallback;
import app.util.BitmapUtils;
import app.util.DateUtils;
import app.util.ScreenSizeUtils;
import app.video.ad.TodayAdDownloadStatusListener;
import app.video.ad.DetailAdLoadListener;
import app.video.ad.DetailAdRefillListener;
import app.video.ad.DetailLargeAdClickListener;
import app.video.ad.SmallAdClickListener;
import app.video.ad.TodayAdInteractionListener;
import app.video.ad.TodayAdLongClickListener;
import app.video.ad.VideoItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class VideoDetialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view-type codes. getItemViewType returns any Integer entry in items unchanged
     * as its type, which is how the TYPE_RECOMMEND_TITLE marker added by appendVideos becomes the
     * title row.
     */
    public static final int TYPE_VIDEO_ITEM = 0x01;
    public static final int TYPE_RECOMMEND_TITLE = 0x02; // 相关推荐标题
    public static final int TYPE_SMALL_AD = 0x03;// 单图和组图
    public static final int TYPE_LARGE_AD = 0x04;// 大图、视频

    public static final int TYPE_VIDEO_DETAIL = 0x05;// 视频详情
    public Context context;
    /**
     * Holds the rows after the optional header: Video entries, Integer view-type markers, and
     * String ad slot ids that back small ad rows.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Keyed by adapter position, not by items index. A null or absent value makes an ad row
     * request an ad on its next bind.
     */
    public Map<Integer, NativeAdModel> adModels = new HashMap<>();

    /**
     * Also keyed by adapter position. A value shows the reward hint only when redPacketEnabled is
     * set and the value's toString reads as true (Boolean.valueOf ignores case).
     */
    public Map<Integer, Object> redPacketFlags = new HashMap<>();
    /**
     * Weak keys mean this map does not keep recycled holders alive. Putting again for the same
     * holder replaces its earlier listener.
     */
    public Map<TodayAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    public boolean redPacketEnabled = false;
    // 为 false 时才在视频之间插入广告
    public boolean interleaveAds = true;
    public OnVideoClickListener videoClickListener;
    /**
     * When non-null, this video occupies adapter position 0 and pushes every items entry down by
     * one position.
     */
    public Video detailVideo;
    public ResultCallback adCallback;

    public VideoDetialAdapter(Context context, boolean interleaveAds) {
        this.context = context;
        this.interleaveAds = interleaveAds;
    }

    /**
     * These static accessors read adapter state from a given instance. dataPositionOf applies the
     * same header offset as toDataPosition.
     */
    public static OnVideoClickListener getVideoClickListener(VideoDetialAdapter adapter) {
        return adapter.videoClickListener;
    }

    public static ResultCallback getAdCallback(VideoDetialAdapter adapter) {
        return adapter.adCallback;
    }

    public static Map getDownloadListeners(VideoDetialAdapter adapter) {
        return adapter.downloadListeners;
    }

    public static int dataPositionOf(VideoDetialAdapter adapter, int position) {
        return adapter.toDataPosition(position);
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * 模拟观看次数（4000 - 9999）
     */
    public int randomViewCount() {
        return new Random().nextInt(6000) + 4000;
    }

    /**
     * notifyItemChanged only schedules a rebind for the next layout pass, so the null written
     * afterwards is already in place when row 1 binds. That row then finds no model and requests a
     * fresh ad.
     */
    public void resetAdSlot() {
        notifyItemChanged(1);
        adModels.put(1, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type not listed here falls through to a null return, so getItemViewType must
        // only produce these five codes.
        switch (viewType) {
            case TYPE_VIDEO_DETAIL:
                return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vedio_detial, parent, false));
            case TYPE_VIDEO_ITEM:
                return new VideoItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video_details, parent, false));
            case TYPE_RECOMMEND_TITLE:
                return new RelatedRecommendViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_related_recommend, parent, false));
            case TYPE_SMALL_AD:
                return new SmallAdViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_ad_small_pic, parent, false));
            case TYPE_LARGE_AD:
                return new LargeAdViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_ad_large_pic, parent, false));
            default:
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // For small ad rows, the items entry behind the row is the ad slot id; it is passed to
        // requestAd when no model is cached.
        if (holder instanceof SmallAdViewHolder) {

            SmallAdViewHolder holder1 = (SmallAdViewHolder) holder;

            holder1.adModel = adModels.get(position);

            // The click listener captures the position at bind time; each rebind installs a new
            // one.
            holder1.itemView.setOnClickListener(new SmallAdClickListener(VideoDetialAdapter.this, holder1, position));

            NativeAdModel adModel = holder1.adModel;

            // For an empty slot, record null so the row stays marked as unloaded, reset text,
            // image and hint, then ask for one ad for this slot. The listener is told the row's
            // adapter position.
            if (adModel == null) {

                adModels.put(position, null);

                redPacketFlags.put(position, null);

                holder1.mTitle.setText("");

                holder1.mSmallImage.setImageBitmap(BitmapUtils.loadResourceBitmap(context, R.mipmap.img_ad_placeholder));

                holder1.tvRedPacketHint.setVisibility(View.GONE);

                // The cast requires a String at this items index. getItemViewType routes every
                // entry that is neither a Video nor an Integer to this row type.
                AdViewNativeManager.getInstance(holder1.itemView.getContext())
                        .requestAd(holder1.itemView.getContext(),
                                (String) items.get(toDataPosition(position)), 1, new DetailAdRefillListener(this, position));
            } else {
                Object origin = adModel.getOrigin();

                // Feed ads get their click registration and texts from bindTtFeedAd. Other models
                // use the longer of title and description as the heading (ties go to the
                // description here) and report their own display.
                if (origin instanceof TTFeedAd) {
                    TTFeedAd ad = (TTFeedAd) holder1.adModel.getOrigin();
                    bindTtFeedAd(holder1.itemView, holder1, ad);
                } else {
                    String title = holder1.adModel.getTitle();
                    String desc = holder1.adModel.getDescription();
                    holder1.mTitle.setText(title.length() > desc.length() ? title : desc);
                    adModel.onDisplay(holder1.itemView);
                }

                // The hint is hidden first so a recycled view does not keep a hint from an earlier
                // ad. It becomes visible again only when both reward checks pass.
                holder1.tvRedPacketHint.setVisibility(View.GONE);
                if (redPacketEnabled && redPacketFlags.get(position) != null) {
                    if (Boolean.valueOf(redPacketFlags.get(position).toString())) {
                        holder1.tvRedPacketHint.setVisibility(View.VISIBLE);
                        holder1.tvRedPacketHint.setText(holder1.adModel.isApp() ? "下载领取奖励" : "点击阅读获得金币奖励");
                    }
                }

                // This overwrites any description that bindTtFeedAd set. It combines a value from
                // randomViewCount with a time one hour before now in seconds; for example, a clock
                // of 7,200,000 ms gives 7200 − 3600 = 3600.
                holder1.tvListitemAdDesc.setText(String.format(Locale.US, "%d次观看 %s 发布",
                        randomViewCount(), DateUtils.formatDateTime(System.currentTimeMillis() / 1000 - 60 * 60)));

                // The memory cache is skipped, so each bind decodes the image again while the
                // placeholder shows.
                Glide.with(holder1.itemView.getContext()).asBitmap()
                        .load(adModel.getImageUrl())
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.img_ad_placeholder)
                        .into(holder1.mSmallImage);

            }

        } else if (holder instanceof LargeAdViewHolder) {
            // Large ad rows request ads from one fixed slot id instead of reading items, and their
            // load listener gets no row position.
            LargeAdViewHolder holder1 = (LargeAdViewHolder) holder;

            holder1.adModel = adModels.get(position);

            holder1.itemView.setOnClickListener(new DetailLargeAdClickListener(VideoDetialAdapter.this, holder1));

            NativeAdModel adModel = holder1.adModel;
            if (adModel == null) {

                adModels.put(position, null);

                holder1.mTitle.setText("");

                holder1.mLargeImage.setImageDrawable(null);

                holder1.tvListitemAdDesc.setText("");

                holder1.tvRedPacketHint.setVisibility(View.GONE);

                // INVISIBLE rather than GONE keeps the button's space in the layout while the row
                // is empty.
                holder1.mCreativeButton.setVisibility(View.INVISIBLE);

                AdViewNativeManager.getInstance(holder1.itemView.getContext())
                        .requestAd(holder1.itemView.getContext(),
                                "UWPX0Y", 1, new DetailAdLoadListener(this));

            } else {
                Object origin = adModel.getOrigin();

                if (origin instanceof TTFeedAd) {
                    TTFeedAd ad = (TTFeedAd) holder1.adModel.getOrigin();
                    // Unlike the small row, the large row tags its view with the current adapter
                    // position before a feed ad registers it.
                    holder.itemView.setTag(holder.getAdapterPosition());
                    bindTtFeedAd(holder.itemView, holder1, ad);
                } else {
                    String title = holder1.adModel.getTitle();
                    String desc = holder1.adModel.getDescription();
                    // Ties go to the title here, as in bindTtFeedAd.
                    holder1.mTitle.setText(title.length() >= desc.length() ? title : desc);

                    // This makes the opposite choice to the heading: the shorter text goes here.
                    holder1.tvListitemAdDesc.setText(String.format(Locale.US, "%s 广告", title.length() < desc.length() ? title : desc));
                }

                holder1.tvRedPacketHint.setVisibility(View.GONE);
                if (redPacketEnabled && redPacketFlags.get(position) != null) {
                    if (Boolean.valueOf(redPacketFlags.get(position).toString())) {
                        holder1.tvRedPacketHint.setVisibility(View.VISIBLE);
                        holder1.tvRedPacketHint.setText(holder1.adModel.isApp() ? "下载领取奖励" : "点击阅读获得金币奖励");
                    }
                }

                // Display is reported for every loaded model, whether or not it is a feed ad; the
                // small row does this only for non-feed models.
                holder1.adModel.onDisplay(holder1.itemView);
                Glide.with(context).asBitmap()
                        .load(adModel.getImageUrl())
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.img_ad_placeholder)
                        .into(holder1.mLargeImage);
            }

        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).tvVideoTitle.setText(detailVideo.title);
            ((VideoViewHolder) holder).tvPlaycutPushtime.setText(String.format(Locale.US, "%d次观看 %s发布", detailVideo.playCnt, detailVideo.publish_time));

        } else if (holder instanceof RelatedRecommendViewHolder) {
            // 相关推荐标题无需绑定数据

        } else if (holder instanceof VideoItemViewHolder) {
            // Related-video rows map the adapter position back through toDataPosition to find
            // their Video. With a header, position 3 reads items[2].
            VideoItemViewHolder holder1 = (VideoItemViewHolder) holder;
            Video video = (Video) items.get(toDataPosition(position));

            holder1.tvPlaycutPushtime.setText(String.format(Locale.US, "%d次观看 %s 发布", video.playCnt, video.publish_time));
            holder1.tvVideoTitle.setText(video.title);

            // Zero or negative durations hide the length label; any positive value is shown,
            // formatted by DateUtils.
            if (video.duration <= 0) {
                holder1.tvPlayTime.setVisibility(View.GONE);
            } else {
                holder1.tvPlayTime.setVisibility(View.VISIBLE);
                holder1.tvPlayTime.setText(DateUtils.formatMinuteSecond(video.duration));
            }

            // The spacing is reapplied on every bind of the custom title view.
            holder1.tvVideoTitle.setSpacing(-0.8f);

            // TextUtils.isEmpty also covers a null cover, so both cases set the default drawable
            // directly and start no Glide load.
            if (!TextUtils.isEmpty(video.cover)) {
                StringBuffer cover = new StringBuffer(video.cover);
                Glide.with(context)
                        .load(cover.toString())
                        .placeholder(R.mipmap.default_video)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder1.ivVideoCover);
            } else {
                holder1.ivVideoCover.setImageDrawable(context.getResources().getDrawable(R.mipmap.default_video));
            }


            // The listener captures this adapter position together with the bound Video.
            holder.itemView.setOnClickListener(new VideoItemClickListener(VideoDetialAdapter.this, position, video));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while detailVideo is set. Otherwise the entry's class
        // decides: a Video gives a video row, an Integer is taken as the type itself, and anything
        // else becomes a small ad.
        if (null != detailVideo && position == 0) {
            return TYPE_VIDEO_DETAIL;
        } else {
            if (items.get(toDataPosition(position)) instanceof Video) {
                return TYPE_VIDEO_ITEM;
            } else if (items.get(toDataPosition(position)) instanceof Integer) {
                return (Integer) items.get(toDataPosition(position));
            } else {
                return TYPE_SMALL_AD;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the header row, when present, plus every entry in items; a null list counts
        // as zero.
        int size = 0;
        if (detailVideo != null) {
            size = size + 1;
        }
        if (items != null) {
            size = size + items.size();
        }
        return size;
    }


    private int toDataPosition(int position) {
        // Position 0 maps to index 0 even when there is a header, because getItemViewType handles
        // the header at 0 before it maps anything. Otherwise a header shifts every position back
        // by one.
        if (position == 0) return position;

        return position - (detailVideo != null ? 1 : 0);
    }

    /**
     * 添加相关推荐视频，并按间隔插入广告
     */
    public void appendVideos(List<Object> videoList, boolean isAdEnabled, int adInterval) {
        // Null or empty input changes nothing.
        if (videoList == null || videoList.size() == 0) {
            return;
        }

        // Only lists whose first element is a Video are taken; any other list is ignored without
        // notice.
        if (videoList.get(0) instanceof Video) {


            // Ads also require TaoApplication.getMaxValue() to be at least 4, whatever the caller
            // passed.
            isAdEnabled = TaoApplication.getInstance().getMaxValue() >= 4 && isAdEnabled;
            // The title marker goes to the front of items, ahead of any entries already present,
            // while the videos are appended at the end.
            items.add(0, TYPE_RECOMMEND_TITLE);

            // An ad id goes in before each video whose index is a multiple of adInterval,
            // alternating between two slot ids. On empty items, interval 3 with five videos gives
            // title, A, v0, v1, v2, B, v3, v4.
            if (!interleaveAds && isAdEnabled && adInterval != 0) {
                int adIndex = 0;
                for (int i = 0; i < videoList.size(); i++) {
                    if (i % adInterval == 0) {
                        if (adIndex % 2 == 0) {
                            items.add("UWPX0Y");
                        } else {
                            items.add("UWPE06");
                        }

                        adIndex++;
                    }
                    items.add(videoList.get(i));
                }
            } else {
                items.addAll(videoList);
            }

            // A full refresh is needed because inserting the title at the front shifts every
            // existing row.
            notifyDataSetChanged();
        }
    }


    /**
     * 清空广告和视频
     */
    public void clearItems() {
        // detailVideo is left untouched, so the header row survives. The cached ad models are
        // dropped together with their rows.
        if (items != null) {
            items.clear();
            adModels.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * 设置详情视频
     */
    public void setDetailVideo(Video detailVideo) {
        Video oldVideo = this.detailVideo;
        this.detailVideo = detailVideo;
        // The first non-null video adds the header row, matching getItemCount growing by one;
        // later calls only rebind it.
        if (oldVideo == null) {
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }
    }


    public void setVideoClickListener(OnVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setAdCallback(ResultCallback adCallback) {
        this.adCallback = adCallback;
    }

    public void setRedPacketEnabled(boolean isRedPacketEnabled) {
        this.redPacketEnabled = isRedPacketEnabled;
    }


    /**
     * 添加视频和广告
     */
    public void insertVideos(List<Object> videoList, boolean isAdEnabled, int adInterval) {
        if (videoList == null || videoList.size() == 0) {
            return;
        }

        // Unlike appendVideos, this adds no title marker and only appends to the end of items.
        if (videoList.get(0) instanceof Video) {

            // The count taken before adding, header included, is the adapter position where the
            // new rows start.
            final int oldDataSize = getItemCount();

            isAdEnabled = TaoApplication.getInstance().getMaxValue() >= 4 && isAdEnabled;

            int newDataSize = 0;
            if (!interleaveAds && isAdEnabled && adInterval != 0) {
                int count = 0;
                for (int i = 0; i < videoList.size(); i++) {
                    // Here the ad comes before every adInterval-th video. Interval 3 with five
                    // videos appends v0, v1, A, v2, v3, v4 and reports six inserted rows.
                    if ((i + 1) % adInterval == 0) {
                        if (count % 2 == 0) {
                            items.add("UWPX0Y");
                        } else {
                            items.add("UWPE06");
                        }

                        count++;
                        newDataSize++;
                    }
                    newDataSize++;
                    items.add(videoList.get(i));
                }

            } else {
                newDataSize = videoList.size();
                items.addAll(videoList);
            }

            notifyItemRangeInserted(oldDataSize, newDataSize);
        }
    }

    /**
     * 改变 item 状态
     */
    public void markVideoClicked(int position, Video video) {
        // position indexes items directly, with no header offset. The entry is only updated when
        // it is a Video with the same videoId, so a position pointing elsewhere changes nothing.
        if (items == null || items.size() == 0 || position >= items.size()) return;

        if ((items.get(position) instanceof Video) && TextUtils.equals(((Video) items.get(position)).videoId, video.videoId)) {
            ((Video) items.get(position)).isClick = true;
            ((Video) items.get(position)).isReceiveReward = video.isReceiveReward;
            notifyItemChanged(position);
        }
    }


    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vedio_title)
        public TextView tvVideoTitle;//标题
        @BindView(R.id.tv_playcut_pushtime)
        public TextView tvPlaycutPushtime;//点击量、推送时间
        @BindView(R.id.mRelativeLayout)
        public RelativeLayout mRelativeLayout;

        public VideoViewHolder(View inflate) {
            super(inflate);

            ButterKnife.bind(this, inflate);

            // The top margin is 203/360 of the screen width; a 1080 px wide screen gives 609 px.
            // The cast holds only if the container is the item's root view, whose params come from
            // the RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRelativeLayout.getLayoutParams();
            int top = (int) (203 * 1.0 / 360 * ScreenSizeUtils.getScreenWidth(inflate.getContext()));
            layoutParams.setMargins(0, top, 0, 0);
            mRelativeLayout.setLayoutParams(layoutParams);
        }
    }


    /**
     * 相关推荐
     */
    static class RelatedRecommendViewHolder extends RecyclerView.ViewHolder {

        public RelatedRecommendViewHolder(View inflate) {
            super(inflate);
        }
    }

    /**
     * An inner class, so the long-click listener receives the outer adapter. Its annotated fields
     * are filled when a subclass calls ButterKnife.bind, whose binding class extends the one for
     * this class.
     */
    public abstract class TodayAdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_listitem_ad_title)
        public TextView mTitle;

        @BindView(R.id.btn_listitem_creative)
        public TextView mCreativeButton;

        @BindView(R.id.tv_listitem_ad_desc)
        public TextView tvListitemAdDesc;

        @BindView(R.id.tv_red_packet_hint)
        public TextView tvRedPacketHint;

        /**
         * Reassigned from adModels on every bind; it stays null while the slot has no loaded ad.
         */
        public NativeAdModel adModel;

        public TodayAdViewHolder(View itemView) {
            super(itemView);

            itemView.setOnLongClickListener(new TodayAdLongClickListener(this, VideoDetialAdapter.this));
        }
    }

    public class LargeAdViewHolder extends TodayAdViewHolder {

        @BindView(R.id.iv_listitem_image)
        public ImageView mLargeImage;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SmallAdViewHolder extends TodayAdViewHolder {

        @BindView(R.id.iv_listitem_image)
        public ImageView mSmallImage;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VideoItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_video_title)
        public LetterSpacingEllipsisTextView tvVideoTitle;// 标题
        @BindView(R.id.iv_video_cover)
        public ImageView ivVideoCover;// 封面
        @BindView(R.id.tv_playcut_pushtime)
        public TextView tvPlaycutPushtime;
        @BindView(R.id.tv_play_time)
        public TextView tvPlayTime;

        public VideoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private boolean isAdEnabled() {
        return true;
    }

    /**
     * Registers the whole row as the click area and the creative button as the creative area. The
     * heading gets the longer of title and description (title on ties), and the line below gets
     * the shorter one with a suffix. For example, a 5-character title and a 12-character
     * description put the description on top and the title below.
     */
    private void bindTtFeedAd(View targetView, TodayAdViewHolder holder, TTFeedAd ad) {
        List<View> clickViews = new ArrayList();
        clickViews.add(targetView);

        List<View> creativeViews = new ArrayList();

        creativeViews.add(holder.mCreativeButton);

        ad.registerViewForInteraction((ViewGroup) targetView, clickViews, creativeViews,
                new TodayAdInteractionListener(this, holder));

        String title = ad.getTitle();
        String desc = ad.getDescription();
        holder.mTitle.setText(title.length() >= desc.length() ? title : desc);

        holder.tvListitemAdDesc.setText(String.format(Locale.US, "%s 广告", title.length() < desc.length() ? title : desc));

        TextView mCreativeButton = holder.mCreativeButton;

        // The interaction type sets the button state. Types 2 and 3 set text but hide the button.
        // Type 4 shows it and attaches a download listener, passing the context only when it is an
        // Activity. Type 5 shows call text, and any other type hides the button.
        switch (ad.getInteractionType()) {
            case 2:
            case 3:
                mCreativeButton.setVisibility(View.GONE);
                mCreativeButton.setText("查看详情");
                break;
            case 4:
                if (context instanceof Activity) {
                    ad.setActivityForDownloadApp((Activity) context);
                }
                mCreativeButton.setVisibility(View.VISIBLE);
                bindDownloadListener(mCreativeButton, holder, ad);
                break;
            case 5:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            default:
                mCreativeButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each bind creates a new listener, and the map keeps only the latest one for each holder.
     */
    private void bindDownloadListener(TextView mCreativeButton, TodayAdViewHolder holder, TTFeedAd ad) {
        TodayAdDownloadStatusListener listener = new TodayAdDownloadStatusListener(this, mCreativeButton, holder);
        ad.setDownloadListener(listener);
        downloadListeners.put(holder, listener);
    }


    /**
     * The callback for video taps, installed through setVideoClickListener.
     */
    public interface OnVideoClickListener {
        void onVideoClick(int position, Video video);
    }


}

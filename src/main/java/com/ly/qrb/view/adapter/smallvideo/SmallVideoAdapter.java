package com.ly.qrb.view.adapter.smallvideo;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.widget.RewardTimerView;
import com.ly.qrb.widget.SmallVideoJzvdStd;
import com.tortelix.jhsdk.model.natives.NativeAdModel;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdManager;
import app.smallvideo.AdClickListener;
import app.smallvideo.BaseRecyclerAdapter;
import app.smallvideo.CancelCollectCallback;
import app.smallvideo.FeedVideoAdListener;
import app.smallvideo.LikeClickListener;
import app.smallvideo.ShareClickListener;
import app.smallvideo.SmallVideoPlaybackListener;
import app.smallvideo.VideoCollectCallback;
import app.util.ConfigStore;
import app.util.ParamUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen, one-page-at-a-time small-video adapter (SmallVideoFragment, SmallVideoDetailFragment).
 * Each video page holds a SmallVideoJzvdStd; ad entries (ad_key 100 for a NativeAdModel, 101 for a
 * TTDrawFeedAd) get an ad page. Player state goes to the event listener through
 * SmallVideoPlaybackListener; a timer on ad pages (and on some video pages) raises the ad button
 * popup through the AdItemClickListener.
 */
public class SmallVideoAdapter extends BaseRecyclerAdapter<VideoEntity, RecyclerView.ViewHolder> {

    public static final String TAG = SmallVideoAdapter.class.getSimpleName();
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AD = 2;
    public static final int AD_KEY_LY = 100;
    public static final int AD_KEY_SN = AD_KEY_LY + 1;
    /** Delay before the ad button popup is raised on a page, in milliseconds. */
    public static final long AD_BUTTON_DELAY = 3000L;

    public SmallVideoListener eventListener;
    public AdItemClickListener adItemClickListener;
    /** URL of the video that last started playing; the same URL again counts as a replay. */
    public String currentId;
    public VideoEntity currentEntity;
    public TextView shareTextView;
    /** How many times in a row the current video has been replayed. */
    public int pageIndex;
    public boolean hasMore = true;
    /** The source setting's is_add_ad: 1 turns the ad popup on. */
    public int autoPlayMode;
    public int playPosition = -1;
    public boolean adButtonHighlight;
    public TextView pendingLikeText;
    public ImageView pendingLikeIcon;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SmallVideoAdapter(List<VideoEntity> items) {
        super(items);
    }

    public interface SmallVideoListener {
        /** The share button of a video was tapped. */
        void onVideoCollected(VideoEntity entity);

        /** A like was asked for without a login. */
        void onLoginRequired(VideoEntity entity);

        /** The video at this position is playing. */
        void onPositionChanged(int position);

        /** The video at this position can't be played: move on from it. */
        void onPageSelected(int position);

        void onRewardTimerBound(RewardTimerView rewardTimer);

        /** Playback stalled. */
        void onPlaybackPaused();

        /** Playback failed. */
        void onRefresh();

        /** Playback reached its end. */
        void onRefreshEnd();

        void onLoadStart();
    }

    public interface AdItemClickListener {
        void onAdItemClick(View view, int position);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public SmallVideoJzvdStd videoView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.videoView);
        }
    }

    public static class LYAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout videoLayout;
        public ImageView ivAd;
        public TextView tvAdTitle;
        public View vClick;

        public LYAdViewHolder(View itemView) {
            super(itemView);
            videoLayout = itemView.findViewById(R.id.video_layout);
            ivAd = itemView.findViewById(R.id.iv_ad_img);
            tvAdTitle = itemView.findViewById(R.id.tv_ad_title);
            vClick = itemView.findViewById(R.id.v_click);
        }
    }

    public void setItemClickListener(SmallVideoListener listener) {
        this.eventListener = listener;
    }

    public void setItemLongClickListener(AdItemClickListener listener) {
        this.adItemClickListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setAutoPlayMode(int autoPlayMode) {
        this.autoPlayMode = autoPlayMode;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setAdButtonHighlight(boolean highlight) {
        this.adButtonHighlight = highlight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Each page fills the list: the base adapter gives rows a wrap-content height.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new LYAdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_small_video_list_snad, parent, false));
        }
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_small_video, parent, false));
    }

    @Override
    public int resolveItemViewType(int position, VideoEntity entity) {
        return entity.ad_key == 0 ? TYPE_VIDEO : TYPE_AD;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, VideoEntity entity, int position) {
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            SmallVideoJzvdStd videoView = holder.videoView;
            videoView.playWithInfo(entity.getUrl(), entity.getTitle(), entity.type, 0);
            videoView.tvTitle.setText(entity.getTitle());
            videoView.shareTv.setText(ParamUtils.formatCount(entity.getShare_count()));
            videoView.likeView.setEnabled(true);
            refreshLike(entity, videoView.likeTv, videoView.likeIv);
            Glide.with(context).load(entity.getCover()).into(videoView.thumbImageView);
            videoView.setVideoStateListener(new SmallVideoPlaybackListener(this, entity, holder, viewHolder, position));
            videoView.likeView.setOnClickListener(new LikeClickListener(this, entity, holder));
            videoView.shareView.setOnClickListener(new ShareClickListener(this, holder, entity));
            // The page asked to play first starts as soon as it is bound.
            if (position == playPosition) {
                playPosition = -1;
                videoView.startVideo();
            }
        } else if (viewHolder instanceof LYAdViewHolder) {
            LYAdViewHolder holder = (LYAdViewHolder) viewHolder;
            View adView = null;
            holder.videoLayout.removeAllViews();
            if (entity.adObj instanceof NativeAdModel) {
                NativeAdModel model = (NativeAdModel) entity.adObj;
                holder.tvAdTitle.setText(model.getDescription());
                adView = model.getVideoView();
                if (adView == null) {
                    holder.ivAd.setVisibility(View.VISIBLE);
                    Glide.with(context).load(model.getImageUrl()).into(holder.ivAd);
                }
                holder.vClick.setOnClickListener(new AdClickListener(this, model));
                model.onDisplay(holder.itemView);
            } else if (entity.adObj instanceof TTDrawFeedAd) {
                TTDrawFeedAd drawFeedAd = (TTDrawFeedAd) entity.adObj;
                holder.tvAdTitle.setText(drawFeedAd.getDescription());
                drawFeedAd.setCanInterruptVideoPlay(true);
                drawFeedAd.setVideoAdListener(new FeedVideoAdListener(this, holder));
                adView = drawFeedAd.getAdView();
            }
            if (adView != null) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                holder.ivAd.setVisibility(View.GONE);
                holder.videoLayout.addView(adView);
            }
        }
    }

    /** Sets up and starts the video of this page. */
    public void playVideoAt(SmallVideoJzvdStd videoView, int position) {
        VideoEntity entity = getEntityAt(position);
        if (entity == null) {
            return;
        }
        if (videoView.jzDataSource == null) {
            videoView.playWithInfo(entity.getUrl(), entity.getTitle(), entity.type, 0);
        }
        videoView.startVideo();
    }

    /** The entry at this position, or null outside the list. */
    public VideoEntity getEntityAt(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /** Replaces the list with this batch, with ads placed every space entries when asked for. */
    public void setNewData(List<VideoEntity> data, boolean openAds, int space) {
        replaceItems(withAds(data, openAds, space));
    }

    /** Appends this batch, with ads placed the same way. */
    public void addNewData(List<VideoEntity> data, boolean openAds, int space) {
        appendItems(withAds(data, openAds, space));
    }

    private List<VideoEntity> withAds(List<VideoEntity> data, boolean openAds, int space) {
        List<VideoEntity> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        int adIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            // Native ads and draw ads take turns; an empty pool leaves its slot without an ad.
            if (openAds && space > 0 && i > 0 && i % space == 0) {
                List<Object> pool = adIndex++ % 2 == 0 ? AdManager.smallVideoList : AdManager.smallVideoSnAds;
                if (!pool.isEmpty() && pool.get(0) != null) {
                    VideoEntity ad = new VideoEntity();
                    ad.adObj = pool.remove(0);
                    ad.ad_key = ad.adObj instanceof TTDrawFeedAd ? AD_KEY_SN : AD_KEY_LY;
                    result.add(ad);
                }
            }
            result.add(data.get(i));
        }
        return result;
    }

    public void removeItemAt(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        // Pages keep the position they were bound with, so the ones after it are bound again.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /** Counts a share of the video whose share button was tapped last. */
    public void shareCurrentVideo() {
        if (currentEntity == null) {
            return;
        }
        ConfigStore.getInstance(context).updateVideoStatus("3", currentEntity.id, null);
        int shareCount = currentEntity.getShare_count() + 1;
        currentEntity.setShare_count(shareCount);
        if (shareTextView != null) {
            shareTextView.setText(ParamUtils.formatCount(shareCount));
        }
    }

    /** Likes the video that waited for a login, on the views kept when the login was asked for. */
    public void likeVideo(VideoEntity entity) {
        if (entity == null || entity.is_coll == 1) {
            return;
        }
        MobclickAgent.onEvent(context, "xiaoshipinxihuan");
        ConfigStore.getInstance(context).reportVideoEvent(entity, new VideoCollectCallback(this, entity, pendingLikeText, pendingLikeIcon));
    }

    /** Raises the ad button popup for this page after a delay, unless a page change cancels it. */
    public void startAutoTimer(final RecyclerView.ViewHolder holder, final int position) {
        if (adItemClickListener == null || holder == null || position < 0) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdButtonHighlight(true);
                adItemClickListener.onAdItemClick(holder.itemView, position);
            }
        }, AD_BUTTON_DELAY);
    }

    public void cancelTimers() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Shows the like state and count of this video. */
    private void refreshLike(VideoEntity entity, TextView likeTv, ImageView likeIv) {
        if (likeTv != null) {
            likeTv.setText(ParamUtils.formatCount(entity.getLike_count()));
        }
        if (likeIv != null) {
            likeIv.setImageResource(entity.is_coll == 1 ? R.mipmap.small_video_like_check : R.mipmap.small_video_like);
        }
    }

    /** The like button: asks for a login first, then likes or takes the like back. */
    private void toggleLike(VideoEntity entity, TextView likeTv, ImageView likeIv) {
        if (!TaoApplication.getInstance().hasToken()) {
            pendingLikeText = likeTv;
            pendingLikeIcon = likeIv;
            if (eventListener != null) {
                eventListener.onLoginRequired(entity);
            }
            return;
        }
        if (entity.is_coll == 1) {
            ConfigStore.getInstance(context).sendVideoLike(entity, new CancelCollectCallback(this, entity, likeTv, likeIv));
        } else {
            MobclickAgent.onEvent(context, "xiaoshipinxihuan");
            ConfigStore.getInstance(context).reportVideoEvent(entity, new VideoCollectCallback(this, entity, likeTv, likeIv));
        }
    }

    public static String getLogTag() {
        return TAG;
    }

    public static SmallVideoListener getEventListener(SmallVideoAdapter adapter) {
        return adapter.eventListener;
    }

    public static String getCurrentId(SmallVideoAdapter adapter) {
        return adapter.currentId;
    }

    public static void setCurrentId(SmallVideoAdapter adapter, String currentId) {
        adapter.currentId = currentId;
    }

    public static void setCurrentEntity(SmallVideoAdapter adapter, VideoEntity entity) {
        adapter.currentEntity = entity;
    }

    public static void setShareTextView(SmallVideoAdapter adapter, TextView shareTextView) {
        adapter.shareTextView = shareTextView;
    }

    public static int getPageIndex(SmallVideoAdapter adapter) {
        return adapter.pageIndex;
    }

    public static void setPageIndex(SmallVideoAdapter adapter, int pageIndex) {
        adapter.pageIndex = pageIndex;
    }

    public static int nextPageIndex(SmallVideoAdapter adapter) {
        return ++adapter.pageIndex;
    }

    public static boolean isHasMore(SmallVideoAdapter adapter) {
        return adapter.hasMore;
    }

    public static boolean isAutoPlayEnabled(SmallVideoAdapter adapter) {
        return adapter.autoPlayMode == 1;
    }

    public static void assignPlayPosition(SmallVideoAdapter adapter, int position) {
        adapter.playPosition = position;
    }

    /** After a like was saved or taken back: the count moves one step toward the new state. */
    public static void refreshLikeFromAdapter(SmallVideoAdapter adapter, VideoEntity entity, TextView likeTv, ImageView likeIv) {
        entity.setLike_count(entity.getLike_count() + (entity.is_coll == 1 ? 1 : -1));
        adapter.refreshLike(entity, likeTv, likeIv);
    }

    /** Shows the like state; with showOnly false it also toggles the like. */
    public static void likeOrUnlikeFromAdapter(SmallVideoAdapter adapter, VideoEntity entity, TextView likeTv, ImageView likeIv, boolean showOnly) {
        if (showOnly) {
            adapter.refreshLike(entity, likeTv, likeIv);
        } else {
            adapter.toggleLike(entity, likeTv, likeIv);
        }
    }

    /** The like button of a page. */
    public static void unlikeFromAdapter(SmallVideoAdapter adapter, VideoEntity entity, TextView likeTv, ImageView likeIv) {
        adapter.toggleLike(entity, likeTv, likeIv);
    }

    /** Reports status 2 of a video that can't be found (1 is a play, 3 a share). */
    public static void postVideoLikeFromAdapter(SmallVideoAdapter adapter, VideoEntity entity) {
        ConfigStore.getInstance(adapter.context).updateVideoStatus("2", entity.id, null);
    }
}

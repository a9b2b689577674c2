/*
 * Feeds a RecyclerView in which ad entries are mixed in between ordinary video entries. Each
 * incoming list first passes through insertAds, which pulls ad objects from the two AdManager
 * pools and wraps each one in a VideoEntity carrying an ad_key. The list is then prepended, used
 * as a replacement or appended. resolveItemViewType maps ad_key to one of three view types,
 * createItemViewHolder inflates the matching holder, and bindItem fills it. Like and share
 * handling relies on mutable adapter fields: pendingLikeText and pendingLikeIcon keep the views of
 * a like made without a token, and onShareClick reads currentEntity and shareCountView.
 */
package com.ly.qrb.view.adapter.smallvideo;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.widget.ExpandTextView;
import com.ly.qrb.widget.MyConstraintLayout;
import com.umeng.analytics.MobclickAgent;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.ads.AdManager;
import app.smallvideo.BaseRecyclerAdapter;
import app.smallvideo.SmallVideoListEntryClickListener;
import app.smallvideo.SmallVideoListItemClickListener;
import app.smallvideo.SmallVideoListPositionClickListener;
import app.smallvideo.SmallVideoListCollectCallback;
import app.smallvideo.VideoUncollectCallback;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.ParamUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import unidentified.videopreload.VideoPreloader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SmallVideoListAdapter extends BaseRecyclerAdapter<VideoEntity, RecyclerView.ViewHolder> {

    /**
     * View types returned by resolveItemViewType and handled by createItemViewHolder.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_LY_AD = 2;
    public static final int TYPE_SN_AD = 3;
    /**
     * ad_key values that mark an entity as an ad. Ordinary videos keep ad_key 0, and AD_KEY_SN is
     * 101.
     */
    public static final int AD_KEY_LY = 100;
    public static final int AD_KEY_SN = AD_KEY_LY + 1;
    public VideoActionListener listener;
    public ItemClickListener itemClickListener2;
    /**
     * Neither this nor currentEntity is assigned in this class; onShareClick skips any step whose
     * field is still null.
     */
    public TextView shareCountView;
    public VideoEntity currentEntity;
    /**
     * Set only through setPosition; bindItem works from its own position parameter instead.
     */
    public int position;
    /**
     * Views of a like attempted without a token. onLikeSuccess refreshes these views rather than
     * any passed in.
     */
    public TextView pendingLikeText;
    public ImageView pendingLikeIcon;

    public static final String TAG = SmallVideoListAdapter.class.getSimpleName();

    public SmallVideoListAdapter(List<VideoEntity> items) {
        super(items);
    }

    /**
     * Ads are inserted into items2 itself before it goes to the front of the list, so the caller's
     * list is changed as well.
     */
    public void prependWithAds(List<VideoEntity> items2, boolean openAds, int space) {
        insertAds(items2, openAds, space);
        insertItems(0, items2);
    }

    /**
     * Ad insertion runs first, then replaceItems takes the mixed list in place of the current one.
     */
    public void addWithAds(List<VideoEntity> items2, boolean openAds, int space) {
        insertAds(items2, openAds, space);
        replaceItems(items2);
    }

    /**
     * Ad insertion runs first, then the mixed list goes after the current items.
     */
    public void loadWithAds(List<VideoEntity> items2, boolean openAds, int space) {
        insertAds(items2, openAds, space);
        super.appendItems(items2);
    }

    // 每隔 space 条插入一条广告，两种广告交替
    private void insertAds(List<VideoEntity> items2, boolean openAds, int space) {
        // While getMaxValue is below 7, nothing is inserted and the list is not trimmed.
        int legalLevel = TaoApplication.getInstance().getMaxValue();
        if (legalLevel < 7) {
            return;
        }
        if (openAds) {
            int size = items2.size();
            int adIndex = 0;
            int insertedCount = 0;
            // i runs up to size inclusive, so the slot right after the last video also counts.
            // With space 3 and 7 videos, slots fall at i=3 and i=6. insertedCount shifts each
            // insert past earlier ads, placing them at indexes 3 and 7. space must be above zero
            // whenever size is positive, because i % space is evaluated.
            for (int i = 0; i <= size; i++) {
                if (i > 0 && i % space == 0) {
                    VideoEntity ad = new VideoEntity();
                    // Even adIndex values take from the LY pool and odd ones from the SN pool, so
                    // the two kinds alternate by slot.
                    if (adIndex % 2 == 0) {
                        ad.ad_key = AD_KEY_LY;
                        // An empty pool leaves the slot without an ad. adIndex still advances
                        // below, which keeps the alternation going.
                        if (AdManager.smallVideoList.size() > 0) {
                            Object lyAd = AdManager.smallVideoList.get(0);
                            // The ad is taken out of the shared pool before its null check and
                            // insertion.
                            AdManager.smallVideoList.remove(0);

                            // A null entry skips the slot. adIndex is advanced here because
                            // continue bypasses the increment below.
                            if (lyAd == null) {
                                adIndex++;
                                continue;
                            }
                            ad.adObj = lyAd;
                            try {
                                // If the add throws, insertedCount is not bumped, so later offsets
                                // match what was really inserted.
                                items2.add(i + insertedCount, ad);
                                insertedCount++;
                            } catch (Exception e) {
                                // 插入失败则跳过
                            }
                        }
                    } else {
                        ad.ad_key = AD_KEY_SN;
                        if (AdManager.smallVideoSnAds.size() > 0) {
                            Object snAd = AdManager.smallVideoSnAds.get(0);
                            AdManager.smallVideoSnAds.remove(0);
                            if (snAd == null) {
                                adIndex++;
                                continue;
                            }
                            ad.adObj = snAd;
                            try {
                                items2.add(i + insertedCount, ad);
                                insertedCount++;
                            } catch (Exception e) {
                                // 插入失败则跳过
                            }
                        }

                    }
                    adIndex++;
                }

            }
            // Called once per pass, after ads have been taken from the pools, whether or not any
            // were inserted.
            AdManager.getInstance().loadSmallVideoList(context, null);
            AdManager.getInstance().loadSnAds();

            // items is the inherited list; a null list counts as empty.
            int currentItemSize = 0;
            if (items != null) {
                currentItemSize = items.size();
            }

            // 保持总数为偶数
            if (items2.size() > 0 && (currentItemSize + items2.size()) % 2 == 1) {
                items2.remove(items2.size() - 1);
            }
        }
    }

    /**
     * Both ad holder types inflate the same item_small_video_list_snad layout. An unknown viewType
     * yields a null holder.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_VIDEO:
                holder = new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_small_video_list, parent, false));
                break;
            case TYPE_LY_AD:
                holder = new LYAdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_small_video_list_snad, parent, false));
                break;
            case TYPE_SN_AD:

                holder = new SNAdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_small_video_list_snad, parent, false));

                break;
        }
        return holder;
    }

    /**
     * Chooses the branch by holder class. Each ad branch casts adObj to the type it expects:
     * NativeAdModel for LY holders and TTDrawFeedAd for SN holders. A cast fails if adObj holds
     * anything else.
     */
    @Override
    public void bindItem(final RecyclerView.ViewHolder viewHolder, final VideoEntity videoEntity, final int position) {

        if (viewHolder instanceof VideoViewHolder) {
            final VideoViewHolder holder = (VideoViewHolder) viewHolder;
            updateLikeIcon(videoEntity, holder.ivLike);
            holder.vItem.setOnClickListener(new SmallVideoListItemClickListener(this, videoEntity, position));
            holder.vLike.setEnabled(true);

            holder.tvLike.setText(ParamUtils.formatCount(videoEntity.getLike_count()));
            holder.tvShare.setText(ParamUtils.formatCount(videoEntity.getShare_count()));

            holder.tvTitle.setText(videoEntity.getTitle());

            // The cover is loaded only when a context exists. A failed load shows no error
            // drawable.
            if (context != null) {
                Glide.with(context)
                        .load(videoEntity.getCover())
                        .error((Drawable) null)
                        .into(holder.ivIcon);
            }
        } else if (viewHolder instanceof LYAdViewHolder) {
            NativeAdModel adModel = (NativeAdModel) videoEntity.adObj;
            final LYAdViewHolder adViewHolder = (LYAdViewHolder) viewHolder;
            // Any adType other than 5 takes the image branch below, showing ivAd loaded from
            // getImageUrl.
            if (adModel.getAdType() == 5) {//视频广告
                adViewHolder.ivAd.setVisibility(View.GONE);
                adViewHolder.videoLayout.setVisibility(View.VISIBLE);
                View videoView = null;
                if (adModel.getOrigin() instanceof TTDrawFeedAd) {
                    TTDrawFeedAd drawFeedAd = (TTDrawFeedAd) adModel.getOrigin();
                    // This cast requires the adapter's context to be a MainActivity.
                    drawFeedAd.setActivityForDownloadApp((MainActivity) context);
                    drawFeedAd.setCanInterruptVideoPlay(true);
                    drawFeedAd.setPauseIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.small_video_play), 60);
                    videoView = drawFeedAd.getAdView();
                } else {
                    videoView = adModel.getVideoView();
                }

                adViewHolder.videoLayout.removeAllViews(); //先清空，再添加，避免重复
                // ViewGroup.addView throws for a child that already has a parent, so a view still
                // attached elsewhere is skipped and the container stays empty.
                if (videoView != null && videoView.getParent() == null) {
                    adViewHolder.videoLayout.addView(videoView);
                }
            } else {
                adViewHolder.ivAd.setVisibility(View.VISIBLE);
                adViewHolder.videoLayout.setVisibility(View.GONE);
                Glide.with(context).load(adModel.getImageUrl())
                        .into(adViewHolder.ivAd);
            }

            // Ad like and share counts come from randomInt, not from the entity. Likes fall in
            // 4000..9999 and shares in 2000..5999, and both change on every rebind.
            adViewHolder.tvLike.setText(String.valueOf(randomInt(6000, 4000)));
            adViewHolder.tvShare.setText(String.valueOf(randomInt(4000, 2000)));

            adViewHolder.tvAdTitle.setText(adModel.getDescription());
            adModel.onDisplay(adViewHolder.vItem);

            adViewHolder.vClick.setOnClickListener(new SmallVideoListPositionClickListener(this, videoEntity, position));
        } else if (viewHolder instanceof SNAdViewHolder) {
            TTDrawFeedAd adObj = (TTDrawFeedAd) videoEntity.adObj;
            SNAdViewHolder adViewHolder = (SNAdViewHolder) viewHolder;
            // As in the LY branch, context must be a MainActivity for this cast.
            adObj.setActivityForDownloadApp((MainActivity)context);
            adObj.setCanInterruptVideoPlay(true);
            adObj.setPauseIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.small_video_play), 60);

            View adView = adObj.getAdView();
            adViewHolder.videoLayout.removeAllViews(); //先清空，再添加，避免重复
            if (adView != null && adView.getParent() == null) {
                adViewHolder.videoLayout.addView(adView);
            }

            adViewHolder.tvAdTitle.setText(adObj.getDescription());
            adViewHolder.tvLike.setText(String.valueOf(randomInt(6000, 4000)));
            adViewHolder.tvShare.setText(String.valueOf(randomInt(4000, 2000)));
            // SN ads get the entry click listener, while LY ads get the position click listener.
            // Each listener receives the adapter, the entity and this bind's position.
            adViewHolder.vClick.setOnClickListener(new SmallVideoListEntryClickListener(this, videoEntity, position));
        }

        // Runs for every item, ads included, with whatever getUrl returns for the entity.
        VideoPreloader.getInstance().preload(videoEntity.getUrl());
    }

    /**
     * Maps ad_key to a view type. Any other key falls back to the base class's choice.
     */
    @Override
    public int resolveItemViewType(int position, VideoEntity videoEntity) {
        if (videoEntity.ad_key == 0) {
            return TYPE_VIDEO;
        } else if (videoEntity.ad_key == AD_KEY_LY) {
            return TYPE_LY_AD;
        } else if (videoEntity.ad_key == AD_KEY_SN) {
            return TYPE_SN_AD;
        }
        return super.resolveItemViewType(position, videoEntity);
    }

    /**
     * Inserts at index and notifies only the inserted range, so index must lie within 0..current
     * size or addAll throws. A null list is ignored, but only after the backing list has been
     * ensured.
     */
    public void insertItems(int index, List<VideoEntity> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(index, items);
        }
        notifyItemRangeInserted(index, items.size());
    }

    /**
     * Returns min plus a value from 0 to max-1, so the result lies in min..min+max-1. For example,
     * (6000, 4000) gives 4000..9999.
     */
    public int randomInt(int max, int min) {
        Random random = new Random();
        int rd = random.nextInt(max);
        return rd + min;
    }

    /**
     * Stores the VideoActionListener that handleLikeClick notifies when no token is present.
     */
    public void setItemClickListener(VideoActionListener listener) {
        this.listener = listener;
    }

    public void setItemLongClickListener(ItemClickListener listener) {
        this.itemClickListener2 = listener;
    }

    /**
     * 图片或视频广告
     */
    public static class LYAdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_layout)
        public FrameLayout videoLayout;

        @BindView(R.id.iv_ad_img)
        public ImageView ivAd;
        @BindView(R.id.tv_ad_title)
        public ExpandTextView tvAdTitle;

        @BindView(R.id.v_click)
        public View vClick;
        @BindView(R.id.v_like)
        public View vLike;
        @BindView(R.id.iv_like)
        public ImageView ivLike;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.v_share)
        public View vShare;
        @BindView(R.id.iv_share)
        public ImageView ivShare;
        @BindView(R.id.tv_share)
        public TextView tvShare;
        @BindView(R.id.tv_test)
        public TextView tvTest;
        @BindView(R.id.v_item)
        public MyConstraintLayout vItem;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so every id must exist in the
         * inflated layout.
         */
        public LYAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 视频广告
     */
    public static class SNAdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_layout)
        public FrameLayout videoLayout;

        @BindView(R.id.tv_ad_title)
        public ExpandTextView tvAdTitle;

        @BindView(R.id.v_click)
        public View vClick;
        @BindView(R.id.v_like)
        public View vLike;
        @BindView(R.id.iv_like)
        public ImageView ivLike;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.v_share)
        public View vShare;
        @BindView(R.id.iv_share)
        public ImageView ivShare;
        @BindView(R.id.tv_share)
        public TextView tvShare;
        @BindView(R.id.tv_test)
        public TextView tvTest;
        @BindView(R.id.v_item)
        public MyConstraintLayout vItem;

        /**
         * Binds the same fields as the LY holder except the ad image, against the same layout.
         */
        public SNAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner class, unlike the two static ad holders, so each instance keeps a reference to the
     * adapter.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.v_item)
        public View vItem;
        @BindView(R.id.v_like)
        public View vLike;
        @BindView(R.id.iv_like)
        public ImageView ivLike;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.v_share)
        public View vShare;
        @BindView(R.id.iv_share)
        public ImageView ivShare;
        @BindView(R.id.tv_share)
        public TextView tvShare;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * -1 matches RecyclerView.NO_POSITION and returns null. Any other out-of-range position throws
     * from List.get.
     */
    public VideoEntity getItem(int position) {
        if (position == -1) {
            return null;
        }
        return getItems().get(position);
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Callbacks to the host. Within this class only onLoginRequired is invoked.
     */
    public interface VideoActionListener {
        void onShareRequested(VideoEntity item);

        void onLoginRequired(VideoEntity entity);

        void onVideoClick(VideoEntity entity, int position);
    }

    private void updateLikeIcon(VideoEntity data, ImageView ivLike) {
        boolean isLiked = data.is_coll == 1;
        setLikeIcon(ivLike, isLiked);
    }

    private void setLikeIcon(ImageView ivLike, boolean isLiked) {
        if (isLiked) {
            ivLike.setImageResource(R.mipmap.small_video_like_check);
        } else {
            ivLike.setImageResource(R.mipmap.small_video_like);
        }
    }

    /**
     * Treats is_coll as the state after a toggle and moves the count one step that way. With 12
     * likes, a liked entity becomes 13 and an unliked one becomes 11. Both the entity and the text
     * are updated.
     */
    private void refreshLikeView(VideoEntity data, TextView tvLike, ImageView ivLike) {
        Logger.log(TAG, "refreshLikeView");
        boolean isLiked = data.is_coll == 1;
        setLikeIcon(ivLike, isLiked);
        int likeCount = data.getLike_count();
        if (isLiked) {
            ivLike.setImageResource(R.mipmap.small_video_like_check);
            data.setLike_count(++likeCount);
            tvLike.setText(ParamUtils.formatCount(likeCount));
        } else {
            data.setLike_count(--likeCount);
            tvLike.setText(ParamUtils.formatCount(likeCount));
            ivLike.setImageResource(R.mipmap.small_video_like);
        }
    }

    /**
     * Always passes fromStart as false, so a liked entity goes down the uncollect path.
     */
    private void toggleLike(VideoEntity data, TextView tvLike, ImageView ivLike) {
        handleLikeClick(data, tvLike, ivLike, false);
    }

    /**
     * Without a token, the views are parked in the pending fields and the listener is told. With a
     * token, an unliked entity is reported through reportVideoEvent with a collect callback. A
     * liked entity goes through sendVideoLike with an uncollect callback, unless fromStart is
     * true, in which case it is left alone.
     */
    private void handleLikeClick(VideoEntity data, TextView tvLike, ImageView ivLike, boolean fromStart) {
        boolean isLoggedIn = TaoApplication.getInstance().hasToken();
        if (!isLoggedIn) {
            pendingLikeIcon = ivLike;
            pendingLikeText = tvLike;
            if (listener != null) {
                listener.onLoginRequired(data);
            }
            return;
        }

        if (data.getIs_coll() == 0) {
            if (fromStart) {
                MobclickAgent.onEvent(context, "xiaoshipinxihuan");
            } else {
                MobclickAgent.onEvent(context, "xiaoshipinxihuan");
            }
            ConfigStore.getInstance(context).reportVideoEvent(data, new SmallVideoListCollectCallback(this, data, tvLike, ivLike));
        } else {
            if (fromStart) return;
            ConfigStore.getInstance(context).sendVideoLike(data, new VideoUncollectCallback(this, data, tvLike, ivLike));
        }
    }

    /**
     * Sends status "3" with the entity id and no callback. The share count is then raised by one
     * and shown only when shareCountView is also set.
     */
    public void onShareClick() {
        if (currentEntity != null) {
            ConfigStore.getInstance(context).updateVideoStatus("3", currentEntity.id, null);
        }
        if (shareCountView != null && currentEntity != null) {
            int likeCount = currentEntity.getShare_count();
            currentEntity.setShare_count(++likeCount);
            shareCountView.setText(ParamUtils.formatCount(likeCount));
        }
    }

    /**
     * Marks the entity liked before refreshing, so refreshLikeView adds one to its count. It draws
     * on the pending views, which handleLikeClick sets on an attempt made without a token.
     */
    public void onLikeSuccess(VideoEntity data) {
        data.setIs_coll(1);
        refreshLikeView(data, pendingLikeText, pendingLikeIcon);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Gives other classes access to the adapter's listener field.
     */
    public static SmallVideoListAdapter.VideoActionListener getListener(SmallVideoListAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Lets other classes run the private refreshLikeView against views they hold.
     */
    public static void updateLike(SmallVideoListAdapter smallVideoListAdapter, VideoEntity data, TextView tvLike, ImageView ivLike) {
        smallVideoListAdapter.refreshLikeView(data, tvLike, ivLike);
    }
    /**
     * After the removal, every row from position to the end is marked changed. Those rows rebind,
     * so click listeners that captured the old position in bindItem pick up the new one.
     */
    public void removeItem(int position) {
        getItems().remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

}

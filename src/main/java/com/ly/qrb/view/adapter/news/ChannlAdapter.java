/*
 * Drives a RecyclerView with one list, newsList, of News entries that stand for articles, videos,
 * native ads, ad cards, a hot-word block and an end marker. getItemViewType picks a row type from
 * each entry's ad_key, data_type and cover count; onCreateViewHolder inflates the matching layout
 * and onBindViewHolder fills it, reports ad impressions and attaches listener classes that reach
 * back through the static accessors. setNewsEntityList appends a batch and setNewsEntityListFirst
 * prepends one; both may mark one item for double reward, insert a hot-word placeholder and, in
 * mixed mode, native ad placeholders whose ads are requested into AdManager's cache. adList keeps
 * the ad-card entries so the remove methods can find them.
 */
package com.ly.qrb.view.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.model.HotWordEntity;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.widget.LetterSpacingEllipsisTextView;
import com.ly.qrb.widget.LetterSpacingTextView;
import com.tortelix.jhsdk.manager.AdViewNativeManager;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.ads.AdManager;
import app.callback.AdCardCallback;
import app.callback.HotWordCallback;
import app.callback.NewsPositionCallback;
import app.callback.RefreshCallback;
import app.callback.ResultCallback;
import app.callback.ViewCallback;
import app.manager.HotWordLoader;
import app.network.ApiClient;
import app.news.adapter.listener.AdCardClickListener;
import app.news.adapter.listener.AdCardRewardClickListener;
import app.news.adapter.listener.AdDownloadStatusListener;
import app.news.adapter.listener.AdLongClickListener;
import app.news.adapter.listener.ChannelMoreClickListener;
import app.news.adapter.listener.ChannelRefreshClickListener;
import app.news.adapter.listener.HotWordClickListener;
import app.news.adapter.listener.HotWordLoadCallback;
import app.news.adapter.listener.NewsAdLoadCallback;
import app.news.adapter.listener.NewsClickListener;
import app.news.adapter.listener.NewsPressListener;
import app.news.adapter.listener.NewsSimpleClickListener;
import app.news.adapter.listener.NewsTapListener;
import app.news.adapter.listener.ThreeAdClickListener;
import app.news.adapter.listener.TodayAdInteractionListener;
import app.util.DateUtils;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.RewardManager;
import app.util.ScreenSizeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 描述：频道新闻列表Adapter
 */
public class ChannlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChannlAdapter";

    /**
     * Row type codes: getItemViewType returns them and onCreateViewHolder switches on them, so the
     * two must stay in step; the values only need to be distinct.
     */
    public static final int TYPE_LEFT_AND_RIGHT = 1;
    public static final int TYPE_THREE_IMG = 2;
    public static final int TYPE_THREE_AD = 4;
    public static final int TYPE_NO_IMAGE = 5;

    public static final int TYPE_HOT_WORD = 10;
    public static final int TYPE_VIDEO = 20;
    public static final int TYPE_LAST_MARK = 21;
    public static final int TYPE_AD_JUMP = 22;
    public static final int TYPE_AD_REWARD = 23;

    /**
     * Builds the yyyy-MM-dd part of the per-user, per-day double-reward counter key; being static,
     * one formatter serves every adapter.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * One end-marker entry shared by every adapter; the prepend method removes it from newsList
     * before adding it again, so repeated prepends keep a single end-marker row.
     */
    public static News LAST_MARK_NEWS = new News();

    public Context context;
    /**
     * Backing list for all rows; every position given to notify calls, listeners and positionAds
     * indexes into it.
     */
    public List<News> newsList = new ArrayList<>();
    /**
     * Ad-card entries added by the two list setters; each one's adObj is an AdCardEntity, which
     * the remove methods cast to read id and type.
     */
    public List<News> adList = new ArrayList<>();
    public NewsPositionCallback newsListener;
    public ResultCallback hotWordListener;
    public HotWordCallback rewardListener;
    public RefreshCallback actionListener;
    public AdCardCallback adClickListener;
    public ViewCallback firstItemListener;
    /**
     * Together with the setters' own mixAds argument this picks the path: ad placeholders go in
     * only when this field is false and the argument survives the style check.
     */
    public boolean mixAds = true;
    //是否不能翻倍
    public boolean noDoubleReward = true;
    /**
     * Gates both the hot-word placeholder insertion and the red-packet hint on native ad rows.
     */
    public boolean rewardEnabled = false;
    //各位置广告是否显示奖励提示
    public Map<Integer, Object> positionAds = new HashMap<>();

    /**
     * Filled by bindDownloadListener; as a WeakHashMap it lets an entry go once its holder is no
     * longer referenced elsewhere.
     */
    public Map<TodayAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();


    /**
     * Created on first use by rollChance or randomPosition and then shared by both.
     */
    public Random random;
    /**
     * Only the value 1000 lets markDoubleReward mark an item.
     */
    public long rewardMode;

    /**
     * rewardEnabled starts false and rewardMode 0, so no hot words and no double-reward marks
     * appear until setAdFlags and setRewardMode are called.
     */
    public ChannlAdapter(Context context, boolean mixAds, boolean noDoubleReward) {
        this.context = context;
        this.mixAds = mixAds;
        this.noDoubleReward = noDoubleReward;
    }

    /**
     * Returns true with chance percent probability: nextInt(100) yields 0 to 99, so a chance of 30
     * succeeds for the 30 scores 0 to 29; 0 never succeeds and 100 or more always does.
     */
    private boolean rollChance(int chance) {
        if (random == null) {
            random = new Random();
        }
        int score = random.nextInt(100);
        Logger.debug(TAG, "随机数:" + score + "\t" + chance + "\t" + (score < chance));
        return score < chance;
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * Entries without an ad_key are content: data_type 0 is an article whose row follows its cover
     * count (0 gives no-image, 1 or 2 left-and-right, 3 or more three-image), any other data_type
     * a video. Entries with an ad_key are special rows matched by the marker strings the list
     * setters write, and any other key, such as a native ad slot key, gives the three-picture ad
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        News news = newsList.get(position);
        if (TextUtils.isEmpty(news.ad_key)) {
            if (news.data_type == 0) {
                int imgSize = news.cover_image_list == null ? 0 : news.cover_image_list.size();
                if (imgSize == 0) {
                    return TYPE_NO_IMAGE;
                } else if (imgSize >= 3) {
                    return TYPE_THREE_IMG;
                } else {
                    return TYPE_LEFT_AND_RIGHT;
                }
            } else {
                return TYPE_VIDEO;
            }
        } else {
            if (TextUtils.equals(news.ad_key, "hot_word")) {
                return TYPE_HOT_WORD;
            } else if (TextUtils.equals(news.ad_key, "last_mark")) {
                return TYPE_LAST_MARK;
            } else if (TextUtils.equals(news.ad_key, "ad_jump_mark")) {
                return TYPE_AD_JUMP;
            } else if (TextUtils.equals(news.ad_key, "ad_reward_mark")) {
                return TYPE_AD_REWARD;
            } else {
                //广告
                return TYPE_THREE_AD;
            }
        }
    }

    /**
     * Chooses the branch by holder class rather than by view type, and each branch reads newsList
     * at the given position; the double-reward check reads preferences once per bind and only
     * feeds the badge on article rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int posotion) {
        boolean doubleRewardAvailable = isDoubleRewardAvailable();
        // Fires on every bind of the top row, not only the first, handing the callback that row's
        // item view.
        if (holder.getAdapterPosition() == 0) {
            if (firstItemListener != null) {
                firstItemListener.onViewClick(holder.itemView);
            }
        }
        if (holder instanceof LeftAndRightViewHolder) {   //图文混排
            final News news = newsList.get(posotion);
            // Each article holder class gets its own listener type carrying the adapter, the entry
            // and the position as it was at bind time.
            holder.itemView.setOnClickListener(new NewsClickListener(this, posotion, news));

            LeftAndRightViewHolder viewHolder = (LeftAndRightViewHolder) holder;
            // No covers falls back to the default news drawable; one or two covers show only the
            // first.
            if (news.cover_image_list == null || news.cover_image_list.size() == 0) {
                viewHolder.imgLeftnewsPic.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_default_news));
            } else {
                loadImage(news.cover_image_list.get(0).src, viewHolder.imgLeftnewsPic);
            }

            viewHolder.tvLeftnewsTitle.setText(news.title);
            // Spacing is set on each bind because holders are reused between items.
            viewHolder.tvLeftnewsTitle.setSpacing(-0.8f);
            // Entries that updateNews has marked as clicked render their title greyed.
            if (!news.isClick) {
                viewHolder.tvLeftnewsTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else {
                viewHolder.tvLeftnewsTitle.setTextColor(context.getResources().getColor(R.color.color_bbbbbb));
            }

            // Ad-labelled items report impressions once per entry: isReport is set before the
            // requests, so later binds of the same News skip them, and the impression URL plus
            // every non-empty show_url is fetched.
            if (TextUtils.equals("广告", news.label)) {
                if (!news.isReport) {
                    news.isReport = true;
                    if (!TextUtils.isEmpty(news.show_impression_url)) {
                        ApiClient.getInstance(context).fetch(news.show_impression_url);
                    }

                    List<String> urls = news.show_url;
                    if (urls != null) {
                        for (String url : urls) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            ApiClient.getInstance(context).fetch(url);
                        }
                    }

                }
            }

            // With a source the line reads 来自, the source, then 广告 for ads or nothing for others;
            // without one the text is cleared so a reused holder shows nothing stale, while colour
            // and size stay as last set.
            if (TextUtils.isEmpty(news.source)) {
                viewHolder.tvLeftnewsTimeandsource.setText("");
            } else {
                viewHolder.tvLeftnewsTimeandsource.setText(String.format(Locale.US, "来自 %s %s", news.source,
                        TextUtils.equals("广告", news.label) ? "广告" : ""
                ));
                viewHolder.tvLeftnewsTimeandsource.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.color_ffffff));

                viewHolder.tvLeftnewsTimeandsource.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_FFBBBBBB));
                viewHolder.tvLeftnewsTimeandsource.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.itemView.getResources().getDimension(R.dimen.px24));
            }
            // The badge needs both the daily allowance from isDoubleRewardAvailable and the
            // per-item mark from markDoubleReward.
            viewHolder.tv_double_reward_flag.setVisibility(doubleRewardAvailable && news.isDoubleReward ? View.VISIBLE : View.GONE);
        } else if (holder instanceof NoImageViewHolder) {
            News news = newsList.get(posotion);
            // Mirrors the left-and-right branch without a cover, using its own listener type.
            holder.itemView.setOnClickListener(new NewsTapListener(this, posotion, news));

            NoImageViewHolder noImageViewHolder = (NoImageViewHolder) holder;
            noImageViewHolder.tvNewsTitle.setText(news.title);
            noImageViewHolder.tvNewsTitle.setSpacing(-0.8f);
            if (!news.isClick) {
                noImageViewHolder.tvNewsTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else {
                noImageViewHolder.tvNewsTitle.setTextColor(context.getResources().getColor(R.color.color_bbbbbb));
            }

            if (TextUtils.equals("广告", news.label)) {
                if (!news.isReport) {
                    news.isReport = true;
                    if (!TextUtils.isEmpty(news.show_impression_url)) {
                        ApiClient.getInstance(context).fetch(news.show_impression_url);
                    }

                    List<String> urls = news.show_url;
                    if (urls != null) {
                        for (String url : urls) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            ApiClient.getInstance(context).fetch(url);
                        }
                    }

                }
            }

            if (TextUtils.isEmpty(news.source)) {
                noImageViewHolder.tvNewsSource.setText("");
            } else {
                noImageViewHolder.tvNewsSource.setText(String.format(Locale.US, "来自 %s %s", news.source,
                        TextUtils.equals("广告", news.label) ? "广告" : ""
                ));
                noImageViewHolder.tvNewsSource.setBackgroundColor(noImageViewHolder.itemView.getResources().getColor(R.color.color_ffffff));

                noImageViewHolder.tvNewsSource.setTextColor(noImageViewHolder.itemView.getResources().getColor(R.color.color_FFBBBBBB));
                noImageViewHolder.tvNewsSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, noImageViewHolder.itemView.getResources().getDimension(R.dimen.px24));
            }

            noImageViewHolder.tv_double_reward_flag.setVisibility(doubleRewardAvailable && news.isDoubleReward ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ThreeImgViewHolder) { //多张图片
            final News news = newsList.get(posotion);
            // Multi-picture rows use the press listener type, again with the bind-time position.
            holder.itemView.setOnClickListener(new NewsPressListener(this, posotion, news));

            ThreeImgViewHolder viewHolder = (ThreeImgViewHolder) holder;
            viewHolder.tvTopnewsTitle.setText(news.title);
            viewHolder.tvTopnewsTitle.setSpacing(-0.8f);
            if (!news.isClick) {
                viewHolder.tvTopnewsTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else {
                viewHolder.tvTopnewsTitle.setTextColor(context.getResources().getColor(R.color.color_bbbbbb));
            }

            String src1 = null, src2 = null, src3 = null;
            // Fewer than three covers puts the default drawable into all three slots; otherwise
            // the first three covers load with cross-fade and centre crop.
            if (news.cover_image_list == null || news.cover_image_list.size() < 3) {
                viewHolder.imgTopnewsImg1.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_default_news));
                viewHolder.imgTopnewsImg2.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_default_news));
                viewHolder.imgTopnewsImg3.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_default_news));
            } else {
                src1 = news.cover_image_list.get(0).src;
                src2 = news.cover_image_list.get(1).src;
                src3 = news.cover_image_list.get(2).src;

                Glide.with(context).load(src1).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().placeholder(R.mipmap.bg_default_news).into(viewHolder.imgTopnewsImg1);
                Glide.with(context).load(src2).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().placeholder(R.mipmap.bg_default_news).into(viewHolder.imgTopnewsImg2);
                Glide.with(context).load(src3).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().placeholder(R.mipmap.bg_default_news).into(viewHolder.imgTopnewsImg3);
            }

            // Same once-per-entry impression reporting as the other article rows.
            if (TextUtils.equals("广告", news.label)) {
                if (!news.isReport) {
                    news.isReport = true;
                    if (!TextUtils.isEmpty(news.show_impression_url)) {
                        ApiClient.getInstance(context).fetch(news.show_impression_url);
                    }

                    List<String> urls = news.show_url;
                    if (urls != null) {
                        for (String url : urls) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            ApiClient.getInstance(context).fetch(url);
                        }
                    }

                }
            }

            if (TextUtils.isEmpty(news.source)) {
                viewHolder.tvTopnewsTimeandsource.setText("");
            } else {
                viewHolder.tvTopnewsTimeandsource.setText(String.format(Locale.US, "来自 %s %s", news.source,
                        TextUtils.equals("广告", news.label) ? "广告" : ""));
                viewHolder.tvTopnewsTimeandsource.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.color_ffffff));

                viewHolder.tvTopnewsTimeandsource.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_FFBBBBBB));
                viewHolder.tvTopnewsTimeandsource.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.itemView.getResources().getDimension(R.dimen.px24));
            }

            viewHolder.tv_double_reward_flag.setVisibility(doubleRewardAvailable && news.isDoubleReward ? View.VISIBLE : View.GONE);
        } else if (holder instanceof VideoItemViewHolder) {
            VideoItemViewHolder viewHolder = (VideoItemViewHolder) holder;

            final News news = newsList.get(posotion);
            final Video video = news.video;
            // The video row reads everything from news.video, which must be non-null; the
            // play-time view is always hidden here.
            viewHolder.tvPlayCut.setText(String.format(Locale.US, "%d次观看", video.playCnt));
            viewHolder.tvPlayTime.setVisibility(View.GONE);

            viewHolder.tvVideoTitle.setText(video.title);
            viewHolder.tvVideoTitle.setSpacing(-0.8f);
            if (!TextUtils.isEmpty(video.cover)) {
                String url = video.cover;
                // For video_source 7, a cover containing neither http: nor https: gets http:
                // prefixed before loading; other sources load the cover as given.
                if (video.video_source == 7 && !video.cover.contains("http:") && !video.cover.contains("https:")) {
                    url = "http:" + video.cover;
                }
                Glide.with(context).load(url).placeholder(R.mipmap.default_video).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.imgVideoPic);
            } else {
                viewHolder.imgVideoPic.setImageDrawable(context.getResources().getDrawable(R.mipmap.default_video));
            }

            // The click listener is set after the views are filled, with the bind-time position.
            holder.itemView.setOnClickListener(new NewsSimpleClickListener(this, posotion, news));
        } else if (holder instanceof LargeAdViewHolder) {
            //大图广告
        } else if (holder instanceof ThreeAdViewHolder) {
            //三图广告
            ThreeAdViewHolder adHolder = (ThreeAdViewHolder) holder;

            // A native ad row keeps its model in the entry's adObj, so a rebind reuses the same ad
            // instead of taking another from the cache.
            final News nativeAdNews = newsList.get(posotion);
            adHolder.adModel = (NativeAdModel) nativeAdNews.adObj;
            holder.itemView.setOnClickListener(new ThreeAdClickListener(this, adHolder, posotion));
            String key = newsList.get(posotion).ad_key;
            // When the entry has no model yet, the first cached ad for its key is taken, stored in
            // the entry and removed from AdManager.nativeAdsByKey, so each cached ad fills one
            // row.
            List<NativeAdModel> adModels = AdManager.nativeAdsByKey.get(key);
            if (adHolder.adModel == null && adModels != null && adModels.size() > 0) {
                adHolder.adModel = adModels.get(0);
                newsList.get(posotion).adObj = adHolder.adModel;
                adModels.remove(0);

                // The key selects the adType passed to RewardManager: UW8V0B gives 2, UW8D0T gives
                // 4, and any other key, such as UW8T08, gives 6.
                int adType;
                if (TextUtils.equals("UW8V0B", key)) {
                    adType = 2;
                } else if (TextUtils.equals("UW8D0T", key)) {
                    adType = 4;
                } else {
                    adType = 6;
                }
                // Records per position whether the red-packet hint applies to the ad now bound
                // there; the value is read back when the hint is decided below.
                positionAds.put(posotion, RewardManager.shouldShowRedPacket(context, adType, adHolder.adModel.getAdModel().getNa()));

                Logger.debug("NATIVE_AD", "==============从缓存中取广告===" + key + "====剩余广告条数====" + adModels.size());
            }
            // With no cached ad the row is blanked with placeholders, its position entry set to
            // null, and one ad requested for the key; NewsAdLoadCallback receives the position and
            // both holder references to fill the row when the ad arrives.
            if (adHolder.adModel == null) {
                Logger.debug("NATIVE_AD", "==============缓存中无广告===" + key);
                positionAds.put(posotion, null);
                adHolder.mTitle.setText("");
                adHolder.tvListitemAdDesc.setText("");
                adHolder.tvRedPacketHint.setVisibility(View.GONE);
                adHolder.mCreativeButton.setVisibility(View.GONE);
                adHolder.imgTopnewsImg1.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_ad_placeholder));
                adHolder.imgTopnewsImg2.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_ad_placeholder));
                adHolder.imgTopnewsImg3.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_ad_placeholder));
                AdViewNativeManager.getInstance(holder.itemView.getContext()).requestAd(holder.itemView.getContext(), key, 1, new NewsAdLoadCallback(this, posotion, adHolder, holder));
            } else {
                // The button starts hidden; bindAdInteraction shows it again for the download and
                // call interaction types of a TTFeedAd.
                adHolder.mCreativeButton.setVisibility(View.GONE);
                if (adHolder.adModel.getOrigin() instanceof TTFeedAd) {
                    TTFeedAd ttFeedAd = (TTFeedAd) adHolder.adModel.getOrigin();
                    // The adapter position is stored as the item view's tag before the view is
                    // registered with the feed ad.
                    holder.itemView.setTag(holder.getAdapterPosition());
                    bindAdInteraction(holder.itemView, adHolder, ttFeedAd);
                }

                // Title and description must both be non-null, as their lengths are compared
                // below.
                String title = adHolder.adModel.getTitle();
                String desc = adHolder.adModel.getDescription();
                // The longer of title and description becomes the headline and the shorter goes
                // into the ad line. For example, title "Sale" with description "Big spring sale
                // today" shows the description as the headline and "Sale 广告" below it. When the
                // lengths are equal, the title stays the headline. Neither may be null.
                adHolder.mTitle.setText(title.length() >= desc.length() ? title : desc);
                adHolder.tvListitemAdDesc.setText(String.format(Locale.US, "%s 广告", title.length() >= desc.length() ? desc : title));
                // The hint shows only when rewards are on and the stored value's string form
                // parses as true; app ads ask for a download, others for reading.
                if (rewardEnabled && positionAds.get(posotion) != null && Boolean.valueOf(positionAds.get(posotion).toString())) {
                    adHolder.tvRedPacketHint.setVisibility(View.VISIBLE);
                    adHolder.tvRedPacketHint.setText(adHolder.adModel.isApp() ? "下载领取奖励" : "点击阅读获得金币奖励");
                } else {
                    adHolder.tvRedPacketHint.setVisibility(View.GONE);
                }
                // onDisplay is called on every bind of the row, with the row's item view.
                adHolder.adModel.onDisplay(adHolder.itemView);

                // Three slots need three URLs: an empty or null list becomes the main image three
                // times, one or two URLs are padded with the last one (for example [a, b] becomes
                // [a, b, b]), and padding works on a copy so the model's own list stays as it was.
                List<String> multiPicUrls = adHolder.adModel.getMultiPicUrls();
                if (multiPicUrls == null || multiPicUrls.size() == 0) {
                    multiPicUrls = new ArrayList<>();
                    multiPicUrls.add(adHolder.adModel.getImageUrl());
                    multiPicUrls.add(adHolder.adModel.getImageUrl());
                    multiPicUrls.add(adHolder.adModel.getImageUrl());
                } else if (multiPicUrls.size() < 3) {
                    multiPicUrls = new ArrayList<>(multiPicUrls);
                    while (multiPicUrls.size() < 3) multiPicUrls.add(multiPicUrls.get(multiPicUrls.size() - 1));
                }
                if (multiPicUrls.size() >= 3) {
                    // Ad pictures load as bitmaps and bypass Glide's memory cache.
                    Glide.with(holder.itemView.getContext()).asBitmap().load(multiPicUrls.get(0)).skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).into(adHolder.imgTopnewsImg1);
                    Glide.with(holder.itemView.getContext()).asBitmap().load(multiPicUrls.get(1)).skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).into(adHolder.imgTopnewsImg2);
                    Glide.with(holder.itemView.getContext()).asBitmap().load(multiPicUrls.get(2)).skipMemoryCache(true).placeholder(R.mipmap.img_ad_placeholder).into(adHolder.imgTopnewsImg3);
                }
            }
        } else if (holder instanceof HotWordViewHolder) { //热词界面
            HotWordViewHolder hotHolder = (HotWordViewHolder) holder;

            News news = newsList.get(posotion);
            // The hot-word entry's adObj is a Boolean that is false until words are loaded; the
            // cast needs it set, which both list setters do when inserting the placeholder.
            boolean hasNetwork = (boolean) news.adObj;
            if (!hasNetwork) { //热词尚未加载则去加载
                // Loading goes through HotWordLoader with a callback holding this holder and
                // entry; once the flag is true, rebinds redraw from the holder's hotWords.
                HotWordLoader.loadHotWords(context, new HotWordLoadCallback(this, hotHolder, news));
            } else {
                hotHolder.bindHotWords(hotHolder.hotWords);
            }

            hotHolder.btnHotMore.setOnClickListener(new ChannelMoreClickListener(this));
        } else if (holder instanceof AdCardJumpHolder) { //广告条 跳转
            News news = newsList.get(posotion);
            final AdCardEntity adCard = (AdCardEntity) news.adObj;
            // The card stores its position for the click listener; it is rewritten on each bind,
            // so it follows the row only as of its latest bind.
            adCard.posotion = posotion;

            AdCardJumpHolder adHolder = (AdCardJumpHolder) holder;
            adHolder.tvAdcardTitle.setText(adCard.card_text);
            Glide.with(holder.itemView.getContext()).load(adCard.icon).fitCenter().placeholder(R.mipmap.img_ad_placeholder).dontAnimate().into(adHolder.imgAdcardPic);
            adHolder.btnAdcardGo.setText(adCard.button_text);

            // Only the button is clickable; the listener gets the card, its entry and the holder.
            adHolder.btnAdcardGo.setOnClickListener(new AdCardClickListener(this, adCard, news, adHolder));
        } else if (holder instanceof AdCardRewardHolder) { //广告条 激励
            News news = newsList.get(posotion);
            final AdCardEntity adCard = (AdCardEntity) news.adObj;
            adCard.posotion = posotion;

            AdCardRewardHolder adHolder = (AdCardRewardHolder) holder;
            adHolder.tvAdcardTitle.setText(adCard.card_text);
            Glide.with(holder.itemView.getContext()).load(adCard.icon).fitCenter().placeholder(R.mipmap.img_ad_placeholder).dontAnimate().into(adHolder.imgAdcardPic);
            adHolder.btnAdcardGo.setText(adCard.button_text);

            // Reward cards share ids and steps with jump cards but use a different click listener
            // type.
            adHolder.btnAdcardGo.setOnClickListener(new AdCardRewardClickListener(this, adCard, news, adHolder));
        } else if (holder instanceof LastMarkViewHolder) {
            // The end-marker row has no bound views; tapping anywhere on it triggers the channel
            // refresh listener.
            holder.itemView.setOnClickListener(new ChannelRefreshClickListener(this));
        }
    }

    /**
     * Every type getItemViewType returns has a case here; layouts are inflated against the parent
     * without attaching, as RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_LEFT_AND_RIGHT:   //图文混排
                holder = new LeftAndRightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_leftandright, parent, false));
                break;
            case TYPE_THREE_IMG:    //多张图片
                holder = new ThreeImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_multipic, parent, false));
                break;
            case TYPE_THREE_AD: //广告
                holder = new ThreeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_ad_three_pic, parent, false));
                break;
            case TYPE_NO_IMAGE:
                holder = new NoImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_no_image, parent, false));
                break;
            case TYPE_VIDEO:
                holder = new VideoItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_info, parent, false));
                break;
            case TYPE_HOT_WORD: //热词
                holder = new HotWordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_hot_word, parent, false));
                break;
            case TYPE_LAST_MARK: //到底
                holder = new LastMarkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_last_mark, parent, false));
                break;
            case TYPE_AD_JUMP: //跳转的广告
                holder = new AdCardJumpHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_adcard_jump, parent, false));
                break;
            case TYPE_AD_REWARD: //领取奖励的广告
                holder = new AdCardRewardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_adcard_reward, parent, false));
                break;
        }
        return holder;
    }


    /**
     * Marks at most one entry of the incoming batch, only when rewardMode is 1000 and doubling is
     * allowed. The stored DOUBLE_NEWS_REWARD_PROB is a percentage: with 20, about one batch in
     * five gets a uniformly chosen entry marked, and the default 0 marks none. The batch must be
     * non-empty for randomPosition, which both callers check first.
     */
    private void markDoubleReward(List<News> listAd) {
        if (rewardMode != 1000L || noDoubleReward) {
            return;
        }
        int doublePosition = -1;
        int offset = (int) PrefsHelper.getValue(context, "DOUBLE_NEWS_REWARD_PROB", 0);
        boolean hasDouble = rollChance(offset);
        if (hasDouble) {
            doublePosition = randomPosition(listAd.size());
        }
        if (doublePosition != -1) {
            News newsItem = listAd.get(doublePosition);
            newsItem.isDoubleReward = true;
        }
    }


    /**
     * Returns false when the stored ALL_READ_REWARD_OVER_TIME falls on the current day as
     * DateUtils.toDateNumber counts days. Otherwise it compares today's count for this user,
     * stored under a key built from the user id (0000 when nobody is signed in) and the yyyy-MM-dd
     * date, with the daily maximum: a maximum of 3 with 2 used gives true, 3 used gives false, and
     * the default maximum 0 always gives false.
     */
    private boolean isDoubleRewardAvailable() {
        TaoApplication application = TaoApplication.getInstance();
        UserEntity user = application.getCurrentUser();
        String user_id = user != null ? user.getUser_id() : "0000";
        long lastDate = DateUtils.toDateNumber(Long.valueOf(PrefsHelper.getValue(context, "ALL_READ_REWARD_OVER_TIME", 0L).toString()));
        long currentDate = DateUtils.toDateNumber(application.currentTimeSeconds());

        if (lastDate == currentDate) {
            //当日新闻奖励日期超限
            return false;
        } else {
            int doubleMax = (int) PrefsHelper.getValue(context, "DOUBLE_NEWS_REWARD_DAY_TIMES", 0);
            int doubleAlready = (int) PrefsHelper.getValue(context, "DOUBLE_NEWS_REWARD_ALLREADY_TIMES_" + user_id + "_" + DATE_FORMAT.format(new Date()), 0);
            return doubleAlready < doubleMax;
        }
    }


    /**
     * Removes from both lists every tracked card whose AdCardEntity id matches and that is still
     * in newsList; tracked cards already gone from newsList stay in adList. Removal goes through
     * the iterator so adList can shrink while being walked, and one full refresh follows.
     */
    public void removeAdsById(int id) {
        Iterator<News> iterator = adList.iterator();
        while (iterator.hasNext()) {
            News next = iterator.next();
            if (newsList.contains(next) && ((AdCardEntity) next.adObj).id == id) {
                newsList.remove(next);
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public long getRewardMode() {
        return rewardMode;
    }

    /**
     * Same walk as removeAdsById but matching AdCardEntity.type, where 1 was turned into a reward
     * card and any other value into a jump card by the list setters.
     */
    public void removeAdsByType(int type) {
        Iterator<News> iterator = adList.iterator();
        while (iterator.hasNext()) {
            News next = iterator.next();
            if (newsList.contains(next) && ((AdCardEntity) next.adObj).type == type) {
                newsList.remove(next);
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void setRewardMode(long rewardMode) {
        this.rewardMode = rewardMode;
    }

    /**
     * Nothing is refreshed here; the next list setter call and the next binds read the new values.
     */
    public void setAdFlags(boolean mixAds, boolean rewardEnabled, boolean noDoubleReward) {
        this.mixAds = mixAds;
        this.rewardEnabled = rewardEnabled;
        this.noDoubleReward = noDoubleReward;
    }

    /**
     * Ignores positions outside newsList and acts only on a NativeAdModel whose getAdType() is 5;
     * stopVideo, scrollVideo and onVideoScrollStateChanged make the same checks.
     */
    public void resumeVideo(final int position) {
        if (position < 0) {
            return;
        }
        if (newsList == null || newsList.size() == 0 || position > newsList.size() - 1) {
            return;
        }
        if (newsList.get(position).adObj != null && newsList.get(position).adObj instanceof NativeAdModel) {
            NativeAdModel nativeAdModel = (NativeAdModel) newsList.get(position).adObj;
            if (nativeAdModel.getAdType() == 5) {
                nativeAdModel.onResumeVideo();
            }
        }
    }

    public void setNewsListener(NewsPositionCallback newsListener) {
        this.newsListener = newsListener;
    }

    public void setHotWordListener(ResultCallback hotWordListener) {
        this.hotWordListener = hotWordListener;
    }

    /**
     * Empties newsList but leaves adList and positionAds untouched.
     */
    public void clearNews() {
        if (newsList != null) {
            newsList.clear();
            notifyDataSetChanged();
        }
    }


    public void setRewardListener(HotWordCallback rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setAdClickListener(AdCardCallback adClickListener) {
        this.adClickListener = adClickListener;
    }

    /**
     * Uniform index from 0 to size - 1; size must be positive or nextInt throws.
     */
    private int randomPosition(int size) {
        if (random == null) {
            random = new Random();
        }
        int postion = random.nextInt(size);
        Logger.debug(TAG, "随机位置:" + postion);
        return postion;
    }

    public void setActionListener(RefreshCallback actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Forwards the scroll state only to a type-5 native ad at a valid position.
     */
    public void onVideoScrollStateChanged(final int position, final int scrollState) {
        if (position < 0) {
            return;
        }
        if (newsList == null || newsList.size() == 0 || position > newsList.size() - 1) {
            return;
        }
        if (newsList.get(position).adObj != null && newsList.get(position).adObj instanceof NativeAdModel) {
            NativeAdModel nativeAdModel = (NativeAdModel) newsList.get(position).adObj;
            if (nativeAdModel.getAdType() == 5) {
                nativeAdModel.onVideoScrollStateChanged(scrollState);
            }
        }
    }

    public void setFirstItemListener(ViewCallback firstItemListener) {
        this.firstItemListener = firstItemListener;
    }

    /**
     * With both flags set, every tracked card still in newsList is removed from both lists, and
     * cards no longer in newsList stay tracked.
     */
    public void removeAds(boolean hasHotWord, boolean hasLastMark) {
        Iterator<News> iterator = adList.iterator();
        while (iterator.hasNext()) {
            News next = iterator.next();
            if (hasHotWord && hasLastMark) {
                if (newsList.contains(next)) {
                    newsList.remove(next);
                    iterator.remove();
                }
            } else if (!newsList.contains(next)) {
                continue;
            } else {
                if (iterator.hasNext()) {
                    newsList.remove(next);
                    iterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes by equals from newsList and adList; the position only drives the removal animation,
     * so it must be the item's index for the view to stay in step with the list.
     */
    public void removeItem(Object item, int position) {
        if (newsList.contains(item)) {
            newsList.remove(item);
            notifyItemRemoved(position);
        }
        if (adList.contains(item)) {
            adList.remove(item);
        }
    }

    //将新数据插入列表头部，需要时每隔counts条插入一个广告位
    public void setNewsEntityListFirst(List<News> listAd, boolean mixAds, int counts, AdCardEntity adCard, boolean hasLastMark) {
        // Nothing happens for a null or empty batch, or one whose first element is null, since
        // instanceof is false for null.
        if (listAd == null || listAd.size() == 0 || !(listAd.get(0) instanceof News)) {
            return;
        }

        //检测是否展示翻倍奖励 修改list项
        markDoubleReward(listAd);

        // The hot-word placeholder goes at the interval index when the batch is at least that
        // long: with 10 items and an interval of 5 it becomes the sixth row, and with exactly 5 it
        // is appended.
        if (rewardEnabled && HotWordLoader.shouldShowHotWords(context)) {
            int size = listAd.size();
            int index = HotWordLoader.getHotWordInterval(context);
            if (size >= index) {
                News news = new News();
                news.ad_key = "hot_word";
                news.adObj = false;
                listAd.add(index, news);
            }
        }

        // The local mixAds survives only when getMaxValue() is at least 6; the default path runs
        // whenever the field is true or the local value false.
        int style = TaoApplication.getInstance().getMaxValue();
        mixAds = (style >= 6) && mixAds;
        if (this.mixAds || !mixAds) {
            //默认模式
            if (adCard != null) {  //广告条，跳转或领取
                // A card becomes one entry at the end of the batch, keyed as a reward card for
                // type 1 and a jump card otherwise, and is also tracked in adList.
                News news = new News();
                news.ad_key = adCard.type == 1 ? "ad_reward_mark" : "ad_jump_mark";
                news.adObj = adCard;
                listAd.add(news);
                adList.add(news);
            }
            if (hasLastMark) {
                // The shared end marker leaves its old place and goes to the end of the new batch,
                // just above the older rows.
                if (newsList != null && newsList.contains(LAST_MARK_NEWS)) {
                    newsList.remove(LAST_MARK_NEWS);
                }

                LAST_MARK_NEWS.ad_key = "last_mark";
                LAST_MARK_NEWS.adObj = true;
                listAd.add(LAST_MARK_NEWS);
            }

            // Older rows shift down by the batch size before the full refresh.
            newsList.addAll(0, listAd);
        } else {
            //把推荐流放在首行
            List<News> listAd1 = new ArrayList<>();

            // Positions are about to shift, so red-packet decisions stored by position are
            // dropped.
            if (!positionAds.isEmpty()) {
                positionAds.clear();
            }
            int size = listAd.size(), j = 0;
            // After every counts-th item a native ad placeholder follows, alternating UW8D0T and
            // UW8T08, and ads for that key are requested into AdManager's cache. With counts 3 and
            // 7 items the batch becomes items 1 to 3, UW8D0T, items 4 to 6, UW8T08, item 7. counts
            // must not be 0, which throws ArithmeticException.
            for (int i = 0; i < size; i++) {
                listAd1.add(listAd.get(i));
                if ((i + 1) % counts == 0) {
                    //每count个追加一个广告位
                    if (j % 2 == 0) {   //两种广告位交替
                        News newsAd = new News();
                        newsAd.ad_key = "UW8D0T";
                        listAd1.add(newsAd);
                        AdManager.getInstance().loadNativeAdList(context, newsAd.ad_key, "setNewsEntityListFirst");
                    } else {
                        News newsAd = new News();
                        newsAd.ad_key = "UW8T08";
                        listAd1.add(newsAd);
                        AdManager.getInstance().loadNativeAdList(context, newsAd.ad_key, "setNewsEntityListFirst");
                    }
                    j++;
                }
            }

            //移除旧有的推荐流
            if (newsList != null && newsList.size() > 2) {
                // Drops whatever entry sits at index 1 when there are more than two rows; the step
                // after the prepend puts a UW8V0B entry at that index.
                newsList.remove(1);
            }

            // Card and end marker are handled as on the default path, but added to the expanded
            // batch.
            if (adCard != null) {  //广告条，跳转或领取
                News news = new News();
                news.ad_key = adCard.type == 1 ? "ad_reward_mark" : "ad_jump_mark";
                news.adObj = adCard;
                listAd1.add(news);
                adList.add(news);
            }
            if (hasLastMark) {
                if (newsList != null && newsList.contains(LAST_MARK_NEWS)) {
                    newsList.remove(LAST_MARK_NEWS);
                }

                LAST_MARK_NEWS.ad_key = "last_mark";
                LAST_MARK_NEWS.adObj = true;
                listAd1.add(LAST_MARK_NEWS);
            }


            // The expanded batch, with its placeholders, goes to the top of the list.
            newsList.addAll(0, listAd1);

            //添加推荐流标志
            if (newsList != null && newsList.size() > 2 && TextUtils.isEmpty(newsList.get(1).ad_key)) {
                // When row 1 is content, a UW8V0B placeholder is inserted there; no ad is
                // requested for it here, so its row is filled from the cache or by the request in
                // onBindViewHolder.
                News news = new News();
                news.ad_key = "UW8V0B";
                newsList.add(1, news);
            }
        }
        // A full refresh, since rows were both removed and inserted.
        notifyDataSetChanged();
    }

    /**
     * Appends a batch with the same preprocessing as the prepend method, but adds no end marker
     * and keeps positionAds, since existing positions do not move.
     */
    public void setNewsEntityList(List<News> listAd, boolean mixAds, int counts, AdCardEntity adCard) {
        if (listAd == null || listAd.size() == 0 || !(listAd.get(0) instanceof News)) {
            return;
        }

        //检测是否展示翻倍奖励 修改list项
        markDoubleReward(listAd);

        //插入热词界面
        if (rewardEnabled && HotWordLoader.shouldShowHotWords(context)) {
            // Same hot-word placement rule as the prepend method; the placeholder counts in
            // listAd.size() for the notified range below.
            int index = HotWordLoader.getHotWordInterval(context);
            if (listAd.size() >= index) {
                News news = new News();
                news.ad_key = "hot_word";
                news.adObj = false;     //热词是否已加载
                listAd.add(index, news);
            }
        }

        //插入前的条目数
        int oldSize = getItemCount();

        // As in the prepend method, the style check can veto mixed placement.
        int style = TaoApplication.getInstance().getMaxValue();
        mixAds = (style >= 6) && mixAds;
        //额外插入的条目数
        int adCount = 0;
        // Mixed placement counts items as they are appended: with counts 3 and 7 items,
        // placeholders follow the 3rd and 6th, UW8D0T first then UW8T08, and adCount ends at 2.
        // The alternation restarts at UW8D0T on each call, and counts must not be 0.
        if (!this.mixAds && mixAds) {
            int i = 0;
            int size = listAd.size();
            while (i < size) {
                newsList.add(listAd.get(i));
                i++;
                if (i % counts == 0) {
                    //每count个追加一个广告位
                    if (adCount % 2 == 0) {   //两种广告位交替
                        News news = new News();
                        news.ad_key = "UW8D0T";
                        newsList.add(news);
                        AdManager.getInstance().loadNativeAdList(context, news.ad_key, "setNewsEntityList");
                    } else {
                        News news = new News();
                        news.ad_key = "UW8T08";
                        newsList.add(news);
                        AdManager.getInstance().loadNativeAdList(context, news.ad_key, "setNewsEntityList");
                    }
                    adCount++;
                }
            }
        } else {
            newsList.addAll(listAd);
        }

        // The card goes after the batch and is counted in adCount so the notified range covers it.
        if (adCard != null) {   //追加广告条
            News news = new News();
            if (newsList != null && newsList.contains(news)) {
                newsList.remove(news);
            }

            news.ad_key = adCard.type == 1 ? "ad_reward_mark" : "ad_jump_mark";
            news.adObj = adCard;
            newsList.add(news);
            adList.add(news);
            adCount++;
        }

        // Notifies only the appended range: with 20 old rows, 7 new items, counts 3 and a card, it
        // starts at 20 and spans 7 + 3 = 10 rows.
        notifyItemRangeInserted(oldSize, listAd.size() + adCount);
    }


    /**
     * Copies state back from a News changed elsewhere, but only when the position is in range and
     * the entry there has the same id, so a stale position after list changes is ignored.
     */
    public void updateNews(int position, News news) {
        if (position >= newsList.size()) {
            return;
        }
        if (!(newsList.get(position) instanceof News)) {
            return;
        } else if (!newsList.get(position).id.equals(news.id)) {
            return;
        }
        // isClick is forced true, which greys the title when the row is rebound.
        newsList.get(position).isClick = true;
        newsList.get(position).isShowAll = news.isShowAll;
        newsList.get(position).isReceiveReward = news.isReceiveReward;
        newsList.get(position).isAllreadySpeedUp = news.isAllreadySpeedUp;
        newsList.get(position).isDoubleReward = news.isDoubleReward;
        newsList.get(position).newDeviceToast = news.newDeviceToast;
        notifyItemChanged(position);
    }

    /**
     * Cross-fades into the view with centre crop and the default news drawable as placeholder.
     */
    public void loadImage(String url, ImageView imgView) {
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().placeholder(R.mipmap.bg_default_news).into(imgView);
    }

    /**
     * 从[min, max)范围内随机返回n个不重复的数，参数不合法时返回null
     *
     * @param min
     * @param max
     * @param n
     * @return int[]
     */
    public int[] pickRandomPositions(int min, int max, int n) {
        int range = max - min;
        if (n > range + 1 || max < min) {
            return null;
        }

        int[] result = new int[n];
        int count = 0;
        while (count < n) {
            // Draws from min to max - 1 and retries duplicates; each draw is compared with every
            // slot, unfilled zeros included, which cannot collide when min is 1 as in
            // bindHotWords. For (1, 4, 2) the values come from 1, 2 and 3, giving for example {3,
            // 1}.
            int num = (int) (Math.random() * range) + min;
            boolean unique = true;
            for (int i = 0; i < n; i++) {
                if (num == result[i]) {
                    unique = false;
                    break;
                }
            }
            if (unique) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }

    private boolean containsIndex(int[] source, int index) {
        for (int i : source) {
            if (i == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the whole item view as the click area and the creative button as the creative area
     * of the TTFeedAd, with TodayAdInteractionListener for callbacks, then sets up the button by
     * interaction type. The item view is cast to ViewGroup, so it must be one.
     */
    private void bindAdInteraction(View view, TodayAdViewHolder adHolder, TTFeedAd ttFeedAd) {
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(view);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(adHolder.mCreativeButton);
        //触发创意广告的view（点击下载或拨打电话）
        ttFeedAd.registerViewForInteraction((ViewGroup) view, clickViewList, creativeViewList,
                new TodayAdInteractionListener(this, adHolder));
        TextView creativeButton = adHolder.mCreativeButton;

        int interactionType = ttFeedAd.getInteractionType();
        switch (interactionType) {
            case 4: //下载应用
                // The download activity is set only when the adapter context is an Activity; the
                // status listener is bound either way.
                if (context instanceof Activity) {
                    ttFeedAd.setActivityForDownloadApp((Activity) context);
                }
                creativeButton.setVisibility(View.VISIBLE);
                bindDownloadListener(creativeButton, adHolder, ttFeedAd);
                break;
            // Types 2 and 3 keep the button hidden while still setting its text.
            case 2:
            case 3:
                creativeButton.setVisibility(View.GONE);
                creativeButton.setText("查看详情");
                break;
            case 5: //拨打电话
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("立即拨打");
                break;
            default:
                creativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * A new listener replaces the feed ad's previous one and the holder's entry in
     * downloadListeners, so a reused holder maps to the listener of the ad bound last.
     */
    private void bindDownloadListener(TextView createBtn, TodayAdViewHolder adHolder, TTFeedAd ttFeedAd) {
        AdDownloadStatusListener listener = new AdDownloadStatusListener(this, createBtn, adHolder);
        ttFeedAd.setDownloadListener(listener); // 注册下载监听器
        downloadListeners.put(adHolder, listener);
    }

    public void stopVideo(final int position) {
        if (position < 0) {
            return;
        }
        if (newsList == null || newsList.size() == 0 || position > newsList.size() - 1) {
            return;
        }
        if (newsList.get(position).adObj != null && newsList.get(position).adObj instanceof NativeAdModel) {
            NativeAdModel nativeAdModel = (NativeAdModel) newsList.get(position).adObj;
            if (nativeAdModel.getAdType() == 5) {
                nativeAdModel.onStopVideo();
            }
        }
    }

    public void scrollVideo(final View view, final int position) {
        if (position < 0) {
            return;
        }
        if (newsList == null || newsList.size() == 0 || position > newsList.size() - 1) {
            return;
        }
        if (newsList.get(position).adObj != null && newsList.get(position).adObj instanceof NativeAdModel) {
            NativeAdModel nativeAdModel = (NativeAdModel) newsList.get(position).adObj;
            if (nativeAdModel.getAdType() == 5) {
                nativeAdModel.onVideoScroll(position, view);
            }
        }
    }

    // Accessors for the row listeners in app.news.adapter.listener.
    public static List<News> getNewsList(ChannlAdapter adapter) {
        return adapter.newsList;
    }

    public static Context getContext(ChannlAdapter adapter) {
        return adapter.context;
    }

    public static Map<Integer, Object> getRedPacketMap(ChannlAdapter adapter) {
        return adapter.positionAds;
    }

    public static boolean isRedPacketEnabled(ChannlAdapter adapter) {
        return adapter.rewardEnabled;
    }

    public static Map<TodayAdViewHolder, TTAppDownloadListener> getDownloadListeners(ChannlAdapter adapter) {
        return adapter.downloadListeners;
    }

    /**
     * Lets listener classes run bindAdInteraction, which is private.
     */
    public static void bindFeedAd(ChannlAdapter adapter, View view, TodayAdViewHolder adHolder, TTFeedAd ttFeedAd) {
        adapter.bindAdInteraction(view, adHolder, ttFeedAd);
    }

    public static NewsPositionCallback getNewsListener(ChannlAdapter adapter) {
        return adapter.newsListener;
    }

    public static ResultCallback getHotWordListener(ChannlAdapter adapter) {
        return adapter.hotWordListener;
    }

    /**
     * Returns rewardListener, the HotWordCallback set through setRewardListener.
     */
    public static HotWordCallback getChannelActionListener(ChannlAdapter adapter) {
        return adapter.rewardListener;
    }

    public static RefreshCallback getActionListener(ChannlAdapter adapter) {
        return adapter.actionListener;
    }

    public static AdCardCallback getAdClickListener(ChannlAdapter adapter) {
        return adapter.adClickListener;
    }

    /**
     * Static nested, unlike the other holders, so it holds no adapter reference; ButterKnife.bind
     * fills its fields through the generated binding.
     */
    static class NoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        public LetterSpacingTextView tvNewsTitle;
        @BindView(R.id.tv_topnews_timeandsource)
        public TextView tvNewsSource;
        @BindView(R.id.tv_double_reward_flag)
        public TextView tv_double_reward_flag;

        public NoImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An inner class, so each instance also refers to its adapter.
     */
    class LeftAndRightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_leftnews_pic)
        public ImageView imgLeftnewsPic;
        @BindView(R.id.tv_leftnews_title)
        public LetterSpacingEllipsisTextView tvLeftnewsTitle;
        @BindView(R.id.tv_leftnews_timeandsource)
        public TextView tvLeftnewsTimeandsource;
        @BindView(R.id.tv_double_reward_flag)
        public TextView tv_double_reward_flag;

        public LeftAndRightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VideoItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_title)
        public LetterSpacingTextView tvVideoTitle;
        @BindView(R.id.img_video_pic)
        public ImageView imgVideoPic;
        @BindView(R.id.img_video_play)
        public ImageView imgVideoPlay;
        @BindView(R.id.tv_playCut)
        public TextView tvPlayCut;
        @BindView(R.id.tv_playTime)
        public TextView tvPlayTime;

        public VideoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HotWordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tl_hot_word)
        public TableLayout tlHotWord;
        @BindView(R.id.btn_hot_more)
        public TextView btnHotMore;

        /**
         * Words drawn by bindHotWords on later binds once the entry's loaded flag is true.
         */
        public List<HotWordEntity> hotWords;
        /**
         * Refers to the enclosing adapter instance.
         */
        public final ChannlAdapter adapter = ChannlAdapter.this;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills a 2×2 grid from list entries 0 to 3; index counts from 1, so entry index - 1 is
         * shown. The list therefore needs at least four words. A null or empty list leaves the
         * previous grid in place.
         */
        public void bindHotWords(List<HotWordEntity> list) {
            if (list == null || list.size() == 0) {
                return;
            }
            // Old rows are removed first so a rebind replaces the grid rather than adding to it.
            tlHotWord.removeAllViews();
            // Two distinct indexes from 1 to 3 get a second drawable on the right; index 4 never
            // does, as the picker's upper bound is exclusive.
            int[] poss = pickRandomPositions(1, 4, 2);
            int index = 0;
            for (int i = 0; i < 2; i++) {
                TableRow tableRow = new TableRow(context);
                tableRow.setPadding(0, 0, 0, 30);
                for (int j = 0; j < 2; j++) {
                    index++;
                    final HotWordEntity hotWord = list.get(index - 1);
                    TextView textView = new TextView(context);
                    textView.setText(hotWord.getWord());
                    textView.setTextColor(Color.parseColor("#605F5F"));
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setCompoundDrawablePadding(ScreenSizeUtils.dp2px(context, 40f));
                    if (poss != null && containsIndex(poss, index)) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_hot_word_jing), null,
                                context.getResources().getDrawable(R.mipmap.icon_hot_word_hb), null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_hot_word_jing), null, null, null);
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // The right-hand cell gets 20 px of left padding to separate it from its
                    // neighbour.
                    if (j == 1) {
                        textView.setPadding(20, 0, 0, 0);
                    } else {
                        textView.setPadding(0, 0, 0, 0);
                    }

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    FrameLayout wrapLayout = new FrameLayout(context);
                    wrapLayout.addView(textView, layoutParams);

                    // Width 0 with weight 1 splits each row evenly between its two cells.
                    TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tableLayoutParams.weight = 1f;
                    tableRow.addView(wrapLayout, tableLayoutParams);
                    // The listener sits on the text view, not on its wrapping cell.
                    textView.setOnClickListener(new HotWordClickListener(this, hotWord));
                }
                tlHotWord.addView(tableRow);
            }
        }
    }

    public class AdCardRewardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_adcard_pic)
        public ImageView imgAdcardPic;
        @BindView(R.id.tv_adcard_title)
        public TextView tvAdcardTitle;
        @BindView(R.id.btn_adcard_go)
        public TextView btnAdcardGo;

        public AdCardRewardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AdCardJumpHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_adcard_pic)
        public ImageView imgAdcardPic;
        @BindView(R.id.tv_adcard_title)
        public TextView tvAdcardTitle;
        @BindView(R.id.btn_adcard_go)
        public TextView btnAdcardGo;

        public AdCardJumpHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Base for native ad rows; its constructor does not bind, so each subclass calls
     * ButterKnife.bind, whose generated binding fills these fields through its parent binding.
     * adModel is the ad bound in onBindViewHolder, or null while the row is waiting for one.
     */
    public abstract class TodayAdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_listitem_ad_title)
        public TextView mTitle;
        @BindView(R.id.tv_listitem_ad_desc)
        public TextView tvListitemAdDesc;
        @BindView(R.id.btn_listitem_creative)
        public Button mCreativeButton;
        @BindView(R.id.tv_red_packet_hint)
        public TextView tvRedPacketHint;
        public NativeAdModel adModel;

        public TodayAdViewHolder(View view) {
            super(view);
            // Every ad row gets a long-click listener holding the holder and the adapter.
            view.setOnLongClickListener(new AdLongClickListener(this, ChannlAdapter.this));
        }

    }

    public class LargeAdViewHolder extends TodayAdViewHolder {
        @BindView(R.id.iv_listitem_image)
        public ImageView mLargeImage;
        @BindView(R.id.iv_listitem_video)
        public FrameLayout ivListitemVideo;

        public LargeAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class PositionLargeAdViewHolder extends TodayAdViewHolder {
        @BindView(R.id.iv_listitem_image)
        public ImageView mLargeImage;
        @BindView(R.id.iv_listitem_video)
        public FrameLayout ivListitemVideo;
        public NativeAdModel largeAdModel;

        public PositionLargeAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The only ad holder that onCreateViewHolder creates; its three images take the ad's pictures
     * or the placeholder.
     */
    public class ThreeAdViewHolder extends TodayAdViewHolder {
        @BindView(R.id.img_topnews_img1)
        public ImageView imgTopnewsImg1;
        @BindView(R.id.img_topnews_img2)
        public ImageView imgTopnewsImg2;
        @BindView(R.id.img_topnews_img3)
        public ImageView imgTopnewsImg3;

        public ThreeAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ThreeImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_topnews_title)
        public LetterSpacingTextView tvTopnewsTitle;
        @BindView(R.id.img_topnews_img1)
        public ImageView imgTopnewsImg1;
        @BindView(R.id.img_topnews_img2)
        public ImageView imgTopnewsImg2;
        @BindView(R.id.img_topnews_img3)
        public ImageView imgTopnewsImg3;
        @BindView(R.id.tv_topnews_timeandsource)
        public TextView tvTopnewsTimeandsource;
        @BindView(R.id.tv_double_reward_flag)
        public TextView tv_double_reward_flag;

        public ThreeImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views; its row reacts only to the tap listener set in onBindViewHolder.
     */
    class LastMarkViewHolder extends RecyclerView.ViewHolder {
        public LastMarkViewHolder(View itemView) {
            super(itemView);
        }
    }


}

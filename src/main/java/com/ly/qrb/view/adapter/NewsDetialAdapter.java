/*
 * Drives a RecyclerView that shows a header view, a "recommended" marker row, news rows in three
 * layouts chosen by cover count, and native ad rows. The backing list items holds News objects and
 * plain strings. Adapter positions are one ahead of list indexes because position 0 is the header:
 * getItemCount adds one and getDataPosition subtracts one. appendItems fills the list and can
 * interleave ad-slot strings; getItemViewType maps each entry to a layout, onCreateViewHolder
 * inflates it, and onBindViewHolder fills it. Binding reports ad-labelled news impressions once
 * and loads or binds a native ad per slot, with ads and click flags looked up in maps keyed by
 * adapter position.
 */
package com.ly.qrb.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.model.news.News;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.widget.LetterSpacingEllipsisTextView;
import com.ly.qrb.widget.LetterSpacingTextView;
import com.tortelix.jhsdk.manager.AdViewNativeManager;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.callback.NewsPositionCallback;
import app.callback.ResultCallback;
import app.network.ApiClient;
import app.ui.click.AdDownloadStatusListener;
import app.ui.click.AdInteractionHandler;
import app.ui.click.AdLoadListener;
import app.ui.click.AdLongClickListener;
import app.ui.click.NewsItemClickHandler;
import app.ui.click.NewsItemClickListener;
import app.ui.click.NewsItemClickTracker;
import app.ui.click.ThreeAdClickListener;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Adapter for news list
 */
public class NewsDetialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Mixed list: the string "recommended", News entries, and ad-slot strings that are later
     * passed as the ad unit id when that slot requests an ad. It never holds the header, so
     * adapter position p maps to index p - 1.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Native ads looked up by adapter position in onBindViewHolder; a missing entry makes that row
     * request an ad instead of showing one.
     */
    public Map<Integer, NativeAdModel> adModels = new HashMap<>();
    /**
     * Per-position value whose string form, if it reads "true" (Boolean.valueOf ignores case),
     * turns on the reward hint for that ad row. Binding a slot that has no ad resets it to null.
     */
    public Map<Integer, Object> adClickStates = new HashMap<>();
    public View headerView;
    /**
     * Weak keys let an entry drop once its holder is referenced nowhere else, while the map keeps
     * each listener alive as long as its holder is.
     */
    public Map<ThreeAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder, so they
     * must stay distinct.
     */
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_LEFT_IMAGE = 2;
    public static final int TYPE_MULTIPLE_PICS = 3;
    public static final int TYPE_AD = 4;
    public static final int TYPE_NO_IMAGE = 6;
    public static final int TYPE_HEADER = 7;
    public ResultCallback newsListener;
    public NewsPositionCallback adListener;
    /**
     * flatList turns off ad-slot insertion in appendItems, and appendItems may set it to true.
     * showRedPacket gates the reward hint on ad rows.
     */
    public boolean flatList, showRedPacket;

    public NewsDetialAdapter(Context context, View headerView, boolean flatList, boolean showRedPacket) {
        this.context = context;
        this.headerView = headerView;
        this.flatList = flatList;
        this.showRedPacket = showRedPacket;
    }

    /**
     * Static pass-throughs that return the adapter's fields or call its private methods for code
     * that holds an adapter reference.
     */
    public static ResultCallback getNewsListener(NewsDetialAdapter adapter) {
        return adapter.newsListener;
    }

    public static Context getContext(NewsDetialAdapter adapter) {
        return adapter.context;
    }

    public static NewsPositionCallback getAdListener(NewsDetialAdapter adapter) {
        return adapter.adListener;
    }

    public static List getItems(NewsDetialAdapter adapter) {
        return adapter.items;
    }

    public static boolean isShowRedPacket(NewsDetialAdapter adapter) {
        return adapter.showRedPacket;
    }

    public static Map getDownloadListeners(NewsDetialAdapter adapter) {
        return adapter.downloadListeners;
    }

    public static int getDataPosition(NewsDetialAdapter adapter, int position) {
        return adapter.getDataPosition(position);
    }

    public static void bindAdView(NewsDetialAdapter adapter, View rootView, ThreeAdViewHolder adHolder, TTFeedAd ad) {
        adapter.bindAdView(rootView, adHolder, ad);
    }

    /**
     * Empties the data but keeps the header row, because getItemCount still returns 1. Nothing is
     * notified when the list is already empty.
     */
    public void clearItems() {
        if (items != null && !items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass the notify calls.
     */
    public List<Object> getItems() {
        return items;
    }

    public void setAdListener(NewsPositionCallback adListener) {
        this.adListener = adListener;
    }

    /**
     * Appends a page only when its first entry is a News; a null or empty page, or one starting
     * with anything else, leaves the list unchanged. In both modes the "recommended" row is put
     * ahead of the first page.
     */
    public void appendItems(List<Object> newItems, boolean needInsertAd, int adPeriod) {
        if (newItems == null || newItems.size() == 0) {
            return;
        }
        if (newItems.get(0) instanceof News) {
            int begin = getItemCount();
            // A max value below 4 forces flat mode for this call and every later one, because the
            // field stays set.
            int flatSize = TaoApplication.getInstance().getMaxValue();
            if (flatSize < 4) {
                flatList = true;
            }
            int count = 0;
            if (!flatList) {
                if (items.size() == 0) {
                    items.add("recommended");
                }
                // Example with needInsertAd true, adPeriod 3, 7 news and an empty list:
                // recommended, A, n0, n1, n2, B, n3, n4, n5, A, n6. A slot string goes before each
                // news whose page index is a multiple of adPeriod, alternating between the two
                // strings, and count restarts at 0 on every call. adPeriod must be non-zero when
                // needInsertAd is true, or i % adPeriod throws ArithmeticException.
                for (int i = 0; i < newItems.size(); i++) {
                    if (needInsertAd && i % adPeriod == 0) {
                        if (count % 2 == 0) {
                            items.add("UWP90J");
                        } else {
                            items.add("UWPW0K");
                        }

                        count++;
                    }
                    items.add(newItems.get(i));
                }
            } else {
                if (items.size() == 0) {
                    items.add("recommended");
                }
                items.addAll(newItems);
            }
            // begin is the old count including the header, so the range starts just after the last
            // existing row. In the example above the count grows from 1 to 12, giving 11 rows
            // inserted at position 1.
            notifyItemRangeInserted(begin, getItemCount() - begin);

        }
    }

    /**
     * Converts an adapter position to a list index by skipping the header: 5 becomes 4. Position 0
     * maps to 0 only as a guard, since the header has no list entry.
     */
    private int getDataPosition(int position) {
        if (0 == position) {
            return position;
        } else {
            return position - 1;
        }
    }

    /**
     * Takes an adapter position. It marks the News there as clicked and copies isShowAll only if
     * that entry still has the same id, so a list that has shifted since the click is left
     * untouched; then only that row is redrawn.
     */
    public void markNewsClicked(int position, News news) {
        if (items == null || items.size() == 0 || position > items.size()) return;
        if (items.get(getDataPosition(position)) instanceof News && ((News) items.get(getDataPosition(position))).id.equals(news.id)) {
            ((News) items.get(getDataPosition(position))).isClick = true;
            ((News) items.get(getDataPosition(position))).isShowAll = news.isShowAll;
            notifyItemChanged(position);
        }
    }

    public void setNewsListener(ResultCallback newsListener) {
        this.newsListener = newsListener;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows it.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {//header
            return TYPE_HEADER;
        }
        // The "recommended" marker is tested first by string value. A News then picks its layout
        // by cover count: none gives no-image, 1 or 2 gives left-image (e.g. 2 covers gives
        // TYPE_LEFT_IMAGE), and 3 or more gives multiple pictures. Any other entry, such as an
        // ad-slot string, is an ad row.
        if (TextUtils.equals(String.valueOf(items.get(getDataPosition(position))), "recommended")) {
            return TYPE_RECOMMEND;
        } else if (items.get(getDataPosition(position)) instanceof News) {
            News news = (News) items.get(getDataPosition(position));
            if (news.cover_image_list == null || news.cover_image_list.size() == 0) {
                //无图
                return TYPE_NO_IMAGE;
            } else if (news.cover_image_list.size() >= 3) {
                return TYPE_MULTIPLE_PICS;
            } else {
                return TYPE_LEFT_IMAGE;
            }
        } else {
            return TYPE_AD;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_RECOMMEND:
                return new RecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_related_recommend, parent, false));
            case TYPE_LEFT_IMAGE:
                return new LeftImgRightTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_leftandright, parent, false));
            case TYPE_MULTIPLE_PICS:
                return new MultiplePicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_multipic, parent, false));
            case TYPE_AD:
                return new ThreeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_ad_three_pic, parent, false));
            case TYPE_NO_IMAGE:
                return new NoImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_no_image, parent, false));
            case TYPE_HEADER:
                // Every header holder wraps the same view that was given to the constructor.
                return new HeaderViewHolder(headerView);
            default:
                // Unknown types yield null; getItemViewType only produces the six constants above.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        if (holder instanceof HeaderViewHolder) {
            // The header only gets made clickable; it has no data to bind.
            holder.itemView.setClickable(true);
            return;
        }
        // The recommended row has nothing to bind.
        if (holder instanceof RecommendViewHolder) {

        } else if (holder instanceof LeftImgRightTextViewHolder) {
            final News news = (News) items.get(getDataPosition(index));
            LeftImgRightTextViewHolder leftHolder = (LeftImgRightTextViewHolder) holder;
            leftHolder.tvNewsTitle.setText(news.title);
            leftHolder.tvNewsTitle.setSpacing(-0.8f);
            Glide.with(holder.itemView.getContext())
                    .load(news.cover_image_list.size() == 0 ? "" : news.cover_image_list.get(0).src)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.bg_default_news)
                    .into(leftHolder.ivNewsPic);
            holder.itemView.setOnClickListener(new NewsItemClickListener(this, index, news));
            // A News labelled "广告" reports its impression once per News object. isReport is set
            // before the requests, so rebinding the row after scrolling sends nothing, and each
            // non-empty URL from show_impression_url and show_url is fetched. Because a recycled
            // holder may still carry the other style, both branches set the text, background,
            // color and size of the source line.
            if (TextUtils.equals("广告", news.label)) {
                if (!news.isReport) {
                    news.isReport = true;
                    if (!TextUtils.isEmpty(news.show_impression_url)) {
                        ApiClient.getInstance(context).fetch(news.show_impression_url);
                    }
                    if (news.show_url != null) {
                        for (String url : news.show_url) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            ApiClient.getInstance(context).fetch(url);
                        }
                    }
                }
                leftHolder.tvNewsSource.setText("广告");
                leftHolder.tvNewsSource.setBackground(leftHolder.itemView.getResources().getDrawable(R.drawable.bg_adv));
                leftHolder.tvNewsSource.setTextColor(leftHolder.itemView.getResources().getColor(R.color.color_e4e4e4));
                leftHolder.tvNewsSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftHolder.itemView.getResources().getDimension(R.dimen.px18));
            } else {
                leftHolder.tvNewsSource.setText("来自" + news.source);
                leftHolder.tvNewsSource.setBackgroundColor(leftHolder.itemView.getResources().getColor(R.color.color_ffffff));
                leftHolder.tvNewsSource.setTextColor(leftHolder.itemView.getResources().getColor(R.color.color_FFBBBBBB));
                leftHolder.tvNewsSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftHolder.itemView.getResources().getDimension(R.dimen.px24));
            }
        } else if (holder instanceof NoImageViewHolder) {
            final News news = (News) items.get(getDataPosition(index));
            NoImageViewHolder noImgHolder = (NoImageViewHolder) holder;
            noImgHolder.tvNewsTitle.setText(news.title);
            noImgHolder.tvNewsTitle.setSpacing(-0.8f);
            holder.itemView.setOnClickListener(new NewsItemClickTracker(this, index, news));
            // Same one-time impression reporting and source-line styling as the left-image row.
            if (TextUtils.equals("广告", news.label)) {
                if (!news.isReport) {
                    news.isReport = true;
                    if (!TextUtils.isEmpty(news.show_impression_url)) {
                        ApiClient.getInstance(context).fetch(news.show_impression_url);
                    }
                    if (news.show_url != null) {
                        for (String url : news.show_url) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            ApiClient.getInstance(context).fetch(url);
                        }
                    }
                }
                noImgHolder.tvNewsSource.setText("广告");
                noImgHolder.tvNewsSource.setBackground(noImgHolder.itemView.getResources().getDrawable(R.drawable.bg_adv));
                noImgHolder.tvNewsSource.setTextColor(noImgHolder.itemView.getResources().getColor(R.color.color_e4e4e4));
                noImgHolder.tvNewsSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, noImgHolder.itemView.getResources().getDimension(R.dimen.px18));
            } else {
                noImgHolder.tvNewsSource.setText("来自" + news.source);
                noImgHolder.tvNewsSource.setBackgroundColor(noImgHolder.itemView.getResources().getColor(R.color.color_ffffff));
                noImgHolder.tvNewsSource.setTextColor(noImgHolder.itemView.getResources().getColor(R.color.color_FFBBBBBB));
                noImgHolder.tvNewsSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, noImgHolder.itemView.getResources().getDimension(R.dimen.px24));
            }
        } else if (holder instanceof MultiplePicViewHolder) {
            final News news = (News) items.get(getDataPosition(index));
            MultiplePicViewHolder picsHolder = (MultiplePicViewHolder) holder;
            picsHolder.tvNewsTitle.setText(news.title);
            picsHolder.tvNewsTitle.setSpacing(-0.8f);
            // The three covers load only when Util.isOnMainThread() is true. Indexes 1 and 2 exist because this
            // holder is only chosen for three or more covers.
            if (Util.isOnMainThread()) {
                Glide.with(holder.itemView.getContext())
                        .load(news.cover_image_list.size() == 0 ? "" : news.cover_image_list.get(0).src)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.bg_default_news)
                        .into(picsHolder.ivNewsPic1);
                Glide.with(holder.itemView.getContext())
                        .load(news.cover_image_list.size() == 0 ? "" : news.cover_image_list.get(1).src)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.bg_default_news)
                        .into(picsHolder.ivNewsPic2);
                Glide.with(holder.itemView.getContext())
                        .load(news.cover_image_list.size() == 0 ? "" : news.cover_image_list.get(2).src)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.bg_default_news)
                        .into(picsHolder.ivNewsPic3);
            }
            holder.itemView.setOnClickListener(new NewsItemClickHandler(this, index, news));
            // Same one-time impression reporting and source-line styling as the left-image row.
            if (TextUtils.equals("广告", news.label)) {
                if (!news.isReport) {
                    news.isReport = true;
                    if (!TextUtils.isEmpty(news.show_impression_url)) {
                        ApiClient.getInstance(context).fetch(news.show_impression_url);
                    }
                    if (news.show_url != null) {
                        for (String url : news.show_url) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            ApiClient.getInstance(context).fetch(url);
                        }
                    }
                }
                picsHolder.tvNewsSource.setText("广告");
                picsHolder.tvNewsSource.setBackground(picsHolder.itemView.getResources().getDrawable(R.drawable.bg_adv));
                picsHolder.tvNewsSource.setTextColor(picsHolder.itemView.getResources().getColor(R.color.color_e4e4e4));
                picsHolder.tvNewsSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, picsHolder.itemView.getResources().getDimension(R.dimen.px18));
            } else {
                picsHolder.tvNewsSource.setText("来自" + news.source);
                picsHolder.tvNewsSource.setBackgroundColor(picsHolder.itemView.getResources().getColor(R.color.color_ffffff));
                picsHolder.tvNewsSource.setTextColor(picsHolder.itemView.getResources().getColor(R.color.color_FFBBBBBB));
                picsHolder.tvNewsSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, picsHolder.itemView.getResources().getDimension(R.dimen.px24));
            }

        } else if (holder instanceof ThreeAdViewHolder) {
            //广告
            final ThreeAdViewHolder adHolder = (ThreeAdViewHolder) holder;
            // Ads are keyed by adapter position, not by list index.
            adHolder.adModel = adModels.get(index);
            holder.itemView.setOnClickListener(new ThreeAdClickListener(this, adHolder, index));
            if (adHolder.adModel != null) {
                if (adHolder.adModel.getOrigin() instanceof TTFeedAd) {
                    TTFeedAd ad = (TTFeedAd) adHolder.adModel.getOrigin();
                    // Stores the adapter position as the row's tag before the ad SDK registers its
                    // interaction on the row.
                    holder.itemView.setTag(holder.getAdapterPosition());
                    bindAdView(holder.itemView, adHolder, ad);
                }
                // The longer of title and description goes in the title view, and the shorter one
                // goes in the description followed by a gray ad label; ties favor the title.
                // Example: a 4-character title and a 10-character description show the description
                // as the title, and the title plus the label below it.
                String title = adHolder.adModel.getTitle();
                String desc = adHolder.adModel.getDescription();
                adHolder.mTitle.setText(title.length() >= desc.length() ? title : desc);
                adHolder.mDescription.setText(Html.fromHtml(String.format(Locale.US, "%s <font color='#D8D8D8'>广告</font>", title.length() >= desc.length() ? desc : title)));
                // The hint shows only when showRedPacket is on and the stored click state reads
                // "true"; its text depends on whether the ad is an app.
                if (showRedPacket && adClickStates.get(index) != null && Boolean.valueOf(adClickStates.get(index).toString())) {
                    adHolder.tvRedPacketHint.setVisibility(View.VISIBLE);
                    adHolder.tvRedPacketHint.setText(adHolder.adModel.isApp() ? "下载领取奖励" : "点击阅读获得金币奖励");
                } else {
                    adHolder.tvRedPacketHint.setVisibility(View.GONE);
                }
                // Reports the ad as displayed on this row view on every bind.
                adHolder.adModel.onDisplay(adHolder.itemView);
                // Ensures three URLs: none gives the main image three times, and [a, b] becomes
                // [a, b, b]. The copy keeps the padding out of the model's own list.
                List<String> multiUrls = adHolder.adModel.getMultiPicUrls();
                if (multiUrls == null || multiUrls.size() == 0) {
                    multiUrls = new ArrayList<>();
                    multiUrls.add(adHolder.adModel.getImageUrl());
                    multiUrls.add(adHolder.adModel.getImageUrl());
                    multiUrls.add(adHolder.adModel.getImageUrl());
                } else if (multiUrls.size() < 3) {
                    multiUrls = new ArrayList<>(multiUrls);
                    while (multiUrls.size() < 3) multiUrls.add(multiUrls.get(multiUrls.size() - 1));
                }
                if (multiUrls.size() >= 3) {
                    Glide.with(holder.itemView.getContext()).asBitmap()
                            .load(multiUrls.get(0))
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.img_ad_placeholder)
                            .into(adHolder.imgTopnewsImg1);
                    Glide.with(holder.itemView.getContext()).asBitmap()
                            .load(multiUrls.get(1))
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.img_ad_placeholder)
                            .into(adHolder.imgTopnewsImg2);
                    Glide.with(holder.itemView.getContext()).asBitmap()
                            .load(multiUrls.get(2))
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.img_ad_placeholder)
                            .into(adHolder.imgTopnewsImg3);
                }

            } else {
                // No ad yet: reset the row so a recycled holder shows no stale ad, clear the click
                // state, then request one ad with the slot string as unit id. AdLoadListener
                // receives this holder and the position.
                adClickStates.put(index, null);
                adHolder.mTitle.setText("");
                adHolder.mDescription.setText("");
                adHolder.tvRedPacketHint.setVisibility(View.GONE);
                adHolder.mCreativeButton.setVisibility(View.GONE);
                adHolder.imgTopnewsImg1.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_ad_placeholder));
                adHolder.imgTopnewsImg2.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_ad_placeholder));
                adHolder.imgTopnewsImg3.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_ad_placeholder));
                // The entry behind an ad row is expected to be a slot string; any other type makes
                // this cast throw ClassCastException.
                String adUnitId = (String) items.get(getDataPosition(index));
                AdViewNativeManager.getInstance(holder.itemView.getContext()).requestAd(holder.itemView.getContext(), adUnitId, 1, new AdLoadListener(this, holder, adHolder, index));
            }
        }
    }

    static class MultiplePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_topnews_img1)
        public ImageView ivNewsPic1;
        @BindView(R.id.img_topnews_img2)
        public ImageView ivNewsPic2;
        @BindView(R.id.img_topnews_img3)
        public ImageView ivNewsPic3;
        @BindView(R.id.tv_topnews_title)
        public LetterSpacingTextView tvNewsTitle;
        @BindView(R.id.tv_topnews_timeandsource)
        public TextView tvNewsSource;

        public MultiplePicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        public LetterSpacingTextView tvNewsTitle;
        @BindView(R.id.tv_topnews_timeandsource)
        public TextView tvNewsSource;

        public NoImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class LeftImgRightTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_leftnews_pic)
        public ImageView ivNewsPic;
        @BindView(R.id.tv_leftnews_title)
        public LetterSpacingEllipsisTextView tvNewsTitle;
        @BindView(R.id.tv_leftnews_timeandsource)
        public TextView tvNewsSource;

        public LeftImgRightTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views; the layout is shown as inflated.
     */
    static class RecommendViewHolder extends RecyclerView.ViewHolder {

        public RecommendViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static, so its constructor can hand the enclosing adapter to the long-click listener.
     */
    public class ThreeAdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_topnews_img1)
        public ImageView imgTopnewsImg1;
        @BindView(R.id.btn_listitem_creative)
        public TextView mCreativeButton;
        @BindView(R.id.tv_listitem_ad_desc)
        public TextView mDescription;
        @BindView(R.id.tv_listitem_ad_title)
        public TextView mTitle;
        @BindView(R.id.tv_red_packet_hint)
        public TextView tvRedPacketHint;
        @BindView(R.id.img_topnews_img2)
        public ImageView imgTopnewsImg2;
        @BindView(R.id.img_topnews_img3)
        public ImageView imgTopnewsImg3;

        /**
         * The ad last bound to this row; it is null while an ad is being requested.
         */
        public NativeAdModel adModel;

        public ThreeAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(new AdLongClickListener(this, NewsDetialAdapter.this));
        }
    }

    /**
     * Registers the whole row as the SDK click area and the creative button as its creative view,
     * and fills title and description as in onBindViewHolder. The button then follows the
     * interaction type: download shows it and attaches a download listener, passing the Activity
     * only when context is one. Dial shows it with call text, landing page and browser hide it,
     * and any other type hides it.
     */
    private void bindAdView(View rootView, ThreeAdViewHolder adHolder, TTFeedAd ad) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adHolder.mCreativeButton);
        ad.registerViewForInteraction((ViewGroup) rootView, clickViews, creativeViews, new AdInteractionHandler(this, adHolder));
        String title = ad.getTitle();
        String desc = ad.getDescription();
        adHolder.mTitle.setText(title.length() >= desc.length() ? title : desc);
        adHolder.mDescription.setText(Html.fromHtml(String.format(Locale.US, "%s <font color='#D8D8D8'>广告</font>", title.length() >= desc.length() ? desc : title)));
        TextView creativeButton = adHolder.mCreativeButton;
        switch (ad.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                if (context instanceof Activity) {
                    ad.setActivityForDownloadApp((Activity) context);
                }
                creativeButton.setVisibility(View.VISIBLE);
                bindDownloadListener(creativeButton, adHolder, ad);
                break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("立即拨打");
                break;
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
                creativeButton.setVisibility(View.GONE);
                creativeButton.setText("查看详情");
                break;
            default:
                creativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is set on the ad and also recorded per holder in downloadListeners. A holder
     * bound to a new ad replaces its old entry, since the holder is the key.
     */
    private void bindDownloadListener(TextView creativeButton, ThreeAdViewHolder holder, TTFeedAd ad) {
        TTAppDownloadListener downloadListener = new AdDownloadStatusListener(this, creativeButton, holder);
        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }


}

/*
 * Feeds a RecyclerView with up to two sections: a titled block of hot words followed by a titled
 * block of recommended words, each present only when its list is non-empty. getItemViewType maps
 * each position to one of four row kinds. onCreateViewHolder inflates a holder per kind, and
 * onBindViewHolder turns the position back into an index into hotWords or recommendWords. Data
 * arrives through setData and taps go out through the HotWordListener set with setListener. On a
 * GridLayoutManager, word rows take one cell and titles span the full row.
 */
package com.sdk.searchsdk.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.imageloader.ImageLoader;
import com.sdk.searchsdk.R;
import com.sdk.searchsdk.entity.KeyWordEntity;
import com.sdk.searchsdk.entity.RecommenWordEntity;

import java.util.List;

/**
 * 热词建议
 */
public class HotWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Lists backing the two sections; either may be null, which counts as empty.
     */
    public List<KeyWordEntity> hotWords;
    public List<RecommenWordEntity> recommendWords;
    public HotWordListener listener;

    @Override
    public int getItemCount() {
        // Each non-empty section adds one title row plus its words; with 4 hot words and 3
        // recommended words the count is 5 + 4 = 9, and with both lists empty it is 0.
        int hotCount = getHotWordCount() > 0 ? 1 + getHotWordCount() : 0;
        int recommendCount = getRecommendCount() > 0 ? 1 + getRecommendCount() : 0;
        return hotCount + recommendCount;
    }

    /**
     * Row kinds are 1 hot title, 2 hot word, 3 recommend title, 4 recommend word. With 4 hot words
     * and 3 recommended words, position 0 is kind 1, 1 to 4 are kind 2, 5 is kind 3 and 6 to 8 are
     * kind 4; with no hot words the recommend title moves to position 0 and its words to 1 to 3.
     */
    @Override
    public int getItemViewType(int position) {

        //热词标题
        if (position == 0 && getHotWordCount() > 0) {
            return 1;
        }

        //热词关键字
        if (getHotWordCount() > 0 && position <= getHotWordCount()) {
            return 2;
        }

        //实时热词标题
        if (getRecommendCount() > 0 && position == (getHotWordCount() > 0 ? getHotWordCount() + 1: 0)) {
            return 3;
        }

        //推荐关键字
        if (getRecommendCount() > 0 && position <= (getHotWordCount() > 0 ? getHotWordCount() + 1: 0) + getRecommendCount()) {
            return 4;
        }

        // Reached only for a position past the last row.
        return super.getItemViewType(position);
    }

    /**
     * Installs a span lookup so word rows (kinds 2 and 4) fill one grid cell each while title rows
     * take the whole span count; other layout managers are left untouched.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (type == 4 || type == 2) ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    /**
     * Dispatches on the holder class, which matches the row kind chosen by getItemViewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HotTitleViewHolder) {
            HotTitleViewHolder titleHolder = (HotTitleViewHolder)holder;
            titleHolder.titleView.setText("热门推荐");
            titleHolder.refreshView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
            });
        } else if (holder instanceof KeyWordViewHolder) {
            // Hot words start after the title at position 0, so position 1 maps to hotWords index
            // 0.
            final int index = position - 1;
            KeyWordViewHolder keyWordHolder = (KeyWordViewHolder)holder;
            final KeyWordEntity entity = hotWords.get(index);
            if (entity == null) {
                return;
            }
            // Text is parsed as HTML, so markup in the word is rendered rather than shown.
            keyWordHolder.wordText.setText(Html.fromHtml(entity.text));

            if (!TextUtils.isEmpty(entity.icon)) {
                ImageLoader.getInstance().displayImage(entity.icon, keyWordHolder.iconView, true);
            } else {
                // Clearing the drawable when there is no icon keeps a recycled row from showing
                // the icon of a word bound earlier.
                keyWordHolder.iconView.setImageDrawable(null);
            }

            // The listener receives the index within hotWords and the entity captured at bind
            // time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHotWordClick(index, entity);
                    }
                }
            });
        } else if (holder instanceof RealtimeTitleViewHolder) {
            RealtimeTitleViewHolder titleHolder = (RealtimeTitleViewHolder)holder;
            titleHolder.titleView.setText("实时热词");

            // setCompoundDrawables draws the drawable with its current bounds, so they are set to
            // its intrinsic size first; the drawable is placed left of the title.
            Drawable drawable = holder.itemView.getResources().getDrawable(R.drawable.hot);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            titleHolder.titleView.setCompoundDrawables(drawable, null, null, null);
            titleHolder.titleView.setCompoundDrawablePadding(20);

            // With a hot section present its title already carries the refresh action, so this
            // title shows one only when it is the first row.
            if (getHotWordCount() > 0) {
                titleHolder.refreshView.setVisibility(View.GONE);
            } else {
                titleHolder.refreshView.setVisibility(View.VISIBLE);
                titleHolder.refreshView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                });
            }
        } else if (holder instanceof RecommendWordViewHolder) {
            RecommendWordViewHolder recommendWordHolder = (RecommendWordViewHolder)holder;
            // Subtracts the recommend title plus, when hot words exist, the hot title and hot
            // words: with 4 hot words position 6 gives 6 - (1 + 4 + 1) = 0; with none, position 1
            // gives 1 - 1 = 0.
            final int index = position - (1 + getHotWordCount() + (getHotWordCount() > 0 ? 1: 0));
            final RecommenWordEntity entity = recommendWords.get(index);
            if (entity == null) {
                return;
            }
            
            recommendWordHolder.wordText.setText(Html.fromHtml(entity.word));

            if (!TextUtils.isEmpty(entity.icon)) {
                ImageLoader.getInstance().displayImage(entity.icon, recommendWordHolder.iconView, true);
            } else {
                recommendWordHolder.iconView.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRecommendWordClick(index, entity);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both title kinds share item_hot_title and both word kinds share item_hot_word; any other
        // kind yields null.
        switch (viewType) {
            case 1:
                return new HotTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_title, parent, false));
            case 2:
                return new KeyWordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_word, parent, false));
            case 3:
                return new RealtimeTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_title, parent, false));
            case 4:
                return new RecommendWordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_word, parent, false));
        }
        return null;
    }

    public void setListener(HotWordListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list leaves the current list for that section in place, so setData cannot
     * clear a section; the view is refreshed in every case.
     */
    public void setData(List<KeyWordEntity> hotWordList, List<RecommenWordEntity> recommendWordList) {
        if (hotWordList != null && hotWordList.size() > 0) {
            this.hotWords = hotWordList;
        }

        if (recommendWordList != null && recommendWordList.size() > 0) {
            this.recommendWords = recommendWordList;
        }

        notifyDataSetChanged();
    }

    private int getHotWordCount() {
        return hotWords == null ? 0 : hotWords.size();
    }

    private int getRecommendCount() {
        return recommendWords == null ? 0 : recommendWords.size();
    }

    static class HotTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView refreshView;

        public HotTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            refreshView = (TextView)itemView.findViewById(R.id.tv_refresh);
        }
    }

    static class KeyWordViewHolder extends RecyclerView.ViewHolder {

        public TextView wordText;
        public ImageView iconView;
        public KeyWordViewHolder(View itemView) {
            super(itemView);
            wordText = (TextView)itemView.findViewById(R.id.tv_words);
            iconView = (ImageView)itemView.findViewById(R.id.iv_icon);
        }
    }

    static class RealtimeTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView refreshView;
        public RealtimeTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            refreshView = (TextView)itemView.findViewById(R.id.tv_refresh);
        }

    }

    static class RecommendWordViewHolder extends RecyclerView.ViewHolder {

        public TextView wordText;
        public ImageView iconView;
        public RecommendWordViewHolder(View itemView) {
            super(itemView);
            wordText = (TextView)itemView.findViewById(R.id.tv_words);
            iconView = (ImageView)itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Callback for refresh taps on either title and for taps on word rows, with the index counted
     * within that row's own list.
     */
    public interface HotWordListener {
        void onRefresh();
        void onHotWordClick(int index, KeyWordEntity word);
        void onRecommendWordClick(int index, RecommenWordEntity word);
    }

}

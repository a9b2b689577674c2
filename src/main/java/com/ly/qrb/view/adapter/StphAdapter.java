/*
 * Shows a list of TudiEntity rows under one fixed first row. With no items, position 0 is an
 * empty-state row with an invite link. Otherwise position 0 is a header and positions 1..n show
 * items 0..n-1, so every list index is offset by one against adapter positions. collectCoin moves
 * an item's pending coins into its total and sets animateCoin, and the next TuDiViewHolder bind
 * rolls the ticker and clears the flag.
 */
package com.ly.qrb.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.ranklist.TudiEntity;
import com.robinhood.ticker.TickerView;

import app.ui.click.InviteFriendsClickListener;
import com.robinhood.ticker.TickerUtils;

import java.util.ArrayList;
import java.util.List;

public class StphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The three view types. TYPE_TOP's value of 0 is also compared against position 0 in
     * getItemViewType.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_EMPTY = 2;

    /**
     * One-shot flag: set by collectCoin and reset by the next TuDiViewHolder bind. That is usually
     * the row collectCoin refreshed, but it may be whichever row binds first.
     */
    public boolean animateCoin = false;

    public Context context;
    public List<TudiEntity> items;

    public StphAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * index is a list index, not an adapter position. For total_coin 120 and wait_coin 30 the row
     * ends with 150 and 0, and position index + 1 is refreshed.
     */
    public void collectCoin(int index) {
        if (null == items || items.size() == 0 || index > items.size() - 1) {
            return;
        }
        TudiEntity tudiEntity = items.get(index);
        tudiEntity.total_coin += tudiEntity.wait_coin;
        tudiEntity.wait_coin = 0;
        animateCoin = true;
        // position 0 is the header row
        notifyItemChanged(index + 1);
    }

    /**
     * position is the row count before adding. For an empty list that count is 1 for the empty
     * row, so 3 new items go to positions 1..3 and row 0 becomes the header. With 5 items (6
     * rows), 2 new items are inserted at 6 and 7.
     */
    public void appendItems(List<TudiEntity> list) {
        try {
            if (list == null || list.size() == 0) return;
            int position = getItemCount();
            boolean wasEmpty = items.size() == 0;
            if (wasEmpty) {
                // On the first fill the list is copied, so later changes to the caller's list do
                // not reach the adapter.
                items = new ArrayList<>(list);
            } else {
                items.addAll(list);
            }
            if (wasEmpty) {
                // row 0 turns from the empty-state row into the header
                notifyItemChanged(0);
            }
            notifyItemRangeInserted(position, list.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * After clearing, the count falls to 1 and position 0 becomes the empty-state row.
     */
    public void clearItems() {
        if (null != items) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * country is a list index, like collectCoin's argument, so no header offset applies. Past the
     * end it returns null.
     */
    public TudiEntity getItem(int country) {
        if (items == null || country > items.size() - 1) return null;
        return items.get(country);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the empty-state row, so the count is never 0 for a
        // non-null list.
        if (items.size() == 0) {
            return 1;
        }
        return null == items ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the only fixed row and becomes TYPE_EMPTY or TYPE_TOP depending on whether
        // items exist. Every later position is a TYPE_ITEM row.
        if (position == TYPE_TOP) {
            if (items.size() == 0) {
                return TYPE_EMPTY;
            }
            return TYPE_TOP;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_TOP:
                return new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_st_top, viewGroup, false));
            case TYPE_ITEM:
                return new TuDiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stph, viewGroup, false));
            case TYPE_EMPTY:
                return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_ph_nodata, viewGroup, false), context);
        }
        // Reached only for a view type other than the three returned by getItemViewType.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            if (viewHolder instanceof TuDiViewHolder) {
                TuDiViewHolder holder = (TuDiViewHolder) viewHolder;
                // position - 1 removes the header offset, e.g. adapter position 1 shows
                // items.get(0).
                TudiEntity tudiEntity = items.get(position - 1);
                // A zero total shows "--"; otherwise the total is shown with any fraction dropped.
                // The ticker rolls only when animateCoin is set, and the flag is cleared at once
                // so later binds draw without rolling.
                holder.tvTotalCoin.setText(0D == tudiEntity.total_coin ? "--" : String.valueOf((int) tudiEntity.total_coin), animateCoin);
                animateCoin = false;
                holder.tvNickName.setText(tudiEntity.nick_name);
                if (tudiEntity.wait_coin == 0) {
                    holder.ivCoin.setVisibility(View.GONE);
                } else {
                    holder.ivCoin.setVisibility(View.VISIBLE);
                }
                // Pending coins above 99999 are capped in the label, e.g. 123456 shows "99999+".
                // The coin icon is hidden only when wait_coin is exactly 0.
                holder.tvTotalWaitCoin.setText(tudiEntity.wait_coin > 99999 ? "99999+" : String.valueOf((int) tudiEntity.wait_coin));
            } else if (viewHolder instanceof EmptyViewHolder) {
                EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
                // Html.fromHtml renders the font tag, so the invite part of the text gets its own
                // colour. A listener built with this adapter is attached to that text.
                holder.tvData.setText(Html.fromHtml("还没有好友哦,<font color='#ff8b00'>立即去邀请>></font>"));
                holder.tvData.setOnClickListener(new InviteFriendsClickListener(this));
            } else if (viewHolder instanceof TopViewHolder) {

            }
        }
    }

    class TuDiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nickname)
        public TextView tvNickName;
        @BindView(R.id.tv_total_coin)
        public TickerView tvTotalCoin;
        @BindView(R.id.iv_coin)
        public ImageView ivCoin;
        @BindView(R.id.tv_total_wait_coin)
        public TextView tvTotalWaitCoin;

        public TuDiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The ticker rolls through the characters from TickerUtils.provideNumberList(), each change
            // taking 1000 ms.
            tvTotalCoin.setCharacterLists(TickerUtils.provideNumberList());
            tvTotalCoin.setAnimationDuration(1000L);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_data)
        public TextView tvData;
        public Context context;

        public EmptyViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * This constructor skips ButterKnife.bind, so tvData stays null. onCreateViewHolder uses
         * the two-argument form.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        public TopViewHolder(View itemView) {
            super(itemView);
        }
    }

}

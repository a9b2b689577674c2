/*
 * Lists cash-out goods as rows of two checkboxes, name and tip, and keeps the selection as checked
 * flags on the entities themselves. setGoods copies the given items into the adapter's own list.
 * Each bind draws name and tip, sets both checkboxes from isChecked, and attaches a
 * GoodClickListener made from this adapter, the item and its position. selectOnly clears every
 * item's flag, marks the chosen one and redraws, and getListener exposes the OnItemCheckedListener
 * set by setListener.
 */
package com.ly.qrb.view.adapter.cashout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.click.cashout.GoodClickListener;

import com.ly.qrb.R;
import com.ly.qrb.model.cashout.CashOutGoodsEntity;
import com.ly.qrb.widget.MultiLineRadioGroup_231;

import java.util.ArrayList;
import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.GoodListItemHolder> {

    /**
     * Owned by the adapter and never null; setGoods refills it in place.
     */
    public List<CashOutGoodsEntity> goods = new ArrayList<>();

    public MultiLineRadioGroup_231.OnItemCheckedListener listener;

    public static void selectOnly(GoodListAdapter adapter, CashOutGoodsEntity entity) {
        adapter.checkOnly(entity);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show here;
     * a null argument throws in addAll.
     */
    public void setGoods(List<CashOutGoodsEntity> goods) {
        this.goods.clear();
        this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static MultiLineRadioGroup_231.OnItemCheckedListener getListener(GoodListAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public GoodListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View goodListItemView = LayoutInflater.from(context)
                .inflate(R.layout.good_list_item, parent, false);
        return new GoodListItemHolder(goodListItemView);
    }

    public void setListener(MultiLineRadioGroup_231.OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodListItemHolder holder, int position) {
        CashOutGoodsEntity g = goods.get(position);
        holder.bindNameAndTip(g.getGood_name(), g.getShow_mark_text());
        holder.setChecked(g.isChecked());
        // The position is captured at bind time, and checkOnly redraws all rows, which rebinds
        // each one with a current position.
        holder.setItemClickListener(new GoodClickListener(this, g, position));
    }

    public class GoodListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_good_list_item_name)
        public CheckBox tvGoodListItemName;
        @BindView(R.id.tv_good_list_item_tip)
        public CheckBox tvGoodListItemTip;

        /**
         * Same view as the inherited itemView; row clicks are attached to it.
         */
        public View itemView;

        public GoodListItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindNameAndTip(String name, String tip) {
            // The name is parsed as HTML, so markup in it shows styled; an empty or null tip hides
            // the tip checkbox.
            tvGoodListItemName.setText(Html.fromHtml(name));
            if (TextUtils.isEmpty(tip)) {
                tvGoodListItemTip.setVisibility(View.GONE);
            } else {
                tvGoodListItemTip.setVisibility(View.VISIBLE);
                tvGoodListItemTip.setText(tip);
            }
        }

        /**
         * Both checkboxes take one checked state, so name and tip always show as selected
         * together.
         */
        public void setChecked(boolean check) {
            tvGoodListItemName.setChecked(check);
            tvGoodListItemTip.setChecked(check);
        }

        public void setItemClickListener(View.OnClickListener listener) {
            this.itemView.setOnClickListener(listener);
        }

    }

    /**
     * Unchecks every item, then checks entity and redraws all rows. With three goods and entity at
     * index 1, the flags end as false, true, false.
     */
    private void checkOnly(CashOutGoodsEntity entity) {
        for (int i = 0; i < goods.size(); i++) {
            goods.get(i).setChecked(false);
        }
        entity.setChecked(true);
        notifyDataSetChanged();
    }
}

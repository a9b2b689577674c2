/*
 * Drives a RecyclerView of at most five rows, built from optional header, sub-header and footer
 * views that the caller supplies, plus a list of MeItemEntity entries. One helper per section
 * returns 0 or 1. getItemCount sums these, and getItemViewType turns a position into a type by
 * summing them cumulatively. onCreateViewHolder wraps a stored view or inflates one shared
 * four-button layout. onBindViewHolder fills that layout from fixed list positions: 0 to 3 for the
 * cash row and 4 to 7 for the like row. Each setter stores new state and then notifies the
 * RecyclerView, so counts, types and bindings are queried again.
 */
package com.ly.qrb.view.adapter.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.widget.DrawableTextView;

import app.ui.click.mine.MeItemActivateListener;
import app.ui.click.mine.MeItemChooseListener;
import app.ui.click.mine.MeItemClickListener;
import app.ui.click.mine.MeItemPickListener;
import app.ui.click.mine.MeItemPressListener;
import app.ui.click.mine.MeItemSelectListener;
import app.ui.click.mine.MeItemTapListener;
import app.ui.click.mine.MeItemTouchListener;
import app.util.ScreenSizeUtils;

import java.util.List;

public class MeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder, so each
     * value must stay distinct.
     */
    public final static int TYPE_HEADER = 1;
    public final static int TYPE_SUB_HEADER = 2;
    public final static int TYPE_FOOTER = 3;
    public final static int TYPE_CASH = 4;
    public final static int TYPE_LIKE = 5;

    /**
     * Views owned by the caller, handed to holders as they are rather than inflated. A null view
     * means its row is absent from the count and the type mapping.
     */
    public View headerView;
    public View subHeaderView;
    public View footerView;

    /**
     * A null list hides both item rows. Any non-null list shows the cash row, which reads entries
     * 0 to 3.
     */
    public List<MeItemEntity> items;

    /**
     * Set through setOnItemClickListener. The per-button click listeners are built from the
     * adapter itself and the entry they show.
     */
    public ItemClickListener listener;

    /**
     * Used in onBindViewHolder to resolve icon names to mipmap ids and to load drawables.
     */
    public Context context;

    public MeAdapter(Context context) {
        this.context = context;
    }


    /**
     * Each has* helper returns 0 or 1, so the presence of a section can be added into counts and
     * position offsets.
     */
    private int hasFooter() {
        return footerView == null ? 0 : 1;
    }

    /**
     * Depends only on items being non-null, not on its size.
     */
    private int hasCashSection() {
        return items == null ? 0: 1;
    }

    private int hasHeader() {
        return headerView == null ? 0 : 1;
    }

    private int hasSubHeader() {
        return subHeaderView == null ? 0 : 1;
    }

    // The like row is shown once the list holds at least eight entries.
    private int hasLikeSection() {
        return items == null || items.size() < 8 ? 0 : 1;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // A header, when present, always sits at position 0.
        notifyItemChanged(0);
    }

    public void setSubHeaderView(View subHeaderView) {
        this.subHeaderView = subHeaderView;
        // After the assignment this index is 1 when a header exists and 0 otherwise, which is
        // where the sub-header sits.
        notifyItemChanged(hasHeader() + hasSubHeader() - 1);
    }

    @Override
    public int getItemCount() {
        // Example: header, sub-header, footer and eight items gives 1 + 1 + 1 + 1 + 1 = 5 rows. Null
        // items with only a header gives 1.
        return hasHeader() + hasSubHeader() + hasCashSection()+ hasFooter() + hasLikeSection();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in row order. Each row's position is the number of sections up to and
        // including it, minus one. With header, sub-header, footer and eight items: 0 is the
        // header, 1 the sub-header, 2 cash, 3 the footer, and 4 falls through to TYPE_LIKE.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (subHeaderView != null && (hasHeader() + hasSubHeader() - 1) == position)  {
            return TYPE_SUB_HEADER;
        }
        if (hasCashSection() > 0  && (hasHeader() + hasSubHeader() + hasCashSection() - 1) == position) {
            return TYPE_CASH;
        }
        if (footerView != null && (hasHeader() + hasSubHeader() + hasCashSection() + hasFooter() - 1) == position) {
            return TYPE_FOOTER;
        }
       // Any position not matched above counts as the like row, so that row comes after the
       // footer.
       return TYPE_LIKE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and sub-header holders need no binding, because their stored views already carry
        // their content.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The cast needs the footer view to hold RecyclerView.LayoutParams. The margins are
            // 10dp left, right and bottom and none on top, each converted to pixels.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) footerViewHolder.itemView.getLayoutParams();
            layoutParams.setMargins(ScreenSizeUtils.dp2px(holder.itemView.getContext(), 10.0F), 0, ScreenSizeUtils.dp2px(holder.itemView.getContext(), 10.0F), ScreenSizeUtils.dp2px(holder.itemView.getContext(), 10.0F));
            footerViewHolder.itemView.setLayoutParams(layoutParams);
        }
        else if(holder instanceof CashItemViewHolder) {
            CashItemViewHolder cashItemViewHolder = (CashItemViewHolder) holder;


            // The icon is looked up by name among the app package's mipmap resources, so itemIcon
            // must name an existing mipmap for getDrawable to succeed.
            final MeItemEntity meItemEntity1 = items.get(0);
            int resId1 = context.getResources().getIdentifier(meItemEntity1.itemIcon, "mipmap", context.getPackageName());

            cashItemViewHolder.btnItemOne.setText(meItemEntity1.itemTitle);
            Drawable drawable1 = context.getResources().getDrawable(resId1);
            // Index 0 gets the entry's icon at the drawable's intrinsic width and height.
            cashItemViewHolder.btnItemOne.setDrawable(0, drawable1, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());

            // Both branches set index 2 and the padding because holders are recycled. A badge or
            // 40px left padding from an earlier bind would otherwise stay on the button.
            if (meItemEntity1.hasRedPoint == 1) {
                Drawable red = context.getResources().getDrawable(R.mipmap.img_my_news_tip);
                cashItemViewHolder.btnItemOne.setDrawable(2, red, 20, 20);
                cashItemViewHolder.btnItemOne.setPadding(40, 0, 0, 0);
            } else {
                cashItemViewHolder.btnItemOne.setDrawable(2, null, 0, 0);
                cashItemViewHolder.btnItemOne.setPadding(0, 0, 0, 0);
            }

            // Each button gets its own listener type, built from this adapter and the entry that
            // button shows.
            cashItemViewHolder.btnItemOne.setOnClickListener(new MeItemClickListener(this, meItemEntity1));

            final MeItemEntity meItemEntity2 = items.get(1);
            int resId2 = context.getResources().getIdentifier(meItemEntity2.itemIcon, "mipmap", context.getPackageName());
            cashItemViewHolder.btnItemTwo.setText(meItemEntity2.itemTitle);
            Drawable drawable2 = context.getResources().getDrawable(resId2);
            cashItemViewHolder.btnItemTwo.setDrawable(0, drawable2, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());

            if (meItemEntity2.hasRedPoint == 1) {
                Drawable red = context.getResources().getDrawable(R.mipmap.img_my_news_tip);
                cashItemViewHolder.btnItemTwo.setDrawable(2, red, 20, 20);
                cashItemViewHolder.btnItemTwo.setPadding(40, 0, 0, 0);
            } else {
                cashItemViewHolder.btnItemTwo.setDrawable(2, null, 0, 0);
                cashItemViewHolder.btnItemTwo.setPadding(0, 0, 0, 0);
            }
            cashItemViewHolder.btnItemTwo.setOnClickListener(new MeItemTapListener(this, meItemEntity2));


            final MeItemEntity meItemEntity3 = items.get(2);
            int resId3 = context.getResources().getIdentifier(meItemEntity3.itemIcon, "mipmap", context.getPackageName());
            cashItemViewHolder.btnItemThree.setText(meItemEntity3.itemTitle);
            Drawable drawable3 = context.getResources().getDrawable(resId3);
            cashItemViewHolder.btnItemThree.setDrawable(0, drawable3, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());

            // Buttons three and four in this row never read hasRedPoint, so a red point set on
            // entries 2 or 3 is not drawn.
            cashItemViewHolder.btnItemThree.setOnClickListener(new MeItemPressListener(this, meItemEntity3));


            final MeItemEntity meItemEntity4 = items.get(3);
            int resId4 = context.getResources().getIdentifier(meItemEntity4.itemIcon, "mipmap", context.getPackageName());
            cashItemViewHolder.btnItemFour.setText(meItemEntity4.itemTitle);
            Drawable drawable4 = context.getResources().getDrawable(resId4);
            cashItemViewHolder.btnItemFour.setDrawable(0, drawable4, drawable4.getIntrinsicWidth(), drawable4.getIntrinsicHeight());
            cashItemViewHolder.btnItemFour.setOnClickListener(new MeItemSelectListener(this, meItemEntity4));
        } else if (holder instanceof LikeItemViewHolder) {
            LikeItemViewHolder cashItemViewHolder = (LikeItemViewHolder) holder;

            // The like row reads entries 4 to 7. hasLikeSection only adds this row when the list
            // holds at least eight entries.
            final MeItemEntity meItemEntity1 = items.get(4);
            int resId1 = context.getResources().getIdentifier(meItemEntity1.itemIcon, "mipmap", context.getPackageName());

            cashItemViewHolder.btnItemOne.setText(meItemEntity1.itemTitle);
            Drawable drawable1 = context.getResources().getDrawable(resId1);
            cashItemViewHolder.btnItemOne.setDrawable(0, drawable1, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            cashItemViewHolder.btnItemOne.setOnClickListener(new MeItemActivateListener(this, meItemEntity1));

            final MeItemEntity meItemEntity2 = items.get(5);
            int resId2 = context.getResources().getIdentifier(meItemEntity2.itemIcon, "mipmap", context.getPackageName());
            cashItemViewHolder.btnItemTwo.setText(meItemEntity2.itemTitle);
            Drawable drawable2 = context.getResources().getDrawable(resId2);
            cashItemViewHolder.btnItemTwo.setDrawable(0, drawable2, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            cashItemViewHolder.btnItemTwo.setOnClickListener(new MeItemChooseListener(this, meItemEntity2));


            final MeItemEntity meItemEntity3 = items.get(6);
            int resId3 = context.getResources().getIdentifier(meItemEntity3.itemIcon, "mipmap", context.getPackageName());
            cashItemViewHolder.btnItemThree.setText(meItemEntity3.itemTitle);
            Drawable drawable3 = context.getResources().getDrawable(resId3);
            cashItemViewHolder.btnItemThree.setDrawable(0, drawable3, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
            // In the like row only button three, showing entry 6, draws the red point. It resets
            // index 2 and the padding for the same recycling reason as the cash row.
            if (meItemEntity3.hasRedPoint == 1) {
                Drawable red = context.getResources().getDrawable(R.mipmap.img_my_news_tip);
                cashItemViewHolder.btnItemThree.setDrawable(2, red, 20, 20);
                cashItemViewHolder.btnItemThree.setPadding(40, 0, 0, 0);
            } else {
                cashItemViewHolder.btnItemThree.setDrawable(2, null, 0, 0);
                cashItemViewHolder.btnItemThree.setPadding(0, 0, 0, 0);
            }
            cashItemViewHolder.btnItemThree.setOnClickListener(new MeItemPickListener(this, meItemEntity3));


            final MeItemEntity meItemEntity4 = items.get(7);
            int resId4 = context.getResources().getIdentifier(meItemEntity4.itemIcon, "mipmap", context.getPackageName());
            cashItemViewHolder.btnItemFour.setText(meItemEntity4.itemTitle);
            Drawable drawable4 = context.getResources().getDrawable(resId4);
            cashItemViewHolder.btnItemFour.setDrawable(0, drawable4, drawable4.getIntrinsicWidth(), drawable4.getIntrinsicHeight());
            cashItemViewHolder.btnItemFour.setOnClickListener(new MeItemTouchListener(this, meItemEntity4));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, sub-header and footer holders reuse the single stored view, so each of those
        // rows has exactly one view instance.
        switch (viewType) {
            case TYPE_HEADER: {
                return new HeaderViewHolder(headerView);
            }
            case TYPE_SUB_HEADER: {
                return new SubHeaderViewHolder(subHeaderView);
            }
            case TYPE_FOOTER: {
                return new FooterViewHolder(footerView);
            }
            case TYPE_CASH: {
               // Cash and like rows inflate the same four-button layout with attachToRoot false,
               // leaving it to the RecyclerView to attach the view.
               return new CashItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_me_item2, parent, false));
            }
            case TYPE_LIKE: {
                return new LikeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_me_item2, parent, false));
            }
        }
        return null;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class SubHeaderViewHolder extends RecyclerView.ViewHolder {
        public SubHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and the current list stays. clearItems is the way to remove both
     * item rows.
     */
    public void setItems(List<MeItemEntity> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        // A null list makes hasCashSection and hasLikeSection both 0, removing both item rows from
        // the count.
        this.items = null;
        notifyDataSetChanged();
    }

    /**
     * Sets the entry's hasRedPoint to 1 or 0 and then rebinds every row. Only entries 0, 1 and 6
     * display the flag. An index outside the list throws from List.get. With no list, only the
     * refresh runs.
     */
    public void setItemRedPoint(int index, boolean hasRedPoint) {
        if (items != null) {
            items.get(index).hasRedPoint = hasRedPoint ? 1 : 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Callback contract receiving the entry for a tapped button. The adapter holds one in
     * listener.
     */
    public interface ItemClickListener {
        void onItemClick(MeItemEntity cell);
    }


    static class CashItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_item_one)
        public DrawableTextView btnItemOne;
        @BindView(R.id.btn_item_two)
        public DrawableTextView btnItemTwo;
        @BindView(R.id.btn_item_three)
        public DrawableTextView btnItemThree;
        @BindView(R.id.btn_item_four)
        public DrawableTextView btnItemFour;

        public CashItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields and ids as CashItemViewHolder. The separate class lets onBindViewHolder tell the
     * two rows apart with instanceof and bind entries 4 to 7 instead.
     */
    static class LikeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_item_one)
        public DrawableTextView btnItemOne;
        @BindView(R.id.btn_item_two)
        public DrawableTextView btnItemTwo;
        @BindView(R.id.btn_item_three)
        public DrawableTextView btnItemThree;
        @BindView(R.id.btn_item_four)
        public DrawableTextView btnItemFour;

        public LikeItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Positions below the inner adapter's count go to its rows unchanged, and positions past it go to
 * footer views, whose view types count up from Integer.MIN_VALUE. The observer registered in the
 * constructor passes the inner adapter's notifications on with the same positions, which is
 * correct because footers only ever sit after the rows.
 */
package app.reward.loadmore;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's own adapter and shows footer views after its rows: the load-more lists put their
 * LoadingFooter here (app.reward.footer.FooterHelper). The rows keep their own positions and view
 * types, and the wrapped adapter's changes are passed on.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view types are this value plus the footer's index: the first footer is MIN_VALUE and
     * the second is MIN_VALUE + 1. An inner view type inside that range would be created as a
     * footer.
     */
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private final List<View> footerViews = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is passed on as a full refresh, not as a move.
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("unchecked")
    public LoadMoreAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return innerAdapter;
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // After the add, getItemCount already counts the new footer, so count - 1 is its position.
        // For example, 20 rows and one footer gives position 20.
        notifyItemInserted(getItemCount() - 1);
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public View getFooterView() {
        // Only the first footer is returned, and null when there is none.
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public boolean isFooter(int position) {
        // With 20 rows, position 20 and every position after it is a footer.
        return position >= innerAdapter.getItemCount();
    }

    /** A click on one of the footer views goes to that view's own listener (a retry, for example). */
    public void handleClick(View view) {
        // Views that are not footers are ignored.
        if (footerViews.contains(view)) view.performClick();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = innerAdapter.getItemCount();
        // For example, with 20 rows, position 21 gives MIN_VALUE + 1, which is the second footer's
        // type.
        return position < innerCount ? innerAdapter.getItemViewType(position) : TYPE_FOOTER_VIEW + position - innerCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Subtracting MIN_VALUE recovers the footer index. For a non-negative inner type such as
        // 5, the subtraction overflows to a negative number, so the check fails and the inner
        // adapter creates the holder.
        int footer = viewType - TYPE_FOOTER_VIEW;
        if (footer >= 0 && footer < footerViews.size()) {
            // The holder wraps the footer view itself. The anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(footerViews.get(footer)) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footers bind nothing here; their content is set on the view directly, as FooterHelper
        // does with setState.
        if (!isFooter(position)) innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!isFooter(position)) innerAdapter.onBindViewHolder(holder, position, payloads);
    }
}

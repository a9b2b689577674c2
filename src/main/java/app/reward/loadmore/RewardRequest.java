package app.reward.loadmore;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span sizes for a grid behind a LoadMoreAdapter: the footer fills a whole row, every item takes
 * one column.
 */
public class RewardRequest extends GridLayoutManager.SpanSizeLookup {
    public final LoadMoreAdapter adapter;
    public final int spanCount;

    public RewardRequest(LoadMoreAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isFooter(position) ? spanCount : 1;
    }
}

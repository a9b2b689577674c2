/*
 * Click handler for the list footer that switches the footer to Loading and asks the fragment for
 * the next page.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.view.fragment.LazyBaseLoadMoreFragment;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;

public class LoadMoreClickListener implements View.OnClickListener {
    public final LazyBaseLoadMoreFragment fragment;

    public LoadMoreClickListener(LazyBaseLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Setting Loading first makes LoadMoreScrollListener ignore scroll triggers until the
        // footer state changes again.
        FooterHelper.setFooterState(fragment.activity, fragment.mRecyclerView, 14, LoadingFooter.State.Loading, null);
        fragment.loadMore();
    }
}

/*
 * Adds paging to the endless-scroll listener for a LazyBaseLoadMoreFragment. When the list reaches
 * its end, it checks the footer state and then either starts the next page or marks the end. Every
 * scroll callback is also forwarded to the fragment after the base handling runs.
 */
package app.ui.callback;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ly.qrb.view.fragment.LazyBaseLoadMoreFragment;
import com.ly.qrb.widget.loadrecycleview.EndlessRecyclerOnScrollListener;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;

public class LoadMoreScrollListener extends EndlessRecyclerOnScrollListener {

    public final LazyBaseLoadMoreFragment fragment;

    public LoadMoreScrollListener(LazyBaseLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        //DO NOT Remove

        LoadingFooter.State state = FooterHelper.getFooterState(fragment.mRecyclerView);
        // A footer already in Loading means a page request is pending, so this call returns and no
        // second request is made.
        if (state == LoadingFooter.State.Loading) {
            Log.d("@Cundong", "the state is Loading, just wait..");
            return;
        }

        // Paging goes on while currentPage has not passed pageStart. For example, currentPage 2
        // with pageStart 2 loads more, while 3 sets TheEnd.
        if (fragment.currentPage <= fragment.pageStart) {
            // loading more
            FooterHelper.setFooterState(fragment.activity, fragment.mRecyclerView, 14, LoadingFooter.State.Loading, null);
            fragment.loadMore();
        } else {
            // the end
            FooterHelper.setFooterState(fragment.activity, fragment.mRecyclerView, 14, LoadingFooter.State.TheEnd, null);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //DO NOT Remove
        fragment.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //DO NOT Remove
        fragment.onScrollStateChanged(recyclerView, newState);
    }
}

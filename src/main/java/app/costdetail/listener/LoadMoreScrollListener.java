/*
 * Drives endless scrolling for a load-more fragment. When the list nears its end, the next page is
 * requested unless a request is running or every page has been read, and each scroll event is
 * passed on to the fragment.
 */
package app.costdetail.listener;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ly.qrb.view.fragment.costdetail.BaseLoadMoreFragment;
import com.ly.qrb.widget.loadrecycleview.EndlessRecyclerOnScrollListener;

public class LoadMoreScrollListener extends EndlessRecyclerOnScrollListener {
    public final BaseLoadMoreFragment fragment;

    public LoadMoreScrollListener(BaseLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);

        // A request is already running, so no second request is started.
        if (fragment.isLoading) {
            Log.d("@Cundong", "the state is Loading, just wait..");
            return;
        }

        // initialPage holds the total page count set by RewardLogSubscriber, and page grows by one
        // per loaded page; with a total of 3, loads run while page is 3 or less and stop once it
        // reaches 4.
        if (fragment.page <= fragment.initialPage) {
            fragment.loadData();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        fragment.onListScrolled(recyclerView, dx, dy);
    }
}

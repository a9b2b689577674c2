/*
 * When the list nears its end, starts the next page load unless one is already running, or marks
 * the footer TheEnd once pageNo passes pageSize. Scroll callbacks are passed to the activity after
 * the base class has handled them.
 */
package app.reward.callback;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ly.qrb.view.activity.BaseLoadMoreActivity;
import com.ly.qrb.widget.loadrecycleview.EndlessRecyclerOnScrollListener;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;
import app.reward.footer.FooterHelper;

public class LoadMoreScrollListener extends EndlessRecyclerOnScrollListener {
    public final BaseLoadMoreActivity activity;

    public LoadMoreScrollListener(BaseLoadMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        LoadingFooter.State state = FooterHelper.getFooterState(activity.mRecyclerView);
        // A footer still in Loading means a request is in flight, so no second one is started.
        if (state == LoadingFooter.State.Loading) {
            Log.d("@Cundong", "the state is Loading, just wait..");
            return;
        }
        // Pages keep loading while pageNo <= pageSize: for example, pageNo 3 with pageSize 3 loads
        // another page, while pageNo 4 shows TheEnd.
        if (activity.pageNo <= activity.pageSize) {
            // loading more
            FooterHelper.setFooterState(activity, activity.mRecyclerView, 14, LoadingFooter.State.Loading, null);
            activity.loadData();
        } else {
            //the end
            FooterHelper.setFooterState(activity, activity.mRecyclerView, 14, LoadingFooter.State.TheEnd, null);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.onScrolled(recyclerView, dx, dy);
    }
}

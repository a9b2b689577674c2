/*
 * Retry control for a failed page load: each click returns the list footer to Loading and asks the
 * activity to load data again.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.BaseLoadMoreActivity;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;
import app.reward.footer.FooterHelper;

public class LoadMoreRetryClickListener implements View.OnClickListener {
    public final BaseLoadMoreActivity activity;

    public LoadMoreRetryClickListener(BaseLoadMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting Loading first makes LoadMoreScrollListener skip scroll-triggered loads while
        // this one runs.
        FooterHelper.setFooterState(activity, activity.mRecyclerView, 14,
                LoadingFooter.State.Loading, null);
        activity.loadData();
    }
}

package app.reward.footer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.loadmore.LoadMoreAdapter;

/**
 * The load-more footer of a list whose adapter is a LoadMoreAdapter: shows its state (loading,
 * the end, a network error with a retry listener) and reads it back.
 */
public class FooterHelper {

    /**
     * Sets the footer's state, adding the footer first when the list has none, and scrolls to it.
     * A list with fewer rows than one page gets no footer.
     */
    public static void setFooterState(Activity activity, RecyclerView recyclerView, int pageSize,
                                      LoadingFooter.State state, View.OnClickListener errorListener) {
        if (activity == null || activity.isFinishing() || recyclerView == null) return;
        if (!(recyclerView.getAdapter() instanceof LoadMoreAdapter)) return;
        LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
        if (adapter.getInnerAdapter().getItemCount() < pageSize) return;
        LoadingFooter footer;
        if (adapter.getFooterViewsCount() > 0) {
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(activity);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        if (state == LoadingFooter.State.NetWorkError) footer.setOnClickListener(errorListener);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /** The footer's state; Normal when the list shows no footer. */
    public static LoadingFooter.State getFooterState(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof LoadMoreAdapter) {
            LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
            if (adapter.getFooterViewsCount() > 0) return ((LoadingFooter) adapter.getFooterView()).getState();
        }
        return LoadingFooter.State.Normal;
    }

    /** Sets the state of a footer already shown; does nothing when there is none. */
    public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State state) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof LoadMoreAdapter) {
            LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
            if (adapter.getFooterViewsCount() > 0) ((LoadingFooter) adapter.getFooterView()).setState(state);
        }
    }
}

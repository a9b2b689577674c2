/*
 * Retries loading from the list footer on a tap: the footer switches to its loading state first,
 * then the fragment requests the next page. RewardLogSubscriber puts this listener on the
 * network-error footer, so the tap acts as a retry.
 */
package app.costdetail.listener;

import android.view.View;

import com.ly.qrb.view.fragment.costdetail.BaseLoadMoreFragment;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;

public class LoadMoreClickListener implements View.OnClickListener {
    public final BaseLoadMoreFragment fragment;

    public LoadMoreClickListener(BaseLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FooterHelper.setFooterState(fragment.activity, fragment.mRecyclerView, 14, LoadingFooter.State.Loading, null);
        fragment.loadData();
    }
}

/*
 * Reloads the cost-detail list on a tap. The status view shows its loading state before loadData
 * runs, so the user sees progress during the request.
 */
package app.costdetail.listener;

import android.view.View;

import com.ly.qrb.view.fragment.costdetail.CostDetailFragment;

public class RefreshClickListener implements View.OnClickListener {
    public final CostDetailFragment fragment;

    public RefreshClickListener(CostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mMultipleStatusView.showLoading();
        fragment.loadData();
    }
}

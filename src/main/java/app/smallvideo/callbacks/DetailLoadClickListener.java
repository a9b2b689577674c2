/*
 * Retry click for the detail screen: it switches the status view to loading first and then re-runs
 * initView, so the indicator is already showing while setup runs.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoDetailFragment;

public class DetailLoadClickListener implements View.OnClickListener {
    public final SmallVideoDetailFragment fragment;

    public DetailLoadClickListener(SmallVideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.multipleStatusView.showLoading();
        fragment.initView();
    }
}

/*
 * Dispatches clicks on the video list screen by view id. A click on the reward-card view does
 * nothing. Any other view shows the loading state and re-runs onVisibilityChanged(true), as if the
 * fragment had just become visible.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoListFragment;

import app.callback.ThrottledClickListener;

public class SmallVideoListClickListener extends ThrottledClickListener {

    public final SmallVideoListFragment fragment;

    public SmallVideoListClickListener(SmallVideoListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reward_card:
                break;
            default:
                fragment.showLoading();
                fragment.onVisibilityChanged(true);
                break;
        }
    }
}

/*
 * Click handler built on ThrottledClickListener that asks the small-video fragment, through its
 * static helper, to dismiss the over-tip.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import app.callback.ThrottledClickListener;

public class RewardDismissClickListener extends ThrottledClickListener {

    public final SmallVideoFragment fragment;

    public RewardDismissClickListener(SmallVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View v) {
        SmallVideoFragment.callDismissOverTip(fragment);
    }
}

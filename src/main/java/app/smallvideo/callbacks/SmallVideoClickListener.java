/*
 * Dispatches clicks by view id. The reward-card view opens the accelerator-card dialog. Every
 * other id shows the loading state and then calls refreshData(true), so any other view wired to
 * this listener acts as a reload.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import app.callback.ThrottledClickListener;

public class SmallVideoClickListener extends ThrottledClickListener {

    public final SmallVideoFragment fragment;

    public SmallVideoClickListener(SmallVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reward_card:
                SmallVideoFragment.callShowAcceleratorCardDialog(fragment);
                break;
            default:
                fragment.showLoadingState();
                fragment.refreshData(true);
                break;
        }
    }
}

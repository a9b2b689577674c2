/*
 * Shows the over-tip when the reward timer emits. Each emission shows the tip for the stored timer
 * view and position, but does nothing while the fragment reports the tip as dismissed. Completion
 * and errors are ignored.
 */
package app.smallvideo.callbacks;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.ly.qrb.widget.RewardTimerView;

import rx.Observer;

public class RewardTimerObserver implements Observer<Long> {
    public final SmallVideoFragment fragment;
    public final RewardTimerView timerView;
    public final int position;

    public RewardTimerObserver(SmallVideoFragment fragment, RewardTimerView timerView, int position) {
        this.fragment = fragment;
        this.timerView = timerView;
        this.position = position;
    }

    @Override
    public void onNext(Long aLong) {
        if (!SmallVideoFragment.isOverTipDismissed(fragment)) {
            SmallVideoFragment.callShowOverTip(fragment, timerView, position);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}

/*
 * Reacts to a delayed emission by creating and showing a video-switch toast for the stored
 * position. The toast is stored on the fragment, replacing any earlier reference, where the
 * fragment can reach it. Completion and errors are ignored.
 */
package app.smallvideo.callbacks;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import app.reward.VideoSwitchToast;

import rx.Observer;

public class RewardDelayObserver implements Observer<Long> {
    public final SmallVideoFragment fragment;
    public final int position;

    public RewardDelayObserver(SmallVideoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onNext(Long aLong) {
        fragment.videoSwitchToast = VideoSwitchToast.create(TaoApplication.getAppContext(), 1, position);
        fragment.videoSwitchToast.show();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}

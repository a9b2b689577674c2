/*
 * Reacts to each emission from the ad-loading stream by forcing a data refresh on the small-video
 * fragment, ignoring the emitted integer.
 */
package app.smallvideo.callbacks;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import app.util.Logger;

import rx.functions.Action1;

public class AdFragmentSubscriber implements Action1<Integer> {
    public final SmallVideoFragment fragment;

    public AdFragmentSubscriber(SmallVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Integer integer) {
        Logger.i("AdManager_", "subscribe");
        fragment.refreshData(true);
    }
}

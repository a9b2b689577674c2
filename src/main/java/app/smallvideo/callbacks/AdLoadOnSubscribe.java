/*
 * Source for the ad-gated refresh stream, which decides on each subscription whether the fragment
 * shows ads. With ads, it starts headline and cloud ad loads and passes the subscriber to an
 * AdAddedCallback, which emits once the cloud load finishes. Without ads, it emits 0 at once.
 */
package app.smallvideo.callbacks;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import app.ads.AdManager;
import app.util.Logger;

import rx.Observable;
import rx.Subscriber;

public class AdLoadOnSubscribe implements Observable.OnSubscribe<Integer> {
    public final SmallVideoFragment fragment;

    public AdLoadOnSubscribe(SmallVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        // With ads enabled, emit only once the ads have been loaded
        if (SmallVideoFragment.hasAdOf(fragment)) {
            AdManager.getInstance().loadHeadlineAds();
            // Only the cloud-ad load gets a callback, so the emission waits on that load and not
            // on the headline ads.
            AdManager.getInstance().loadCloudAds(fragment.activity, new AdAddedCallback(this, subscriber));
        } else {
            Logger.i("AdManager_", "mIsAddAd = false");
            if (! subscriber.isUnsubscribed()) {
                subscriber.onNext(0);
            }
        }
    }
}

/*
 * Turns the ad manager's finish callback into an RxJava emission. When loading finishes, it sends
 * 0 to the subscriber that AdLoadOnSubscribe captured.
 */
package app.smallvideo.callbacks;

import app.ads.AdManager;
import app.util.Logger;

import rx.Subscriber;

public class AdAddedCallback implements AdManager.OnFinishListener {

    public final AdLoadOnSubscribe loader;
    public final Subscriber subscriber;

    public AdAddedCallback(AdLoadOnSubscribe adLoadOnSubscribe, Subscriber subscriber) {
        loader = adLoadOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onFinished() {
        Logger.i("AdManager_", "mIsAddAd = true");
        // The value 0 carries nothing; AdFragmentSubscriber ignores it and reacts only to the
        // emission itself.
        if (! subscriber.isUnsubscribed())
            subscriber.onNext(0);
    }
}

/*
 * Subscribes to a BaseEntity response from the adapter's requests. Errors are logged with their
 * message, and results and completion are ignored.
 */
package app.smallvideo;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;

import app.util.Logger;

import rx.Subscriber;

public class SmallVideoSubscriber extends Subscriber<BaseEntity> {
    public final SmallVideoAdapter adapter;

    public SmallVideoSubscriber(SmallVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the throwable's message is logged, not its stack trace.
        Logger.e(SmallVideoAdapter.getLogTag(), throwable.getMessage());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(BaseEntity volleyResponse) {

    }
}

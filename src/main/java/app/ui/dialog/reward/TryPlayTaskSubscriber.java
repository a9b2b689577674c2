/*
 * RxJava subscriber for a request that returns a BaseEntity for the try-play holder. All three
 * callbacks are empty, so results, errors and completion are ignored.
 */
package app.ui.dialog.reward;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.dialog.viewholder.TryPlayTaskViewHolder;

import rx.Subscriber;

public class TryPlayTaskSubscriber extends Subscriber<BaseEntity> {
    public final TryPlayTaskViewHolder holder;

    public TryPlayTaskSubscriber(TryPlayTaskViewHolder tryPlayTaskViewHolder) {
        this.holder = tryPlayTaskViewHolder;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
    }
}

/*
 * Subscribes to a message-center response without acting on it: onNext reads the response code and
 * discards it, and completion is ignored.
 */
package app.message.listener;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.message.MessageCenterFragment;

import rx.Subscriber;

/**
 * empty subscriber.
 */
public class EmptySubscriber extends Subscriber<BaseEntity> {
    public final MessageCenterFragment fragment;

    public EmptySubscriber(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        int code = baseEntity.code;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Because onError is overridden, even with an empty body, a failed request is absorbed here
     * and is not reported further.
     */
    @Override
    public void onError(Throwable e) {

    }
}

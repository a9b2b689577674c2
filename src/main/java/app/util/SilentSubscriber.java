/*
 * Subscribes to BaseEntity results and discards them, errors included, so a request can run for
 * its side effects with no feedback.
 */
package app.util;

import com.ly.qrb.model.BaseEntity;

import rx.Subscriber;

/**
 * 不处理回调的 Subscriber
 */
public class SilentSubscriber extends Subscriber<BaseEntity> {

    public final ConfigStore owner;

    public SilentSubscriber(ConfigStore configStore) {
        this.owner = configStore;
    }

    @Override
    public void onNext(BaseEntity baseEntity) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

}

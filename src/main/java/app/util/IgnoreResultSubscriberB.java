/*
 * Rx subscriber that drops every BaseEntity value, completion and error alike, letting a caller
 * fire a request and ignore its outcome.
 */
package app.util;

import com.ly.qrb.model.BaseEntity;

import rx.Subscriber;

public class IgnoreResultSubscriberB extends Subscriber<BaseEntity> {

    public final ConfigStore callback;

    public IgnoreResultSubscriberB( ConfigStore callback1 ) {
        this.callback = callback1;
    }

    @Override
    public void onNext( BaseEntity baseEntity ) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError( Throwable e ) {

    }
}

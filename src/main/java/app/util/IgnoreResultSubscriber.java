package app.util;

import com.ly.qrb.model.BaseEntity;

import m.Ra;

/**
 * Every event, errors included, is dropped, and the request outcome is ignored.
 */
public class IgnoreResultSubscriber extends Ra<BaseEntity> {

    public final LocalDataManager callback;

    public IgnoreResultSubscriber( LocalDataManager callback1 ) {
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

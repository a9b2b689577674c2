/*
 * Rx subscriber that reports a BaseEntity request to an optional callback. Code 0 gives success
 * with the server's message, any other or null entity gives failure with an empty message, and a
 * stream error gives failure with the exception's message. Nothing happens when the callback is
 * null.
 */
package app.util;

import com.ly.qrb.model.BaseEntity;

import rx.Subscriber;

public class ResultCallbackSubscriber extends Subscriber<BaseEntity> {

    public final ConfigStore service;
    public final ConfigStore.ResultCallback callback;

    public ResultCallbackSubscriber( ConfigStore service1, ConfigStore.ResultCallback callback1 ) {
        this.service = service1;
        this.callback = callback1;
    }

    @Override
    public void onNext( BaseEntity baseEntity ) {
        if( baseEntity != null && baseEntity.code == 0 ) {
            if( callback != null ) {
                callback.onResult( true, baseEntity.message );
            }
        } else {
            if( callback != null ) {
                callback.onResult( false, "" );
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError( Throwable e ) {
        if( callback != null ) {
            callback.onResult( false, e.getMessage() );
        }
    }
}

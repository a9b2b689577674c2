/*
 * Rx subscriber for a remove-from-favorites request that turns the reply into one callback. It
 * reports success only for a non-null BaseEntity with code 0; otherwise, and on a stream error, it
 * reports failure with a busy message. No toast is shown, and a null callback makes every path do
 * nothing.
 */
package app.util;

import com.ly.qrb.model.BaseEntity;

import rx.Subscriber;

public class FavoriteRemoveSubscriber extends Subscriber<BaseEntity> {

    public final ConfigStore service;
    public final ConfigStore.ResultCallback callback;

    public FavoriteRemoveSubscriber( ConfigStore service1, ConfigStore.ResultCallback callback1 ) {
        service = service1;
        callback = callback1;
    }

    @Override
    public void onNext( BaseEntity baseEntity ) {
        if( baseEntity != null && baseEntity.code == 0 ) {
            if( callback != null ) {
                callback.onResult( true, "取消喜欢成功" );
            }
        } else {
            if( callback != null ) {
                callback.onResult( false, "系统繁忙，请稍后再试" );
            }
        }
    }

    @Override
    public void onError( Throwable t ) {
        if( callback != null ) {
            callback.onResult( false, "系统繁忙，请稍后再试" );
        }
    }

    @Override
    public void onCompleted() {

    }

}

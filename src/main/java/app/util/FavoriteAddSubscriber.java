/*
 * Rx subscriber for an add-to-favorites request. A BaseEntity with code 0 shows a short toast and
 * reports success, with the same text, to the optional callback; an error reports failure with a
 * busy message. Any other result, including null, triggers neither the toast nor the callback.
 */
package app.util;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.TaoApplication;

import rx.Subscriber;

public class FavoriteAddSubscriber extends Subscriber<BaseEntity> {

    public final ConfigStore service;
    public final ConfigStore.ResultCallback callback;

    public FavoriteAddSubscriber( ConfigStore service1, ConfigStore.ResultCallback callback1 ) {
        service = service1;
        callback = callback1;
    }

    @Override
    public void onNext( BaseEntity baseEntity ) {
        if( baseEntity != null && baseEntity.code == 0 ) {
            //成功点赞
            ToastUtils.showShortText( TaoApplication.getInstance(), "已加入喜欢列表" );
            if( callback != null ) callback.onResult( true, "已加入喜欢列表" );
        }
    }

    @Override
    public void onError( Throwable t ) {
        if( callback != null ) callback.onResult( false, "系统繁忙，请稍后再试" );
    }

    @Override
    public void onCompleted() {

    }

}

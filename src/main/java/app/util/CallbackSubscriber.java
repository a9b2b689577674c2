/*
 * Maps one BaseEntity response to a callback.onResult call: success only for a non-null entity
 * with code 0, otherwise or on error a failure with a busy-retry message; a null callback silences
 * all outcomes.
 */
package app.util;

import com.ly.qrb.model.BaseEntity;

import rx.Subscriber;

public class CallbackSubscriber extends Subscriber<BaseEntity> {

    public final ConfigStore owner;
    public final ConfigStore.ResultCallback callback;

    public CallbackSubscriber(ConfigStore configStore, ConfigStore.ResultCallback callback) {
        this.owner = configStore;
        this.callback = callback;
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        // A null body fails the same way as a non-zero code.
        if (baseEntity == null || baseEntity.code != 0) {
            if (callback != null) {
                callback.onResult(false, "系统繁忙，请稍后再试");
            }
            return;
        }
        if (callback != null) {
            callback.onResult(true, "清除收藏成功");
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onResult(false, "系统繁忙，请稍后再试");
        }
    }

    @Override
    public void onCompleted() {

    }

}

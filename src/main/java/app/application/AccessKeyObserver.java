/*
 * Receives an access-key response from an Rx stream and writes the key id, secret, token and
 * expiration into preferences through PrefsHelper, but only when the code is 200. Completion and
 * errors are ignored, so any previously stored values stay as they were.
 */
package app.application;

import com.ly.qrb.model.LogTokenEntity;
import com.ly.qrb.view.TaoApplication;

import app.util.PrefsHelper;

import rx.Subscriber;

public class AccessKeyObserver extends Subscriber<LogTokenEntity> {
    public final TaoApplication application;

    public AccessKeyObserver(TaoApplication application) {
        this.application = application;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(LogTokenEntity result) {
        if (result.code == 200) {
            PrefsHelper.putValue(application, "ACCESSKEYID", result.AccessKeyId);
            PrefsHelper.putValue(application, "ACCESSKEYSECRET", result.AccessKeySecret);
            PrefsHelper.putValue(application, "ACCESSKEYTOKEN", result.token);
            PrefsHelper.putValue(application, "ACCESSKEYTIME", result.expiration);
        }
    }
}

/*
 * Umeng registration callback that logs at debug level: the device token on success, or only the
 * first failure string on failure. It stores nothing, and the held TaoApplication is unused.
 */
package app.application;

import com.ly.qrb.view.TaoApplication;
import com.umeng.message.IUmengRegisterCallback;

import app.util.Logger;

public class PushRegisterCallback implements IUmengRegisterCallback {
    public final TaoApplication application;

    public PushRegisterCallback(TaoApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String deviceToken) {
        Logger.debug("=======", "====deviceToken===onSuccess==" + deviceToken);
    }

    @Override
    public void onFailure(String s, String s1) {
        Logger.debug("=======", "====deviceToken===onFailure==" + s);
    }
}

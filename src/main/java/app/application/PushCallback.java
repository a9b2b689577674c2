/*
 * Umeng push callback that only logs at debug level: success, or failure with both returned
 * strings. Neither method uses the held TaoApplication.
 */
package app.application;

import com.ly.qrb.view.TaoApplication;
import com.umeng.message.IUmengCallback;

import app.util.Logger;

public class PushCallback implements IUmengCallback {
    public final TaoApplication application;

    public PushCallback(TaoApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess() {
        Logger.debug("---", "onSuccess");
    }

    @Override
    public void onFailure(String s, String s1) {
        Logger.debug("---", "onFailure ===s==" + s + "====s1===" + s1);
    }
}

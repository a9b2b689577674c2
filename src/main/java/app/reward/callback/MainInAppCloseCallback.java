/*
 * Close callback for Umeng in-app messages on the main screen; onColse has an empty body, so
 * closing a message changes nothing.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.MainActivity;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;

public class MainInAppCloseCallback implements IUmengInAppMsgCloseCallback {
    public final MainActivity activity;

    public MainInAppCloseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColse() {

    }
}

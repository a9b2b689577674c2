/*
 * Login hook for the game SDK. When the SDK reports that no user is logged in, the main activity
 * opens WChatLoginActivity from an intent built on the application context.
 */
package app.reward.callback;

import android.content.Intent;

import com.calroza.tqgamesdk.listener.LoginListener;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;

public class MainLoginListener implements LoginListener {
    public final MainActivity activity;

    public MainLoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    //没有登录
    public void jumpLogin() {
        Intent intent = new Intent(activity.getApplicationContext(), WChatLoginActivity.class);
        activity.startActivity(intent);
    }
}

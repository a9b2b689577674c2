/*
 * Forwards a click to the login activity's checkLogin. ButterKnife's DebouncingOnClickListener
 * drops repeat clicks that arrive before its re-enable post runs, so rapid taps start only one
 * check.
 */
package app.ui.login;

import android.view.View;

import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CheckLoginClickListener extends DebouncingOnClickListener {

    public final WChatLoginActivity_ViewBinding binding;
    public final WChatLoginActivity activity;

    public CheckLoginClickListener(WChatLoginActivity_ViewBinding binding, WChatLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.checkLogin();
    }
}

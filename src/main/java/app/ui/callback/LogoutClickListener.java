/*
 * Positive-button handler for the logout confirmation in settings. It clears login state through
 * logoutAll and then opens WChatLoginActivity.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.fragment.SettingFragment;

public class LogoutClickListener implements DialogInterface.OnClickListener {

  public final SettingFragment fragment;


  public LogoutClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Logging out before the launch means the login screen starts without a session.
    fragment.app.logoutAll();
    fragment.launchActivity(WChatLoginActivity.class);
  }
}

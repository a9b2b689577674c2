/*
 * Dialog button handler for the login prompt raised by ActivityWebChromeClient; it starts
 * WChatLoginActivity from the client's activity and ignores which button index was pressed.
 */
package app.ui.active;

import android.content.DialogInterface;
import android.content.Intent;

import com.ly.qrb.view.activity.login.WChatLoginActivity;

public class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityWebChromeClient owner;

    public LoginDialogClickListener(ActivityWebChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        Intent intent = new Intent(owner.activity, WChatLoginActivity.class);
        owner.activity.startActivity(intent);
    }
}

/*
 * A View.OnClickListener bound to a BindWChatActivity, which it keeps in a final field.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.BindWChatActivity;

/**
 * BindWChatActivity 按钮点击 OnClickListener 实现
 */
public class BindWChatClickListener implements View.OnClickListener {
    public final BindWChatActivity activity;

    public BindWChatClickListener(BindWChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}

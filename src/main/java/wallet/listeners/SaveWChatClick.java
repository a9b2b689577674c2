/*
 * Runs BindWChatActivity.saveWChatAccount on a button click. DebouncingOnClickListener drops
 * clicks that arrive too soon after one already handled.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.BindWChatActivity;
import com.ly.qrb.view.activity.wallet.BindWChatActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * BindWChatActivity 按钮 OnClickListener 实现
 */
public class SaveWChatClick extends DebouncingOnClickListener {
    public final BindWChatActivity_ViewBinding binding;
    public final BindWChatActivity activity;

    public SaveWChatClick(BindWChatActivity_ViewBinding binding, BindWChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.saveWChatAccount();
    }
}

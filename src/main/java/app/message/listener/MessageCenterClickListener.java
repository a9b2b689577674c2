/*
 * Reloads the message list on a tap by calling loadMessages. Unlike the cost-detail refresh, it
 * does not switch the status view to loading first.
 */
package app.message.listener;

import android.view.View;

import com.ly.qrb.view.fragment.message.MessageCenterFragment;

public class MessageCenterClickListener implements View.OnClickListener {
    public final MessageCenterFragment fragment;

    public MessageCenterClickListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadMessages();
    }
}

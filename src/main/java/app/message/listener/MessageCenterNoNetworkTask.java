/*
 * Switches the message center fragment's status view to its no-network state; as a Runnable it can
 * be posted to run later on a view or handler.
 */
package app.message.listener;

import com.ly.qrb.view.fragment.message.MessageCenterFragment;

/**
 * message center, no network handler.
 */
public class MessageCenterNoNetworkTask implements Runnable {
    public final MessageCenterFragment fragment;

    public MessageCenterNoNetworkTask(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMultipleStatusView.showNoNetwork();
    }
}

/*
 * Switches the system notice fragment's status view to its no-network state; as a Runnable it can
 * be posted to run later on a view or handler.
 */
package app.message.listener;

import com.ly.qrb.view.fragment.message.SystemNoticeFragment;

/**
 * system notice no network handler.
 */
public class SystemNoticeNoNetworkTask implements Runnable {
    public final SystemNoticeFragment fragment;

    public SystemNoticeNoNetworkTask(SystemNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMultipleStatusView.showNoNetwork();
    }
}

/*
 * Posted work that switches the invite fragment's status view to its no-network state; if that
 * view field is still null when it runs, it does nothing.
 */
package app.invite.callbacks;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;

public class NoNetworkRunnable implements Runnable {
    public final InviteFriendsFragment fragment;

    public NoNetworkRunnable(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MultipleStatusView statusView = fragment.mMultipleStatusView;
        if (statusView == null) {
            return;
        }
        statusView.showNoNetwork();
    }
}

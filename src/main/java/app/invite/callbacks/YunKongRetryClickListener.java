/*
 * Retry handler for YunKongInviteFriendsFragment: it shows the status view's loading state first,
 * then calls refreshData to reload the screen.
 */
package app.invite.callbacks;

import android.view.View;

import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;

public class YunKongRetryClickListener implements View.OnClickListener {
    public final YunKongInviteFriendsFragment fragment;

    public YunKongRetryClickListener(YunKongInviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mMultipleStatusView.showLoading();
        fragment.refreshData();
    }
}

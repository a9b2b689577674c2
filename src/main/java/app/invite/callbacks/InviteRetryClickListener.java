/*
 * Retry handler for the invite screen: it switches the status view to its loading state and then
 * asks the fragment to reload the invite data.
 */
package app.invite.callbacks;

import android.view.View;

import com.ly.qrb.view.fragment.task.InviteFriendsFragment;

public class InviteRetryClickListener implements View.OnClickListener {
    public final InviteFriendsFragment fragment;

    public InviteRetryClickListener(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mMultipleStatusView.showLoading();
        fragment.refreshInviteData();
    }
}

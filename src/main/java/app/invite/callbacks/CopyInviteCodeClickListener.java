/*
 * Copies the fragment's invite code to the clipboard when either the code text or the copy label
 * is tapped, relying on the throttled base class to space out repeated taps.
 */
package app.invite.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;

import app.callback.ThrottledClickListener;

public class CopyInviteCodeClickListener extends ThrottledClickListener {
    public final YunKongInviteFriendsFragment fragment;

    public CopyInviteCodeClickListener(YunKongInviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View v) {
        if (v.getId() == R.id.tv_yk_invitecode || v.getId() == R.id.tv_copy_text) {
            // A null or empty code copies nothing and gives no feedback.
            if (TextUtils.isEmpty(YunKongInviteFriendsFragment.getInviteCode(fragment))) {
                return;
            }
            fragment.copyToClipboard(fragment.getActivity(), YunKongInviteFriendsFragment.getInviteCode(fragment));
        }
    }
}

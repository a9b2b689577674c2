/*
 * Handles the invite-info response for the invite fragment: the status view shows content on
 * completion or an error on failure. Each result first syncs the server time. Code 0 with data
 * stores the invite code on the fragment and shows it.
 */
package app.invite.callbacks;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.UserUnionInfoEntity;
import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;

import app.util.ToastUtils;
import rx.Subscriber;

/**
 * Loads the invite code for the cloud-control invite page and shows it; the copy and poster
 * buttons read it from the fragment.
 */
public class InviteInfoSubscriber extends Subscriber<BaseEntity<UserUnionInfoEntity>> {
    public final YunKongInviteFriendsFragment fragment;

    public InviteInfoSubscriber(YunKongInviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        fragment.mMultipleStatusView.showContent();
    }

    @Override
    public void onError(Throwable e) {
        fragment.mMultipleStatusView.showError();
    }

    @Override
    public void onNext(BaseEntity<UserUnionInfoEntity> result) {
        fragment.app.syncServerTime(result.server_time);
        if (result.code == 0) {
            if (result.data != null) {
                fragment.inviteCode = result.data.invite_code;
                fragment.tvInviteCode.setText(result.data.invite_code);
            }
        } else if (result.code == 142) {
            fragment.app.logoutAll();
            ToastUtils.showLongText(fragment.activity, result.message);
        }
    }
}

/*
 * Stores the share texts from a reply with code 0 on the invite fragment; other codes, errors and
 * completion leave the fragment untouched.
 */
package app.invite.callbacks;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.SharePyqMsgEntity;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;

import rx.Subscriber;

public class ShareMsgSubscriber extends Subscriber<BaseEntity<SharePyqMsgEntity>> {
    public final InviteFriendsFragment fragment;

    public ShareMsgSubscriber(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(BaseEntity<SharePyqMsgEntity> result) {
        if (result.code == 0) {
            // The list is assigned as received, null or empty included.
            fragment.shareTexts = result.data.share_balance_msg;
        }
    }
}

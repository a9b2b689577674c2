/*
 * Delayed step scheduled by UnionInfoSubscriber.onNext: it makes the union reward marker visible
 * only when the loaded info has is_wait_reward equal to 1, and passes false for any other value.
 */
package app.invite.callbacks;

import com.ly.qrb.model.UserUnionInfoEntity;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;

public class RewardStateRunnable implements Runnable {
    public final UnionInfoSubscriber owner;
    public final UserUnionInfoEntity info;

    public RewardStateRunnable(UnionInfoSubscriber owner, UserUnionInfoEntity info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        InviteFriendsFragment.setUnionRewardVisible(owner.fragment, info.is_wait_reward == 1);
    }
}

/*
 * Handles the server reply to opening the index reward. On a successful reply that carries a
 * reward, it closes the loading dialog and shows the amount in the holder. It then adds that
 * amount to the cached user's coins, saves the user and posts a UserInfoUpdate for "coin" so
 * listeners can refresh. An error or completion only closes the loading dialog.
 */
package app.ui.callback;

import com.ly.qrb.model.ActiveRewardEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;
import com.ly.qrb.view.fragment.TopNewsFragment;

import app.util.ConfigStore;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ActiveRewardSubscriber extends Subscriber<BaseEntity<ActiveRewardEntity>> {

    public final TopNewsFragment fragment;
    public final IndexRewardViewHolder holder;

    public ActiveRewardSubscriber(TopNewsFragment fragment, IndexRewardViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onNext(BaseEntity<ActiveRewardEntity> response) {
        if (response != null && response.code == 0 && response.data != null && response.data.reward !=null) {
            ((BaseActivity) fragment.getActivity()).dismissLoadingDialog();
            holder.showOpenedReward(response.data.reward.num,"金币");
            UserEntity user = fragment.app.getCurrentUser();
            // reward.num arrives as a string and parseInt throws NumberFormatException if it is
            // not an integer. For example, "50" on a balance of 120 stores 170.
            user.setCoin(user.getCoin() + Integer.parseInt(response.data.reward.num));
            ConfigStore.getInstance(fragment.baseActivity).saveUser(user);
            EventBus.getDefault().post(new UserInfoUpdate(true, "coin"));
        }
    }

    @Override
    public void onError(Throwable throwable) {

        ((BaseActivity) fragment.getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onCompleted() {
        ((BaseActivity) fragment.getActivity()).dismissLoadingDialog();

    }
}

/*
 * Handles the response that grants the sign-in video reward. After the server time is recorded,
 * code 0 adds the "reward_coin" amount to the user's coins and saves the user. It also sets
 * UPDATE_TASK_CENTER to true, posts a coin UserInfoUpdate and shows a centred RewardToast. Code
 * 142 logs out with the server message, 108 is ignored and other codes show the message. Errors
 * and completion are ignored.
 */
package app.ui.callback;

import android.view.Gravity;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.fragment.TaskCenterFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import app.reward.RewardToast;
import app.util.ConfigStore;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import rx.Subscriber;

public class VideoRewardSubscriber extends Subscriber<BaseEntity<Map<String, Integer>>> {

  public final TaskCenterFragment fragment;

  public VideoRewardSubscriber(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(BaseEntity<Map<String, Integer>> result) {
    fragment.app.setServerTime(result.server_time);

    switch (result.code) {
      case 0:
        UserEntity userEntity = fragment.app.getCurrentUser();
        // The map must contain "reward_coin"; a missing key unboxes null into int and throws
        // NullPointerException.
        int reward_num = result.data.get("reward_coin");
        // For example, 100 coins plus a reward of 20 stores 120.
        userEntity.setCoin(userEntity.getCoin() + reward_num);
        ConfigStore.getInstance(fragment.context).saveUser(userEntity);
        // Set to true here, while both sign-in subscribers set the same key to false.
        PrefsHelper.putValue(fragment.activity, "UPDATE_TASK_CENTER", true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoUpdate(true, "coin"));
        MobclickAgent.onEvent(fragment.context,"qdspljl");
        RewardToast toast = RewardToast.create(fragment.context, reward_num, 1,"签到视频奖励");
        // Centres the toast with zero x and y offsets.
        toast.setOffsets(Gravity.CENTER, 0, 0);
        toast.show();
        break;
      case 142:
        fragment.app.logoutAll();
        ToastUtils.showLongText(fragment.activity, result.message);
        break;
      case 108:
        break;
      default:
        ToastUtils.showLongText(fragment.activity, result.message);
        break;
    }
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }
}

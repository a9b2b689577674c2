/*
 * Handles the response to the task center's sign-in request. Every response first updates the
 * application's server time, and the code then picks the path. Code 0 credits the reward locally,
 * saves the user, broadcasts a UserInfoUpdate, refreshes the sign views, shows the reward dialog
 * and reloads the main tasks. Code 142 logs out with the server message, 110 offers a dialog
 * leading to the article tab, 108 is ignored and other codes show the message. Errors are printed
 * and then shown as a generic retry toast.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.fragment.TaskCenterFragment;

import app.util.AnalyticsLogger;
import app.util.ConfigStore;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import rx.Subscriber;

public class SignInRewardSubscriber extends Subscriber<BaseEntity<RewardEntity>> {

  public final TaskCenterFragment fragment;

  public SignInRewardSubscriber(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(BaseEntity<RewardEntity> result) {
    // Applied before the switch, so every code, including errors, updates the server time.
    fragment.app.setServerTime(result.server_time);

    switch (result.code) {
      case 0:
        UserEntity userEntity = fragment.app.getCurrentUser();
        // Only "cash" adds to the balance; any other type, null included, adds the int-cast amount
        // to coins.
        if ("cash".equals(result.data.reward.reward_type)) {
          userEntity.setBalance(userEntity.balance + result.data.reward.num);
        } else {
          userEntity.setCoin(userEntity.getCoin() + (int)result.data.reward.num);
        }
        ConfigStore.getInstance(fragment.context).saveUser(userEntity);
        // Cleared to false here, while VideoRewardSubscriber sets the same key to true.
        PrefsHelper.putValue(fragment.activity, "UPDATE_TASK_CENTER", false);
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoUpdate(true, "cash".equals(result.data.reward.reward_type) ? "cash" : "coin"));
        // Marks day pageCount + 1 with state 1: for pageCount 4, day 5 is updated, redrawn and
        // logged. DailyRewardSubscriber passes 0 in the same spot.
        fragment.sevenSignAdapter.updateSignState(1, fragment.pageCount + 1,result.data.reward.reward_type, 0);
        fragment.updateSignView(fragment.pageCount + 1, 1, 0);
        fragment.showSignRewardDialog(result.data);
        AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(),"tab2",3,"35", fragment.pageCount + 1);
        // Unlike DailyRewardSubscriber, a successful sign-in here also reloads the main task list.
        fragment.loadMainTasks();
        break;
      case 108:

        break;
      case 142:
        fragment.app.logoutAll();
        ToastUtils.showLongText(fragment.activity, result.message);
        break;
      case 110:
        // A finishing activity gets no dialog and no popup event.
        if (!fragment.activity.isFinishing()){
          CommonDialog dialog = new CommonDialog(fragment.activity);
          dialog.setTitleText("温馨提示")
              .setMessage(result.message)
              .setSureButton("去完成",new SignDialogArticleClickListener(this, dialog))
              .show();
          // Logs the popup being shown with value -1; SignDialogArticleClickListener logs 3 when
          // its button is pressed.
          AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(),"popup",3,"3",-1);
        }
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
    // The trace is printed before the user sees the generic message.
    e.printStackTrace();
    ToastUtils.showLongText(fragment.activity, "网络异常，请稍后重试");
  }
}

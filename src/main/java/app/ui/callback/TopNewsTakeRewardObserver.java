/*
 * Handles the response to taking a timed reward. On success it makes sure the fragment's countdown
 * runnable is posted and stores the next take time and the follow-up ad in preferences. It then
 * shows the reward dialog, credits coins or balance to the current user, saves the user and posts
 * a UserInfoUpdate on EventBus. Code 161 instead shows the server message in the need-read dialog.
 * TopNewsTimeRewardObserver reads back the TIMEREWARDTAKETIME and TIME_REWARD_AD keys written
 * here, and both share the static running flag on TopNewsFragment.
 */
package app.ui.callback;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ConfigStore;
import app.util.PrefsHelper;
import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.timereward.TakeRewardEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.fragment.TopNewsFragment;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class TopNewsTakeRewardObserver extends Subscriber<BaseEntity<TakeRewardEntity>> {
  public final TopNewsFragment fragment;

  public TopNewsTakeRewardObserver(TopNewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
    // The loading dialog is closed on completion or error; onNext does not touch it.
    this.fragment.baseActivity.dismissLoadingDialog();
  }

  @Override
  public void onError(Throwable e) {
    this.fragment.baseActivity.dismissLoadingDialog();
  }

  @Override
  public void onNext(BaseEntity<TakeRewardEntity> takeRewardEntityBaseEntity) {
    if(takeRewardEntityBaseEntity.code == 0) {
      if(!TopNewsFragment.isTimeRewardRunning()) {
        // Handler.post returns true only when the runnable was queued, so the flag records whether
        // the countdown actually started; if posting fails, a later response tries again.
        TopNewsFragment.setTimeRewardRunning(TopNewsFragment.getHandler().post(TopNewsFragment.getCountdownRunnable(this.fragment)));
      }

      // The stored count is parsed from its string form into an int, with 0 passed as the default
      // when the key is absent.
      int userBalance = Integer.valueOf(PrefsHelper.getValue(this.fragment.baseActivity, "TIME_REWARD_COUNT_NEW", Integer.valueOf(0)).toString()).intValue();
      // Example: server cnt 3 with a stored count of 3 resets take_time to -1, while cnt 4 with
      // take_time 120 keeps 120.
      if(takeRewardEntityBaseEntity.data.cnt != userBalance && takeRewardEntityBaseEntity.data.take_time != -1L) {
        this.fragment.timeRewardEntity.take_time = takeRewardEntityBaseEntity.data.take_time;
      } else {
        this.fragment.timeRewardEntity.take_time = -1L;
      }

      TopNewsFragment.setClickTime(this.fragment, this.fragment.timeRewardEntity.take_time);
      PrefsHelper.putValue(this.fragment.context, "TIMEREWARDTAKETIME", TopNewsFragment.getClickTime(this.fragment));
      this.fragment.timeRewardEntity.reward_type = takeRewardEntityBaseEntity.data.next_type;
      // The ad is kept only when the take time is at least 180 and search_period is present with a
      // channel_id other than -1; otherwise the stored ad JSON is cleared to an empty string.
      if(TopNewsFragment.getClickTime(this.fragment) >= 180L && takeRewardEntityBaseEntity.data.search_period != null && takeRewardEntityBaseEntity.data.search_period.channel_id != -1) {
        PrefsHelper.putValue(this.fragment.context, "TIME_REWARD_AD", JsonUtil.toJson(takeRewardEntityBaseEntity.data.search_period));
        TopNewsFragment.setTimeRewardAdShown(this.fragment, true);
        TopNewsFragment.setTimeRewardAd(this.fragment, takeRewardEntityBaseEntity.data.search_period);
      } else {
        TopNewsFragment.setTimeRewardAdShown(this.fragment, false);
        PrefsHelper.putValue(this.fragment.context, "TIME_REWARD_AD", "");
      }

      UserEntity user = this.fragment.app.getCurrentUser();
      if("coin".equals(takeRewardEntityBaseEntity.data.reward_type)) {
        // The (int) cast drops the fraction, so a reward of 12.7 shows "12" and adds 12 coins; the
        // balance branch below keeps the full value.
        TopNewsFragment.showTimeRewardDialog(this.fragment, String.valueOf((int)takeRewardEntityBaseEntity.data.reward), this.fragment.getResources().getString(R.string.time_reward_title_type_1), takeRewardEntityBaseEntity.data.weight);
        user.setCoin((int)(user.getCoin() + takeRewardEntityBaseEntity.data.reward));
      } else {
        TopNewsFragment.showTimeRewardDialog(this.fragment, String.valueOf(takeRewardEntityBaseEntity.data.reward), this.fragment.getResources().getString(R.string.time_reward_title_type_2), takeRewardEntityBaseEntity.data.weight);
        user.setBalance(user.getBalance() + takeRewardEntityBaseEntity.data.reward);
      }

      ConfigStore.getInstance(this.fragment.baseActivity).saveUser(user);
      // Posted after saveUser; a null or non-"coin" reward_type is reported as "cash", which
      // matches the balance branch above.
      EventBus.getDefault().post(new UserInfoUpdate(true, !TextUtils.equals("coin", takeRewardEntityBaseEntity.data.reward_type)?"cash":"coin"));
    } else if(takeRewardEntityBaseEntity.code == 161) {
      TopNewsFragment.showNeedReadDialogOf(this.fragment, takeRewardEntityBaseEntity.message);
    }

  }
}

/*
 * Loads the timed reward state into the fragment. On a zero code with non-null data, it replaces
 * timeRewardEntity and restores the last take time saved by TopNewsTakeRewardObserver. It then
 * sets the ad flag from the saved ad JSON and starts the countdown runnable if it is not already
 * running. Errors are only printed.
 */
package app.ui.callback;

import android.text.TextUtils;

import app.util.PrefsHelper;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.timereward.TimeRewardEntity;
import com.ly.qrb.view.fragment.TopNewsFragment;

import rx.Subscriber;

public class TopNewsTimeRewardObserver extends Subscriber<BaseEntity<TimeRewardEntity>> {
  public final TopNewsFragment fragment;

  public TopNewsTimeRewardObserver(TopNewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override
  public void onNext(BaseEntity<TimeRewardEntity> timeRewardEntityBaseEntity) {
    if(timeRewardEntityBaseEntity.code == 0) {
      Object e = timeRewardEntityBaseEntity.data;
      if(e != null) {
        this.fragment.timeRewardEntity = (TimeRewardEntity)e;
        // The stored value is cast to Long, so TIMEREWARDTAKETIME must hold a Long; 0 is passed as
        // the default.
        TopNewsFragment.setClickTime(this.fragment, ((Long)PrefsHelper.getValue(this.fragment.context, "TIMEREWARDTAKETIME", Long.valueOf(0L))).longValue());
        // Below 180, the ad flag is left as it was.
        if(TopNewsFragment.getClickTime(this.fragment) >= 180L) {
          Object adJson = PrefsHelper.getValue(this.fragment.context, "TIME_REWARD_AD", "");
          if(!TextUtils.isEmpty("" + adJson)) {
            TopNewsFragment.setTimeRewardAdShown(this.fragment, true);
          } else {
            TopNewsFragment.setTimeRewardAdShown(this.fragment, false);
          }
        }

        // This is the same guard as in the take-reward path, so a second response does not post
        // the runnable again while the flag is true.
        if(!TopNewsFragment.isTimeRewardRunning()) {
          TopNewsFragment.setTimeRewardRunning(TopNewsFragment.getHandler().post(TopNewsFragment.getCountdownRunnable(this.fragment)));
        }
      }
    }

  }
}

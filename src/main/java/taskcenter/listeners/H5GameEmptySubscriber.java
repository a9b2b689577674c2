package taskcenter.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.taskcenter.H5GameActivity;

import app.util.Logger;
import rx.Subscriber;

/**
 * The game score's submission: the answer is only logged; the game page shows its own result.
 */
public class H5GameEmptySubscriber extends Subscriber<BaseEntity> {

  private final H5GameActivity activity;

  public H5GameEmptySubscriber(H5GameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(BaseEntity entity) {
    Logger.log(H5GameActivity.TAG, "syncLuckyScore code=" + entity.code + " gameType=" + H5GameActivity.getGameType(activity));
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    Logger.log(H5GameActivity.TAG, "syncLuckyScore failed: " + e.getMessage());
  }
}

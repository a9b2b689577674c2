/*
 * Subscriber whose three callbacks are all empty. Subscribing with it sends a request but discards
 * the response, the completion and any error.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.TaskCenterFragment;

import rx.Subscriber;

public class EmptyRewardSubscriber extends Subscriber<BaseEntity> {

  public final TaskCenterFragment fragment;

  public EmptyRewardSubscriber(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(BaseEntity result) {

  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }
}

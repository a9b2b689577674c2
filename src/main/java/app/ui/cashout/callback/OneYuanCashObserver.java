/*
 * Subscriber that hands a response to OneYuanCashResultTask 1000 ms later, posted on the
 * fragment's status view; an error instead dismisses the host BaseActivity's loading dialog at
 * once.
 */
package app.ui.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;

import rx.Subscriber;

public class OneYuanCashObserver extends Subscriber<BaseEntity> {
  public final WXFragment_231 fragment;

  public OneYuanCashObserver(WXFragment_231 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    ((BaseActivity)this.fragment.getActivity()).dismissLoadingDialog();
  }

  @Override
  public void onNext(BaseEntity response) {
    // postDelayed runs the task on the view's UI thread, and the observer is passed to it along
    // with the response.
    this.fragment.mMultipleStatusView.postDelayed(new OneYuanCashResultTask(this, response), 1000L);
  }
}

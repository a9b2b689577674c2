package app.ui.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;

/**
 * Runs dispatchCashResult on OneYuanCashObserver's fragment with the response captured when it was
 * posted.
 */
public class OneYuanCashResultTask implements Runnable {
  public final OneYuanCashObserver observer;
  public final BaseEntity entity;

  public OneYuanCashResultTask(OneYuanCashObserver observer, BaseEntity entity) {
    this.observer = observer;
    this.entity = entity;
  }

  @Override
  public void run() {
    WXFragment_231.dispatchCashResult(this.observer.fragment, this.entity);
  }
}

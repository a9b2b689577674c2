package app.ui.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;

/**
 * Runs handleCashResult on WxRefreshObserver's fragment with the response captured when it was
 * posted.
 */
public class WxRefreshDelayTask implements Runnable {
  public final WxRefreshObserver refresher;
  public final BaseEntity entity;

  public WxRefreshDelayTask(WxRefreshObserver refresher, BaseEntity entity) {
    this.refresher = refresher;
    this.entity = entity;
  }

  @Override
  public void run() {
    WXFragment_231.dispatchCashResult(this.refresher.fragment, this.entity);
  }
}

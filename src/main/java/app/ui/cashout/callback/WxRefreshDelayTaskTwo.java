package app.ui.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;

/**
 * Runs handleCashResult on WxRefreshObserverTwo's fragment with the response captured when it was
 * posted.
 */
public class WxRefreshDelayTaskTwo implements Runnable {
  public final WxRefreshObserverTwo refresher;
  public final BaseEntity entity;

  public WxRefreshDelayTaskTwo(WxRefreshObserverTwo refresher, BaseEntity entity) {
    this.refresher = refresher;
    this.entity = entity;
  }

  @Override
  public void run() {
    WXFragment_231.dispatchCashResult(this.refresher.fragment, this.entity);
  }
}

/*
 * Runnable that, when run, switches WXFragment_231's status view to its no-network state.
 */
package app.ui.cashout.callback;

import com.ly.qrb.view.fragment.cashout.WXFragment_231;

public class WxShowNoNetworkTask implements Runnable {
  public final WXFragment_231 fragment;

  public WxShowNoNetworkTask(WXFragment_231 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.mMultipleStatusView.showNoNetwork();
  }
}

/*
 * Debounced click that forwards taps to WXFragment_231's onBtnTxGoClicked, so rapid repeated taps
 * before the listener re-enables produce a single call.
 */
package app.ui.cashout.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;
import com.ly.qrb.view.fragment.cashout.WXFragment_231_ViewBinding;

public class WxBindingCashOutClick extends DebouncingOnClickListener {
  public final WXFragment_231_ViewBinding binding;
  public final WXFragment_231 fragment;

  public WxBindingCashOutClick(WXFragment_231_ViewBinding binding, WXFragment_231 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    this.fragment.onBtnTxGoClicked();
  }
}

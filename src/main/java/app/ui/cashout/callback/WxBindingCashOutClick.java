package app.ui.cashout.callback;

import android.view.View;

import c.a.b_2;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;
import com.ly.qrb.view.fragment.cashout.WXFragment_231_ViewBinding;

public class WxBindingCashOutClick extends b_2 {
  public final WXFragment_231_ViewBinding binding;
  public final WXFragment_231 fragment;

  public WxBindingCashOutClick(WXFragment_231_ViewBinding binding, WXFragment_231 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View v) {
    // Forwards the click to the fragment's cash-out handler; the binding is stored but not read
    // here.
    this.fragment.onBtnTxGoClicked();
  }
}

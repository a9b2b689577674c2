package app.ui.cashout.callback;

import android.view.View;

import c.a.b_2;
import com.ly.qrb.view.fragment.cashout.CashOutFragment_231;
import com.ly.qrb.view.fragment.cashout.CashOutFragment_231_ViewBinding;

public class AlipayAccountClick extends b_2 {
  public final CashOutFragment_231_ViewBinding binding;
  public final CashOutFragment_231 fragment;

  public AlipayAccountClick(CashOutFragment_231_ViewBinding binding, CashOutFragment_231 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Forwards the click to the fragment's Alipay account handler; the binding is stored but not
   * read here.
   */
  @Override
  public void a(View v) {
    this.fragment.onLlSetAlipayAccountGo();
  }
}

/*
 * Debounced click that forwards taps to CashOutFragment_231's onBtnTxGoClicked; the binding is
 * held alongside the fragment, but doClick uses only the fragment.
 */
package app.ui.cashout.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.fragment.cashout.CashOutFragment_231;
import com.ly.qrb.view.fragment.cashout.CashOutFragment_231_ViewBinding;

public class AlipayCashOutClick extends DebouncingOnClickListener {
  public final CashOutFragment_231_ViewBinding binding;
  public final CashOutFragment_231 fragment;

  public AlipayCashOutClick(CashOutFragment_231_ViewBinding binding, CashOutFragment_231 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    this.fragment.onBtnTxGoClicked();
  }
}

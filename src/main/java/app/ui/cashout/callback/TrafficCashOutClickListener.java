/*
 * Debounced click that forwards taps to TrafficFragment_231's onBtnTxGoClicked; the binding is
 * stored, but doClick uses only the fragment.
 */
package app.ui.cashout.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.fragment.cashout.TrafficFragment_231;
import com.ly.qrb.view.fragment.cashout.TrafficFragment_231_ViewBinding;

public class TrafficCashOutClickListener extends DebouncingOnClickListener {
  public final TrafficFragment_231_ViewBinding binding;
  public final TrafficFragment_231 fragment;

  public TrafficCashOutClickListener(TrafficFragment_231_ViewBinding binding, TrafficFragment_231 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    this.fragment.onBtnTxGoClicked();
  }
}

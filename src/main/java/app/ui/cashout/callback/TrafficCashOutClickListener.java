package app.ui.cashout.callback;

import android.view.View;

import c.a.b_2;
import com.ly.qrb.view.fragment.cashout.TrafficFragment_231;
import com.ly.qrb.view.fragment.cashout.TrafficFragment_231_ViewBinding;

public class TrafficCashOutClickListener extends b_2 {
  public final TrafficFragment_231_ViewBinding binding;
  public final TrafficFragment_231 fragment;

  public TrafficCashOutClickListener(TrafficFragment_231_ViewBinding binding, TrafficFragment_231 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Routes the bound view's click to the fragment; the binding is held but not read here.
   */
  @Override
  public void a(View v) {
    this.fragment.onBtnTxGoClicked();
  }
}

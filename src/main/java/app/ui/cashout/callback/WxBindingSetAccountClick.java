/*
 * Debounced click that forwards taps to WXFragment_231's onLlSetWxAccountGoClicked;
 * DebouncingOnClickListener ignores repeat taps until its re-enable runnable has run.
 */
package app.ui.cashout.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;
import com.ly.qrb.view.fragment.cashout.WXFragment_231_ViewBinding;

public class WxBindingSetAccountClick extends DebouncingOnClickListener {
  public final WXFragment_231_ViewBinding binding;
  public final WXFragment_231 fragment;

  public WxBindingSetAccountClick(WXFragment_231_ViewBinding binding, WXFragment_231 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    this.fragment.onLlSetWxAccountGoClicked();
  }
}

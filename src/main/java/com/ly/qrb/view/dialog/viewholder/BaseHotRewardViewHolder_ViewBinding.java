/*
 * Binds BaseHotRewardViewHolder's table and close button from a source view, and wires the close
 * button to a BaseHotRewardCloseClick listener. unbind clears those fields and detaches the
 * listener.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.BaseHotRewardCloseClick;

public class BaseHotRewardViewHolder_ViewBinding implements Unbinder {
  public BaseHotRewardViewHolder target;

  public View closeView;

  @UiThread
  public BaseHotRewardViewHolder_ViewBinding(BaseHotRewardViewHolder target, View source) {
    this.target = target;

    View view;
    target.tlHotWord = Utils.findRequiredViewAsType(source, R.id.tl_hot_word, "field 'tlHotWord'", TableLayout.class);
    // The close button is looked up once and then used twice: it is cast into the holder's
    // TextView field and kept as closeView for the listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'btnClose'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new BaseHotRewardCloseClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHotRewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so any later unbind call throws above.
    this.target = null;

    target.tlHotWord = null;
    target.btnClose = null;

    // Removing the listener means the button stops referencing this binding and the holder through
    // it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Binds the task container llTask to GoldCoinActivity, searching from the decor view when no root
 * is given, and nulls it again in unbind. A second unbind call throws because target is cleared
 * the first time.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class GoldCoinActivity_ViewBinding implements Unbinder {
  public GoldCoinActivity target;

  @UiThread public GoldCoinActivity_ViewBinding(GoldCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public GoldCoinActivity_ViewBinding(GoldCoinActivity target, View source) {
    this.target = target;

    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    GoldCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTask = null;
  }
}

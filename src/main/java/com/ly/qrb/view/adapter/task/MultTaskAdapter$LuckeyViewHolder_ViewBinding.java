/*
 * Connects a MultTaskAdapter.LuckeyViewHolder to its row. Construction finds the required tv_xsrw
 * TextView in the source view and assigns it to the holder's field, and unbind clears it again.
 */
package com.ly.qrb.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class MultTaskAdapter$LuckeyViewHolder_ViewBinding implements Unbinder {
  public MultTaskAdapter.LuckeyViewHolder target;

  @UiThread
  public MultTaskAdapter$LuckeyViewHolder_ViewBinding(MultTaskAdapter.LuckeyViewHolder target,
      View source) {
    this.target = target;

    // Throws when no TextView with id tv_xsrw is found, and the message names the field.
    target.tv_xsrw = Utils.findRequiredViewAsType(source, R.id.tv_xsrw, "field 'tv_xsrw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultTaskAdapter.LuckeyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsrw = null;
  }
}

/*
 * Looks up the ll_xsrw RelativeLayout and the xsrw_bj ImageView in a row view and stores them on a
 * MultTaskAdapter.XsrwViewHolder. unbind nulls both and refuses a second call.
 */
package com.ly.qrb.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class MultTaskAdapter$XsrwViewHolder_ViewBinding implements Unbinder {
  public MultTaskAdapter.XsrwViewHolder target;

  @UiThread
  public MultTaskAdapter$XsrwViewHolder_ViewBinding(MultTaskAdapter.XsrwViewHolder target,
      View source) {
    this.target = target;

    target.llXsrw = Utils.findRequiredViewAsType(source, R.id.ll_xsrw, "field 'llXsrw'", RelativeLayout.class);
    // The holder sets an image on xsrw_bj right after binding, so this lookup must succeed first.
    target.xsrw_bj = Utils.findRequiredViewAsType(source, R.id.xsrw_bj, "field 'xsrw_bj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultTaskAdapter.XsrwViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llXsrw = null;
    target.xsrw_bj = null;
  }
}

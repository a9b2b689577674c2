/*
 * Fills the three view fields of a progress row holder by looking each one up by id under the
 * given root view, and sets them back to null on unbind. The binding keeps the holder as its
 * target until unbind, so unbind must come after construction and works only once.
 */
package com.ly.qrb.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class TryPlayProgressAdapter$TryPlayViewHolder_ViewBinding implements Unbinder {
  public TryPlayProgressAdapter.TryPlayViewHolder target;

  @UiThread
  public TryPlayProgressAdapter$TryPlayViewHolder_ViewBinding(TryPlayProgressAdapter.TryPlayViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, so a layout without these ids fails here rather than later.
    target.ivTaskProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress_icon, "field 'ivTaskProgress'", ImageView.class);
    target.tvProgressDesc = Utils.findRequiredViewAsType(source, R.id.tv_progress_desc, "field 'tvProgressDesc'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TryPlayProgressAdapter.TryPlayViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskProgress = null;
    target.tvProgressDesc = null;
    target.viewLine = null;
  }
}

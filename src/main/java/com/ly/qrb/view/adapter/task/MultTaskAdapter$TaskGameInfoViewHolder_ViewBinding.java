/*
 * Fills the five view fields of a MultTaskAdapter.TaskGameInfoViewHolder from its row layout and
 * empties them on unbind. Each lookup throws if the id is missing from the source view or holds a
 * view of another type, so the row layout must supply all five.
 */
package com.ly.qrb.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class MultTaskAdapter$TaskGameInfoViewHolder_ViewBinding implements Unbinder {
  public MultTaskAdapter.TaskGameInfoViewHolder target;

  @UiThread
  public MultTaskAdapter$TaskGameInfoViewHolder_ViewBinding(
      MultTaskAdapter.TaskGameInfoViewHolder target, View source) {
    this.target = target;

    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    target.btnTaskStatus = Utils.findRequiredViewAsType(source, R.id.btn_task_status, "field 'btnTaskStatus'", Button.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // Cast to FrameLayout, so the layout's fl_progress_text must be a FrameLayout or a subclass of
    // it.
    target.flProgressText = Utils.findRequiredViewAsType(source, R.id.fl_progress_text, "field 'flProgressText'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultTaskAdapter.TaskGameInfoViewHolder target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskTitle = null;
    target.tvTaskDesc = null;
    target.btnTaskStatus = null;
    target.llProgress = null;
    target.flProgressText = null;
  }
}

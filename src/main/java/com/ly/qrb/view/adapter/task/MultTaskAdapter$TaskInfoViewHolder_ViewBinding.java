/*
 * Attaches the six views of a plain task row to a MultTaskAdapter.TaskInfoViewHolder: title,
 * reward amount, description, status button, progress bar and progress text. The constructor runs
 * on the UI thread against the inflated item view. unbind then detaches the holder and nulls every
 * field, and a second unbind throws.
 */
package com.ly.qrb.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class MultTaskAdapter$TaskInfoViewHolder_ViewBinding implements Unbinder {
  public MultTaskAdapter.TaskInfoViewHolder target;

  @UiThread
  public MultTaskAdapter$TaskInfoViewHolder_ViewBinding(MultTaskAdapter.TaskInfoViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tvTaskNum'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    target.btnTaskStatus = Utils.findRequiredViewAsType(source, R.id.btn_task_status, "field 'btnTaskStatus'", Button.class);
    // pb_task_progress must be a ProgressBar, because the adapter later sets its max, progress and
    // drawable through this field.
    target.pbTaskProgress = Utils.findRequiredViewAsType(source, R.id.pb_task_progress, "field 'pbTaskProgress'", ProgressBar.class);
    target.tvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_progress, "field 'tvTaskProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultTaskAdapter.TaskInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the guard above.
    this.target = null;

    target.tvTaskTitle = null;
    target.tvTaskNum = null;
    target.tvTaskDesc = null;
    target.btnTaskStatus = null;
    target.pbTaskProgress = null;
    target.tvTaskProgress = null;
  }
}

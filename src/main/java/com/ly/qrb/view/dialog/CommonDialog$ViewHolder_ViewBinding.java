/*
 * Fills the five view fields of a CommonDialog.ViewHolder from a source view by id and nulls all
 * five in unbind. Every lookup is required, so a layout passed to CommonDialog that lacks any of
 * these ids fails when the holder is bound.
 */
package com.ly.qrb.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class CommonDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonDialog.ViewHolder target;

  @UiThread
  public CommonDialog$ViewHolder_ViewBinding(CommonDialog.ViewHolder target, View source) {
    this.target = target;

    // TextView lookups throw if the id maps to a view of another type.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    // view_line is bound through Utils.findRequiredView with no class argument, unlike the TextView fields.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog.ViewHolder target = this.target;
    // Only the first unbind succeeds; after it, target is null and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.tvDialogTitle = null;
    target.tvMessage = null;
    target.btnCancel = null;
    target.view_line = null;
    target.btnSure = null;
  }
}

/*
 * Wires SignTaskAdapter.TaskViewHolder's picture and two text views from the item layout, and
 * releases them. The constructor assigns each field from the source view by id and checks its
 * type. unbind nulls the holder reference and then the three fields, and can succeed only once per
 * binding.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class SignTaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  public SignTaskAdapter.TaskViewHolder target;

  @UiThread
  public SignTaskAdapter$TaskViewHolder_ViewBinding(SignTaskAdapter.TaskViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if img_sign_task is missing or is not an ImageView; the
    // two TextView lookups below check the same way.
    target.imgSignTask = Utils.findRequiredViewAsType(source, R.id.img_sign_task, "field 'imgSignTask'", ImageView.class);
    target.tvTitleSigntask = Utils.findRequiredViewAsType(source, R.id.tv_title_signtask, "field 'tvTitleSigntask'", TextView.class);
    target.tvMsgSigntask = Utils.findRequiredViewAsType(source, R.id.tv_msg_signtask, "field 'tvMsgSigntask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignTaskAdapter.TaskViewHolder target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSignTask = null;
    target.tvTitleSigntask = null;
    target.tvMsgSigntask = null;
  }
}

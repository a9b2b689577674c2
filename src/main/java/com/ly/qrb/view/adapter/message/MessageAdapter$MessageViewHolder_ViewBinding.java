/*
 * Connects a MessageViewHolder's seven view fields to the views inside an inflated message row,
 * and disconnects them again. The constructor has to run first, on the UI thread, so that unbind
 * has a target. unbind may run only once, and afterwards every field of the holder is null.
 */
package com.ly.qrb.view.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class MessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. The constructor sets it and unbind sets it back to null, and
   * that null is how a second unbind is detected.
   */
  public MessageAdapter.MessageViewHolder target;

  @UiThread
  public MessageAdapter$MessageViewHolder_ViewBinding(MessageAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. A missing view or a
    // wrong type throws, and the message names the quoted field, so a layout that drops one of
    // these ids fails when the holder is built rather than on first use.
    target.imgReadNew = Utils.findRequiredViewAsType(
        source, R.id.img_read_new, "field 'imgReadNew'", ImageView.class);
    target.tvMsgSource = Utils.findRequiredViewAsType(
        source, R.id.tv_msg_source, "field 'tvMsgSource'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(
        source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.imgMsgPhone = Utils.findRequiredViewAsType(
        source, R.id.img_msg_phone, "field 'imgMsgPhone'", ImageView.class);
    target.tvMsgDes = Utils.findRequiredViewAsType(
        source, R.id.tv_msg_des, "field 'tvMsgDes'", TextView.class);
    target.tvCkxq = Utils.findRequiredViewAsType(
        source, R.id.tv_ckxq, "field 'tvCkxq'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(
        source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MessageViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding no longer points at the holder.
    this.target = null;

    target.imgReadNew = null;
    target.tvMsgSource = null;
    target.tvMsgTime = null;
    target.imgMsgPhone = null;
    target.tvMsgDes = null;
    target.tvCkxq = null;
    target.rlMsg = null;
  }
}

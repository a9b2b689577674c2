/*
 * Connects ReturnRewardViewHolder to its layout. The constructor resolves seven views into the
 * holder's fields, keeps the three clickable ones, and gives each of those its own listener object
 * built from this binder and the target. unbind clears every field and listener. It can run only
 * once, since it nulls target first and throws on a repeat call.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.ReturnRewardClickListener;
import app.ui.dialog.reward.ReturnRewardTouchListener;
import app.ui.dialog.reward.ReturnRewardTapListener;

public class ReturnRewardViewHolder_ViewBinding implements Unbinder {
  public ReturnRewardViewHolder target;

  public View closeView;

  public View sureView;

  public View receiveEffectView;

  @UiThread
  public ReturnRewardViewHolder_ViewBinding(final ReturnRewardViewHolder target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are looked up once with findRequiredView and
    // then cast with castView, which throws if the view is not of the stated type.
    view = Utils.findRequiredView(source, R.id.img_return_close, "field 'imgClose' and method 'onClick'");
    target.imgClose =
        Utils.castView(view, R.id.img_return_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    // The close, sure and receive-effect views each get a different listener class, and all three
    // receive this binder and the target.
    view.setOnClickListener(new ReturnRewardClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_return_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_return_sure, "field 'btnSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new ReturnRewardTouchListener(this,target));
    // Views with no click handling are found and cast in a single call.
    target.imgReturnBg =
        Utils.findRequiredViewAsType(source, R.id.img_return_bg, "field 'imgReturnBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive_effect, "field 'tvReceiveEffect' and method 'onClick'");
    target.tvReceiveEffect =
        Utils.castView(view, R.id.tv_receive_effect, "field 'tvReceiveEffect'", TextView.class);
    receiveEffectView = view;
    view.setOnClickListener(new ReturnRewardTapListener(this,target));
    target.tvGxn = Utils.findRequiredViewAsType(source, R.id.tv_gxn, "field 'tvGxn'", TextView.class);
    target.tvReturnText =
        Utils.findRequiredViewAsType(source, R.id.tv_return_text, "field 'tvReturnText'", TextView.class);
    target.rlReturn =
        Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRewardViewHolder target = this.target;
    // A repeat unbind stops here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.btnSure = null;
    target.imgReturnBg = null;
    target.tvReceiveEffect = null;
    target.tvGxn = null;
    target.tvReturnText = null;
    target.rlReturn = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // objects that were built with the holder.
    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    receiveEffectView.setOnClickListener(null);
    receiveEffectView = null;
  }
}

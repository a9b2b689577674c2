/*
 * Binds the QR-code screen's image, container layouts and invite-code text to the activity's
 * fields, and clears them in unbind. The one-argument constructor searches from the window's decor
 * view. Each lookup fails if its id is missing from the layout. unbind throws on a second call,
 * because target is nulled the first time.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ErCodeActivity_ViewBinding implements Unbinder {
  public ErCodeActivity target;

  @UiThread public ErCodeActivity_ViewBinding(ErCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ErCodeActivity_ViewBinding(ErCodeActivity target, View source) {
    this.target = target;

    target.imgErCode = Utils.findRequiredViewAsType(source, R.id.img_er_code, "field 'imgErCode'", ImageView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_ercode, "field 'rlCode'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    ErCodeActivity target = this.target;
    // A null target means this binding was already unbound, so the second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgErCode = null;
    target.rlCode = null;
    target.frameLayout = null;
    target.tv_invite_code = null;
  }
}

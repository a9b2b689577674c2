/*
 * Looks up the five views of AdCardJumpActivity by id, from the window's decor view by default or
 * from a given root view, and stores them in the activity's fields. unbind nulls those fields and
 * drops the target, and may run only once.
 */
package com.ly.qrb.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.widget.JumpCardWebview;

public class AdCardJumpActivity_ViewBinding implements Unbinder {
  public AdCardJumpActivity target;

  @UiThread
  public AdCardJumpActivity_ViewBinding(AdCardJumpActivity target) {
    // Searching the decor view means the activity's layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCardJumpActivity_ViewBinding(AdCardJumpActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent from the layout or
    // the view has another type, so layout ids and field types must stay in step.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", JumpCardWebview.class);
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mNumberProgressBar'", NumberProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.im_item_finish, "field 'btnFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdCardJumpActivity target = this.target;
    // Calling unbind a second time throws here, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.mWebView = null;
    target.mNumberProgressBar = null;
    target.tvTitle = null;
    target.btnFinish = null;
  }
}

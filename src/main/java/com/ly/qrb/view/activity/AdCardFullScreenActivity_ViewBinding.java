/*
 * Looks up the three views of AdCardFullScreenActivity by id and stores them in its fields. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given root; unbind nulls the fields and may run only once.
 */
package com.ly.qrb.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.ExpandTextView;

public class AdCardFullScreenActivity_ViewBinding implements Unbinder {
  public AdCardFullScreenActivity target;

  @UiThread
  public AdCardFullScreenActivity_ViewBinding(AdCardFullScreenActivity target) {
    // Searching the decor view means the activity's layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCardFullScreenActivity_ViewBinding(AdCardFullScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is absent or the view has
    // another type, so the layout and fields must stay in step.
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", ExpandTextView.class);
    target.btnAd = Utils.findRequiredViewAsType(source, R.id.btn_ad, "field 'btnAd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdCardFullScreenActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLayout = null;
    target.tvAdTitle = null;
    target.btnAd = null;
  }
}

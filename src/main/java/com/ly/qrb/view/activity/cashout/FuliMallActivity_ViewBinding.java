/*
 * Assigns FuliMallActivity's single web view field from the layout by ID and clears it on unbind.
 * The one-argument constructor searches the activity's decor view, and a second unbind throws.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.fifthera.ecmall.ECWebView;
import com.ly.qrb.R;

public class FuliMallActivity_ViewBinding implements Unbinder {
  public FuliMallActivity target;

  @UiThread
  public FuliMallActivity_ViewBinding(FuliMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuliMallActivity_ViewBinding(FuliMallActivity target, View source) {
    this.target = target;

    // Throws, naming mWebView, if the ID is missing or the view is not an ECWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ECWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

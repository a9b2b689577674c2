/*
 * Binds the views of AdListActivity: a constructor finds the swipe container and web view under a
 * root view and stores them in the activity's fields, and unbind later sets those fields back to
 * null; each binding can be unbound only once.
 */
package com.ly.qrb.view.activity.sharetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class AdListActivity_ViewBinding implements Unbinder {
  public AdListActivity target;

  @UiThread
  public AdListActivity_ViewBinding(AdListActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdListActivity_ViewBinding(AdListActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mWebView = null;
  }
}

/*
 * Binds NovelActivity's title text, status view, WebView and progress bar from the layout, and
 * sets them to null on unbind. The one-argument constructor searches under the window's decor
 * view. A missing id or a mismatched view type makes the constructor throw, so the layout must
 * contain all four views.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;

public class NovelActivity_ViewBinding implements Unbinder {
  public NovelActivity target;

  @UiThread
  public NovelActivity_ViewBinding(NovelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelActivity_ViewBinding(NovelActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mNumberProgressBar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelActivity target = this.target;
    // Because target is set to null first, a second unbind fails here instead of running the field
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.multipleStatusView = null;
    target.mWebView = null;
    target.mNumberProgressBar = null;
  }
}

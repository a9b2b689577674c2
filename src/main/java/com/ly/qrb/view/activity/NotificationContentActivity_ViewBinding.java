package com.ly.qrb.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;

/**
 * Assigns NotificationContentActivity's progress bar, WebView and close button from the inflated
 * layout, and clears them on unbind. The lookup root is the decor view unless another view is
 * passed. A missing id or the wrong view type fails during binding, which happens before initView
 * runs. The target is dropped on the first unbind, so a repeat call throws.
 */
public class NotificationContentActivity_ViewBinding implements Unbinder {
    public NotificationContentActivity target;

    @UiThread
    public NotificationContentActivity_ViewBinding(NotificationContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationContentActivity_ViewBinding(NotificationContentActivity target, View source) {
        this.target = target;

        target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mNumberProgressBar'", NumberProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.im_item_finish, "field 'btnFinish'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNumberProgressBar = null;
        target.mWebView = null;
        target.btnFinish = null;
    }
}

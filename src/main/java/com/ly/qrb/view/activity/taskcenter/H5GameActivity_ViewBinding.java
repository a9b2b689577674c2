/*
 * Binds the game activity's views for ButterKnife: the constructor looks up each required view by
 * id in the given root, or the window's decor view by default, and stores it in the matching
 * activity field. unbind clears those fields once.
 */
package com.ly.qrb.view.activity.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class H5GameActivity_ViewBinding implements Unbinder {
    public H5GameActivity target;

    @UiThread
    public H5GameActivity_ViewBinding(H5GameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public H5GameActivity_ViewBinding(H5GameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted name
        // is used in that error message.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
        target.ll_btn_box = Utils.findRequiredViewAsType(source, R.id.ll_btn_box, "field 'll_btn_box'", LinearLayout.class);
        target.btn_h5_refresh = Utils.findRequiredViewAsType(source, R.id.btn_h5_refresh, "field 'btn_h5_refresh'", ImageView.class);
        target.btn_h5_close = Utils.findRequiredViewAsType(source, R.id.btn_h5_close, "field 'btn_h5_close'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        H5GameActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.ll_btn_box = null;
        target.btn_h5_refresh = null;
        target.btn_h5_close = null;
        target.mWebView = null;
    }
}

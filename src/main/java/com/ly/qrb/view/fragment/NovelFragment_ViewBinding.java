package com.ly.qrb.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;

public class NovelFragment_ViewBinding implements Unbinder {
    public NovelFragment target;

    @UiThread
    public NovelFragment_ViewBinding(NovelFragment target, View source) {
        this.target = target;

        // Bound as a plain View. NovelFragment.initData casts its layout params to
        // LinearLayout.LayoutParams.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mNumberProgressBar'", NumberProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a second unbind throws instead of clearing twice.
        this.target = null;

        target.view_status = null;
        target.multipleStatusView = null;
        // Only clears the field. NovelFragment.onDestroy calls destroy only while this field is
        // still set.
        target.mWebView = null;
        target.mNumberProgressBar = null;
    }
}

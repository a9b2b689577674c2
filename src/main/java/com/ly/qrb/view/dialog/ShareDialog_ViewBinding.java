package com.ly.qrb.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.dialog.ShareDialogClickListener;
import app.dialog.ShareDialogViewClickListener;
import app.dialog.ShareDialogClickListener1;
import app.dialog.ShareDialogClickListener2;
import app.dialog.ShareDialogClickListener3;
import app.dialog.ShareDialogClickListener4;

public class ShareDialog_ViewBinding implements Unbinder {
    public ShareDialog target;

    public View wchatView;

    public View wxcircleView;

    public View qqView;

    public View qzoneView;

    public View copyUrlView;

    public View cancelView;

    /**
     * Binds against the dialog's decor view, so setContentView must already have run for the ids
     * to resolve.
     */
    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_wchat, "method 'onClick'");
        wchatView = view;
        view.setOnClickListener(new ShareDialogClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.ll_wxcircle, "method 'onClick'");
        wxcircleView = view;
        view.setOnClickListener(new ShareDialogClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new ShareDialogClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.ll_qzone, "method 'onClick'");
        qzoneView = view;
        view.setOnClickListener(new ShareDialogClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.ll_copy_url, "method 'onClick'");
        copyUrlView = view;
        view.setOnClickListener(new ShareDialogClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new ShareDialogViewClickListener(this, target));
    }

    /**
     * Unbinding is one-shot: a second call throws IllegalStateException because target is cleared
     * first.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Each click listener is removed so the views no longer hold this binding or the dialog.
        wchatView.setOnClickListener(null);
        wchatView = null;
        wxcircleView.setOnClickListener(null);
        wxcircleView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        qzoneView.setOnClickListener(null);
        qzoneView = null;
        copyUrlView.setOnClickListener(null);
        copyUrlView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

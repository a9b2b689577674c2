/*
 * Connects ShareDialog's views to its click handlers. It finds the five share targets and the
 * cancel button in the dialog's view tree and gives each one its own listener object, built from
 * this binding and the dialog. unbind reverses this by detaching every listener and dropping the
 * view references.
 */
package com.ly.qrb.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.dialog.ShareCopyUrlClickListener;
import app.dialog.ShareDialogViewClickListener;
import app.dialog.ShareWechatClickListener;
import app.dialog.ShareWechatCircleClickListener;
import app.dialog.ShareQqClickListener;
import app.dialog.ShareQzoneClickListener;

public class ShareDialog_ViewBinding implements Unbinder {
    public ShareDialog target;

    public View wchatView;

    public View wxcircleView;

    public View qqView;

    public View qzoneView;

    public View copyUrlView;

    public View cancelView;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        // The decor view must already hold the dialog's content, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string names the handler
        // in that error message.
        view = Utils.findRequiredView(source, R.id.ll_wchat, "method 'onClick'");
        wchatView = view;
        view.setOnClickListener(new ShareWechatClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_wxcircle, "method 'onClick'");
        wxcircleView = view;
        view.setOnClickListener(new ShareWechatCircleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new ShareQqClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_qzone, "method 'onClick'");
        qzoneView = view;
        view.setOnClickListener(new ShareQzoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_copy_url, "method 'onClick'");
        copyUrlView = view;
        view.setOnClickListener(new ShareCopyUrlClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new ShareDialogViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        // A second call to unbind fails here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing each listener means the views stop referencing this binding and the dialog
        // through it.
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

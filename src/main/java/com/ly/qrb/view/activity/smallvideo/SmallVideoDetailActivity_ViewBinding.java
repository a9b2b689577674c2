/*
 * Attaches a SmallVideoDetailBackListener, given this binding and the activity, to the btn_back
 * view, and detaches it on unbind.
 */
package com.ly.qrb.view.activity.smallvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import smallvideo.listeners.SmallVideoDetailBackListener;

public class SmallVideoDetailActivity_ViewBinding implements Unbinder {
    public SmallVideoDetailActivity target;
    public View backView;

    @UiThread
    public SmallVideoDetailActivity_ViewBinding(SmallVideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallVideoDetailActivity_ViewBinding(SmallVideoDetailActivity target, View source) {
        this.target = target;

        // Required lookup: a layout without btn_back fails here with onBack named in the message.
        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backView.setOnClickListener(new SmallVideoDetailBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallVideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of running twice.
        this.target = null;


        backView.setOnClickListener(null);
        // Clearing the listener drops its references to this binding and the activity.
        backView = null;

    }
}

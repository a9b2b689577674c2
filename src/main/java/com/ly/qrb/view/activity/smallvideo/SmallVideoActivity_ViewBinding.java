/*
 * Attaches a SmallVideoBackListener, given this binding and the activity, to the btn_back view,
 * and removes that listener on unbind.
 */
package com.ly.qrb.view.activity.smallvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import smallvideo.listeners.SmallVideoBackListener;

public class SmallVideoActivity_ViewBinding implements Unbinder {
    public SmallVideoActivity target;
    public View backView;

    @UiThread
    public SmallVideoActivity_ViewBinding(SmallVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallVideoActivity_ViewBinding(SmallVideoActivity target, View source) {
        this.target = target;

        // Required lookup: without a btn_back view, construction fails with onBack named in the
        // message.
        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backView.setOnClickListener(new SmallVideoBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallVideoActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        backView.setOnClickListener(null);
        backView = null;

    }
}

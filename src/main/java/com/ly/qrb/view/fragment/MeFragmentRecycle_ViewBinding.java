/*
 * Fills the profile fragment's status-bar spacer, recycler view and settings frame fields from its
 * layout, and sets them to null on unbind.
 */
package com.ly.qrb.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class MeFragmentRecycle_ViewBinding implements Unbinder {
    public MeFragmentRecycle target;

    @UiThread
    public MeFragmentRecycle_ViewBinding(MeFragmentRecycle target, View source) {
        this.target = target;

        // view_status needs no cast, so it is bound as a plain View.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The field name and the layout id differ here: mFrameLayout is taken from the mSetting
        // view.
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mSetting, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragmentRecycle target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status = null;
        target.mRecyclerView = null;
        target.mFrameLayout = null;
    }
}

/*
 * Connects SmallVideoDetailFragment's recyclerView and multipleStatusView fields to the matching
 * ids in the fragment's layout, and clears them again. The constructor looks up and casts each
 * view, and unbind nulls both fields; unbind may run only once.
 */
package com.ly.qrb.view.fragment.smallvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class SmallVideoDetailFragment_ViewBinding implements Unbinder {
    public SmallVideoDetailFragment target;

    @UiThread
    public SmallVideoDetailFragment_ViewBinding(SmallVideoDetailFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallVideoDetailFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.multipleStatusView = null;
    }
}

/*
 * Assigns and clears the mRecyclerView field of a BaseLoadMoreActivity. The view is looked up by
 * id under a given root view, which defaults to the window's decor view. Subclass bindings extend
 * this class and chain to it.
 */
package com.ly.qrb.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class BaseLoadMoreActivity_ViewBinding implements Unbinder {
    public BaseLoadMoreActivity target;

    @UiThread
    public BaseLoadMoreActivity_ViewBinding(BaseLoadMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseLoadMoreActivity_ViewBinding(BaseLoadMoreActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseLoadMoreActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

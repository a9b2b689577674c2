/*
 * Wires the three views of a TaskEnterAdapter task row into an EnterViewHolder's fields and clears
 * them again. The constructor looks up each view in source by id and type, and the lookup throws
 * if one is missing or of another type. unbind nulls the same three fields and works only once per
 * binding.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ly.qrb.R;

public class TaskEnterAdapter$EnterViewHolder_ViewBinding implements Unbinder {
    public TaskEnterAdapter.EnterViewHolder target;

    @UiThread
    public TaskEnterAdapter$EnterViewHolder_ViewBinding(TaskEnterAdapter.EnterViewHolder target, View source) {
        this.target = target;

        target.tvTaskName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvCash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.ivTaskIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivTaskIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskEnterAdapter.EnterViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTaskName = null;
        target.tvCash = null;
        target.ivTaskIcon = null;
    }
}

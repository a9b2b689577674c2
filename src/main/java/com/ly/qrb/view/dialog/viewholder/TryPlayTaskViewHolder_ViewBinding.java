/*
 * Binds TryPlayTaskViewHolder's fields to the views under a source view by resource id, and unbind
 * clears them again. A binding can be cleared only once.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.DownloadProgressButton;

public class TryPlayTaskViewHolder_ViewBinding implements Unbinder {
    public TryPlayTaskViewHolder target;

    @UiThread
    public TryPlayTaskViewHolder_ViewBinding(TryPlayTaskViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; its
        // message names the field.
        target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'ivAppLogo'", ImageView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        target.tvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.progressButton = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'progressButton'", DownloadProgressButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TryPlayTaskViewHolder target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a later call hits the check above.
        this.target = null;

        target.ivAppLogo = null;
        target.tvAppName = null;
        target.tvAppDesc = null;
        target.mRecyclerView = null;
        target.progressButton = null;
    }
}

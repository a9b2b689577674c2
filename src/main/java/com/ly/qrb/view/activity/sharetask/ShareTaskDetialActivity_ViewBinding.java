/*
 * Binds the activity's five layout views to its public fields and clears them again on unbind.
 * Each lookup is required, so a missing id or a view of the wrong type fails during construction,
 * with the field's name in the message.
 */
package com.ly.qrb.view.activity.sharetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;

public class ShareTaskDetialActivity_ViewBinding implements Unbinder {
    public ShareTaskDetialActivity target;

    @UiThread
    public ShareTaskDetialActivity_ViewBinding(ShareTaskDetialActivity target) {
        // Uses the window's decor view as the root, so views are found anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareTaskDetialActivity_ViewBinding(ShareTaskDetialActivity target, View source) {
        this.target = target;

        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mNumberProgressBar'", NumberProgressBar.class);
        target.tvReadReward = Utils.findRequiredViewAsType(source, R.id.tv_read_reward, "field 'tvReadReward'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareTaskDetialActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only the fields are cleared; the views themselves are left as they are.
        target.mMultipleStatusView = null;
        target.mRelativeLayout = null;
        target.mNumberProgressBar = null;
        target.tvReadReward = null;
        target.btnShare = null;

    }
}

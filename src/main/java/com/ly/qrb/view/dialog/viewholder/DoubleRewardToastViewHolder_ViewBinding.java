/*
 * Extends the parent binding with the double-reward start button: the parent binds the shared
 * views, then this class attaches the start button's click handler. unbind detaches that handler
 * before handing off to the parent.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.dialog.reward.DoubleRewardStartClick;

public class DoubleRewardToastViewHolder_ViewBinding extends RewardViewHolder_ViewBinding {
    public DoubleRewardToastViewHolder target;

    public View startView;

    @UiThread
    public DoubleRewardToastViewHolder_ViewBinding(DoubleRewardToastViewHolder target, View source) {
        // The parent binding runs first, so the shared fields are filled before this subclass adds
        // its own button.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_double_reward_toast_start, "method 'btn_double_reward_toast_start'");
        startView = view;
        view.setOnClickListener(new DoubleRewardStartClick(this, target));
    }

    @Override
    public void unbind() {
        // This check applies only to this class's own target field; the parent keeps its own.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;


        startView.setOnClickListener(null);
        startView = null;

        // The parent unbind runs last, after this class has detached its own listener.
        super.unbind();
    }
}

/*
 * Abstract base for reward popups that share a close button. The constructor binds btnClose, and
 * clicks on it go to ActionCallback.onSecond when a listener is set. setCloseEnabled either locks
 * the button and starts a three-second countdown, or unlocks it at once with its text cleared.
 * onShow is an empty hook.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

import app.callback.ActionCallback;
import app.ui.dialog.reward.RewardCountdownAnimatorListener;
import app.ui.dialog.reward.RewardCountUpdateListener;
import app.ui.dialog.reward.RewardLinearInterpolator;

public abstract class RewardViewHolder {

    // 回调接口
    public ActionCallback listener;

    @BindView(R.id.btn_close) public TextView btnClose;

    public Context context;

    public RewardViewHolder(View view, Context context) {
        ButterKnife.bind(this, view);
        this.context = context;
    }

    @OnClick(R.id.btn_close)
    public void btnClose() {
        if (listener != null) {
            listener.onSecond();
        }
    }

    // 设置事件回调
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void onShow() {

    }

    /**
     * Passing true disables the button and starts the countdown; passing false clears its text and
     * enables it immediately. Any re-enabling after the countdown is left to the animator
     * listeners.
     */
    public void setCloseEnabled(boolean clickable) {
        if (clickable) {
            btnClose.setEnabled(false);
            startCountdown();
        } else {
            btnClose.setText("");
            btnClose.setEnabled(true);
        }

    }

    // 倒计时
    private void startCountdown() {
        // Animates an int from 3 down to 0 over 3000 ms. A new animator starts on each call, and
        // the interpolator, update listener and end listener each receive this holder.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(3, 0);
        valueAnimator.setInterpolator(new RewardLinearInterpolator(this));
        valueAnimator.addUpdateListener(new RewardCountUpdateListener(this));
        valueAnimator.addListener(new RewardCountdownAnimatorListener(this));
        valueAnimator.setDuration(3000);
        valueAnimator.start();
    }
}

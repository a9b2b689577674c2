/*
 * Drives a reward popup in stages. showReward stores the drawn index, builds a frame animator over
 * bgImages on the background image and hides the close button. showResult later hides the intro
 * texts, resets the background to the first frame, reveals the receive-effect text and close
 * button, and releases the animator. The animator field doubles as a busy flag: the receive-effect
 * click is ignored while it is non-null. Clicks go through onClick to the ReturnRewardCallback,
 * and the sure button plays a view animation whose end is handled by animationListener.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

import app.reward.FrameAnimator;
import app.ui.dialog.reward.ReturnRewardAnimationCallback;
import app.ui.dialog.reward.ReturnRewardAnimationEndListener;

public class ReturnRewardViewHolder implements View.OnClickListener {

    @BindView(R.id.img_return_close) public ImageView imgClose;
    @BindView(R.id.btn_return_sure) public TextView btnSure;
    @BindView(R.id.img_return_bg) public ImageView imgReturnBg;
    @BindView(R.id.tv_receive_effect) public TextView tvReceiveEffect;
    @BindView(R.id.tv_gxn) public TextView tvGxn;
    @BindView(R.id.tv_return_text) public TextView tvReturnText;
    @BindView(R.id.rl_return) public RelativeLayout rlReturn;

    // 红包窗事件回调
    public interface ReturnRewardCallback {
        /**
        关闭红包窗
        */
        public abstract void onClose();

        /**
        点按领取效果
        */
        public abstract void onReceiveEffect();

        /**
         * When this is called is decided by code that holds the listener, such as the animation
         * listener objects built with this holder.
         */
        public abstract void onAnimationEnd();
    }

    // 回调接口
    public ReturnRewardCallback listener;

    /**
     * Non-null only between startFrameAnimation and releaseAnimator; the receive-effect click
     * checks it.
     */
    public FrameAnimator animator;

    // 动画资源帧们
    public int[] bgImages = {
            R.mipmap.bg_return_reward_0,
            R.mipmap.bg_return_reward_1,
            R.mipmap.bg_return_reward_2,
            R.mipmap.bg_return_reward_3,
            R.mipmap.bg_return_reward_4,
            R.mipmap.bg_return_reward_5,
            R.mipmap.bg_return_reward_6,
            R.mipmap.bg_return_reward_7,
            R.mipmap.bg_return_reward_8,
            R.mipmap.bg_return_reward_9,
            R.mipmap.bg_return_reward_10};

    public Context context;

    /**
     * 本次获得红包奖励
     */
    public int rewardIndex;

    public ReturnRewardViewHolder(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
    }

    @OnClick({ R.id.img_return_close, R.id.btn_return_sure, R.id.tv_receive_effect }) @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return_close:
                // The holder drops its animator before the listener reacts to the close.
                releaseAnimator();
                if (listener != null) {
                    listener.onClose();
                }
                break;

            case R.id.btn_return_sure:
                // The loaded animation runs on the whole rlReturn container; what follows its end
                // is up to animationListener.
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.dialog_returnreward_anim);
                anim.setAnimationListener(animationListener);
                rlReturn.startAnimation(anim);

                break;

            case R.id.tv_receive_effect:
                // 动画播放期间不响应
                if (animator != null) {
                    return;
                }
                if (listener != null) {
                    listener.onReceiveEffect();
                }
                break;
        }
    }

    /**
     * This field is built during field initialization, before the constructor body runs, so it
     * exists before any click can arrive; it receives this holder.
     */
    public Animation.AnimationListener animationListener = new ReturnRewardAnimationEndListener(this);

    /**
     * 显示抽到的红包结果
     *
     * @param rewardIndex 本次抽到的结果
     */
    public void showReward(int rewardIndex) {
        // 红包闪动
        this.rewardIndex = rewardIndex;
        startFrameAnimation(imgReturnBg);

        // 动画播放期间，关闭红包窗不可用
        imgClose.setVisibility(View.GONE);
    }

    /**
     * 红包闪动动画
     */
    public void startFrameAnimation(ImageView imgReturnBg) {
        // Each call builds a fresh animator over all 11 frames and stores it, which marks the
        // popup busy for the receive-effect button.
        animator = new FrameAnimator(imgReturnBg, bgImages, 50, false);

        // The fade from 10% to full opacity over 1000 ms is not started here; it is handed to
        // ReturnRewardAnimationCallback together with this holder.
        Animation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(1000);
        animator.setListener(new ReturnRewardAnimationCallback(this,alphaAnimation));
    }

    public void showResult() {
        // 隐藏按钮
        btnSure.setVisibility(View.GONE);
        tvGxn.setVisibility(View.GONE);
        tvReturnText.setVisibility(View.GONE);

        // Restores frame 0, the first entry of bgImages, as the background once the result is
        // shown.
        imgReturnBg.setBackground(context.getResources().getDrawable(
        R.mipmap.bg_return_reward_0));

        tvReceiveEffect.setVisibility(View.VISIBLE);

        // 显示关闭按钮
        imgClose.setVisibility(View.VISIBLE);
        // Releasing last clears the busy flag, so tvReceiveEffect, which was just made visible,
        // starts answering clicks.
        releaseAnimator();
    }

    /**
     * 释放动画资源
     */
    public void releaseAnimator() {
        if (animator != null) {
            // setReady is called before the reference is dropped. A repeated call does nothing,
            // because animator is then null.
            animator.setReady();
            animator = null;
        }
    }

    // 设置事件回调
    public void setListener(ReturnRewardCallback listener) {
        this.listener = listener;
    }

    /**
     * Static accessor for the listener, which is null if setListener was never called.
     */
    public static ReturnRewardCallback getListener(ReturnRewardViewHolder holder) {
        return holder.listener;
    }
}

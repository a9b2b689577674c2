/*
 * Plays a queue of reward steps on a circular progress bar. Each step adds its own progress over
 * its own number of seconds, can show a tip for two seconds and can notify a step listener. Steps
 * are queued with enqueueSteps before start, start runs the first one, and the static runNextStep
 * wrapper lets code outside the instance run the next one. The chain stops and clears started when
 * the queue is empty or the view is stopped, disabled or locked. The view also shows an HTML toast
 * whose width is animated, and lock blocks both the toast and further steps.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

import app.reward.ResetHideTipTask;
import app.reward.ResetLayoutListener;
import app.reward.ResetProgressListener;
import app.reward.ResetStateListener;
import app.reward.ResetWidthListener;
import app.reward.anim.ProgressAnimation;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RewardTimerViewReset extends FrameLayout {

    public static final String TAG = "RewardTimerViewReset";
    public static final float MAX_PROGRESS = 100.0f;

    public Context context;
    /**
     * Set by setEnabled and by lock; while true, no step starts.
     */
    public boolean disabled;
    public boolean locked;
    public boolean started;
    public boolean paused;
    public float progress;

    @BindView(R.id.btn_video_reward_rule)
    public TextView btnVideoRewardRule;
    @BindView(R.id.tv_reward_disable)
    public TextView tvRewardDisable;
    @BindView(R.id.mCircleProgress)
    public MCircleProgressBar mCircleProgress;
    @BindView(R.id.fl_reward_toast)
    public FrameLayout flRewardToast;
    @BindView(R.id.ll_reward_toast)
    public LinearLayout llRewardToast;
    @BindView(R.id.tv_reward_toast)
    public TextView tvRewardToast;
    @BindView(R.id.tv_reward_toast_substitutes)
    public TextView tvRewardToastSubstitutes;
    @BindView(R.id.tv_reward_tip)
    public TextView tvRewardTip;

    public ProgressAnimation.ProgressEndCallback progressEndListener = new ResetProgressListener(this);
    public ProgressAnimation.AnimatorListener progressUpdateListener = new ResetStateListener(this);

    public OnActionListener actionListener;
    /**
     * Created on first use by getSteps, so always reach it through that method; until then the
     * field is null.
     */
    public Queue<RewardStep> steps;

    // Static accessors for the view's state
    public static boolean isLocked(RewardTimerViewReset reset) {
        return reset.locked;
    }

    public static boolean isDisabled(RewardTimerViewReset reset) {
        return reset.disabled;
    }

    public static boolean isPaused(RewardTimerViewReset reset) {
        return reset.paused;
    }

    public static boolean isStarted(RewardTimerViewReset reset) {
        return reset.started;
    }

    public static OnActionListener getActionListener(RewardTimerViewReset reset) {
        return reset.actionListener;
    }

    public static float getProgress(RewardTimerViewReset reset) {
        return reset.progress;
    }

    public static void runNextStep(RewardTimerViewReset reset) {
        reset.runNextStep();
    }

    public static float setProgressValue(RewardTimerViewReset reset, float progress) {
        reset.progress = progress;
        return progress;
    }

    public static void animateWidth(RewardTimerViewReset reset, int start, int end, ProgressAnimation.AnimatorListener listener) {
        reset.animateWidth(start, end, listener);
    }

    //<editor-fold desc="override">

    @Override
    public void setEnabled(boolean enabled) {
        disabled = !enabled;

        if (!disabled) {
            tvRewardDisable.setVisibility(INVISIBLE);
        } else {
            tvRewardDisable.setVisibility(View.VISIBLE);
            // Disabling zeroes the drawn circle but not the progress field, so the next step still
            // starts from the stored value.
            mCircleProgress.setProgress(0.0f);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Clicks go to the progress circle only.
        mCircleProgress.setOnClickListener(l);
    }
    //</editor-fold>

    /**
     * 设置监听
     */
    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * 添加多个Step
     */
    public void enqueueSteps(RewardStep... rewardSteps) {
        // Steps passed in while running are dropped, not kept for later.
        if(started) return;
        if (null != rewardSteps && rewardSteps.length > 0) {
            for (RewardStep rewardStep : rewardSteps) {
                getSteps().offer(rewardStep);
            }
        }
    }

    private Queue<RewardStep> getSteps() {
        if (null == steps) {
            // ConcurrentLinkedQueue allows offers and polls from different threads without extra
            // locking.
            steps = new ConcurrentLinkedQueue<>();
        }
        return steps;
    }

    private void runNextStep() {
        // Any failed condition ends the chain and clears started, so start must be called again
        // after resume or after new steps are queued.
        if (getSteps().isEmpty() || !started || disabled || paused || locked) {
            started = false;
            return;
        }

        RewardStep rewardStep = getSteps().poll();
        // Example: with progress 20, a step of 30 over 5 seconds animates from 20 to 50 in 5000
        // ms; the end value is not capped at MAX_PROGRESS.
        float rewardProgress = rewardStep.progress;
        int seconds = rewardStep.seconds;
        float start = progress;
        float end = start + rewardProgress;
        // The animation starts before the tip and the step listener, so both happen at the
        // beginning of the step.
        playProgressAnimation(start, end, seconds * 1000);

        String text = rewardStep.text;
        // A null or empty text shows no tip.
        if (!TextUtils.isEmpty(text)) {
            showTip(text);
        }

        StepListener stepListener = rewardStep.listener;
        if (null != stepListener) {
            stepListener.onStepStart();
        }
    }

    /**
     * 进度显示
     */
    private void playProgressAnimation(float start, float end, long duration) {
        ProgressAnimation animation = ProgressAnimation.create(start, end);
        animation.setDuration(duration);
        animation.setEndCallback(progressEndListener);
        animation.setAnimatorListener(progressUpdateListener);
        animation.start();
    }

    /**
     * 提示文字
     */
    private void showTip(String msg) {
        tvRewardTip.setText(msg);
        tvRewardTip.setVisibility(VISIBLE);
        // ResetHideTipTask is posted to run 2000 ms later; a new tip within that time does not
        // cancel a task already posted.
        tvRewardTip.postDelayed(new ResetHideTipTask(this), 2000);
    }

    /**
     * 显示文字提示
     */
    public void showToast(String msg, OnEndListener listener) {
        if (locked) return;
        ResetLayoutListener resetLayoutListener = new ResetLayoutListener(this, listener);
        // Registered before the text changes so it is in place for the layout pass the new text
        // causes; the caller's end listener is handed to it together with this view.
        flRewardToast.getViewTreeObserver().addOnGlobalLayoutListener(resetLayoutListener);
        tvRewardToast.setText(Html.fromHtml(msg));
    }

    /**
     * 文字出现动作
     */
    private void animateWidth(int start, int end, ProgressAnimation.AnimatorListener listener) {
        if (locked) return;

        ProgressAnimation animation = ProgressAnimation.create(start, end);
        animation.setDuration(300);
        // A new end callback is built with this view on every call; the caller's listener, if
        // given, becomes the animator listener.
        ProgressAnimation.ProgressEndCallback toastWidthUpdater = new ResetWidthListener(this);
        animation.setEndCallback(toastWidthUpdater);
        if (null != listener)
            animation.setAnimatorListener(listener);
        animation.start();
    }

    /**
     * 锁定状态
     */
    public void lock() {
        // Also sets disabled, but unlike setEnabled it does not show the disabled notice or zero
        // the circle.
        disabled = true;
        locked = true;
    }

    /**
     * 停止任务
     */
    public void stop() {
        // No animation reference is kept, so a step already playing runs to its end; stop only
        // keeps the next step from starting.
        this.started = false;
        this.paused = true;
    }

    /**
     * 恢复任务
     */
    public void resume() {
        // Only paused is cleared; because stop also cleared started, start must be called to
        // continue with the queue.
        this.paused = false;
    }

    /**
     * 开启任务
     */
    public void start() {
        if (!started) {
            // started must be true before runNextStep, which refuses to run otherwise.
            started = true;
            runNextStep();
        }
    }

    public void setProgress(float progress) {
        // Stores the value only; the circle is not redrawn here.
        this.progress = progress;
    }

    public RewardTimerViewReset(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RewardTimerViewReset(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RewardTimerViewReset(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        ButterKnife.bind(this, View.inflate(context, R.layout.layout_reward_timer_reset, this));
    }

    //<editor-fold desc="interface">

    public interface OnActionListener {
        void onProgressChanged(float currentProgress);

        void onComplete();
    }

    public interface OnEndListener {
        void onEnd();
    }
    //</editor-fold>

    //<editor-fold desc="class">
    public static class RewardStep {
        /**
         * Amount added on top of the current progress, on the MAX_PROGRESS scale.
         */
        public float progress;
        /**
         * Length of the step in seconds, multiplied by 1000 for the animation.
         */
        public int seconds;
        public String text;
        public StepListener listener;

        /**
         * Leaves listener null, so no step callback fires for this step.
         */
        public RewardStep(float progress, int seconds, String text) {
            this.progress = progress;
            this.seconds = seconds;
            this.text = text;
        }

        public RewardStep(float progress, int seconds, String text, StepListener listener) {
            this.progress = progress;
            this.seconds = seconds;
            this.text = text;
            this.listener = listener;
        }
    }

    public interface StepListener {
        void onStepStart();
    }
    //</editor-fold>

    public boolean isRunning() {
        // Same as started: true from start until the chain ends or stop is called.
        return started;
    }
}

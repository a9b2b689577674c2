/*
 * Animates a circular progress bar for video rewards. Each run adds the full MAX_PROGRESS over a
 * given number of seconds, and the view also shows an expanding toast, using the same layout as
 * RewardTimerViewReset. start(seconds) stores the duration and begins a run only when none is
 * marked as started. animateStep refuses and clears started while the view is paused, disabled or
 * locked. The static animateStep and animateWidth wrappers let code outside the instance start
 * another run or a width animation. stop, resume and lock only change flags.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

import app.reward.GlobalLayoutToastListener;
import app.reward.ToastWidthUpdater;
import app.reward.VideoProgressListener;
import app.reward.ResetVideoProgressListener;
import app.reward.anim.ProgressAnimation;

public class RewardTimerViewResetVideo extends FrameLayout {

    public static final String TAG = "RewardTimerViewResetVideo";
    public static final float MAX_PROGRESS = 100.0f;

    public Context context;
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

    public ProgressAnimation.ProgressEndCallback progressEndListener = new VideoProgressListener(this);
    public ProgressAnimation.AnimatorListener progressUpdateListener = new ResetVideoProgressListener(this);

    public OnActionListener actionListener;
    /**
     * Length of a full run in seconds, used by every animateStep call until start stores a new
     * value.
     */
    public int seconds;

    // Static accessors for the view's state
    public static boolean isDisabled(RewardTimerViewResetVideo video) {
        return video.disabled;
    }

    public static boolean isPaused(RewardTimerViewResetVideo video) {
        return video.paused;
    }

    public static boolean isStarted(RewardTimerViewResetVideo video) {
        return video.started;
    }

    public static boolean isLocked(RewardTimerViewResetVideo video) {
        return video.locked;
    }

    public static OnActionListener getActionListener(RewardTimerViewResetVideo video) {
        return video.actionListener;
    }

    public static float getProgress(RewardTimerViewResetVideo video) {
        return video.progress;
    }

    public static void animateStep(RewardTimerViewResetVideo video) {
        video.animateStep();
    }

    public static float setProgressValue(RewardTimerViewResetVideo video, float progress) {
        video.progress = progress;
        return progress;
    }

    public static void animateWidth(RewardTimerViewResetVideo video, int start, int end, ProgressAnimation.AnimatorListener listener) {
        video.animateWidth(start, end, listener);
    }

    //<editor-fold desc="override">

    @Override
    public void setEnabled(boolean enabled) {
        disabled = !enabled;

        if (!disabled) {
            tvRewardDisable.setVisibility(INVISIBLE);
        } else {
            tvRewardDisable.setVisibility(View.VISIBLE);
            // Disabling zeroes the drawn circle but not the progress field.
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

    private void animateStep() {
        // started is cleared on refusal so that a later start is accepted.
        if (!started || disabled || paused || locked) {
            started = false;
            return;
        }
        float start = progress;
        // Each run adds exactly MAX_PROGRESS: with seconds 15 and progress 0 it goes from 0 to 100
        // over 15000 ms, and from progress 40 it ends at 140, since nothing caps the value.
        float end = start + MAX_PROGRESS;
        playProgressAnimation(start, end, seconds * 1000);
    }

    private void playProgressAnimation(float start, float end, long duration) {
        ProgressAnimation animation = ProgressAnimation.create(start, end);
        animation.setDuration(duration);
        animation.setEndCallback(progressEndListener);
        animation.setAnimatorListener(progressUpdateListener);
        animation.start();
    }

    public void showToast(String msg, OnEndListener listener) {
        if (locked) return;
        GlobalLayoutToastListener globalLayoutToastListener = new GlobalLayoutToastListener(this, listener);
        // Registered before setText so it is in place for the layout pass the new text causes; the
        // caller's end listener is handed to it.
        flRewardToast.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutToastListener);
        tvRewardToast.setText(Html.fromHtml(msg));
    }

    private void animateWidth(int start, int end, ProgressAnimation.AnimatorListener listener) {
        // A locked view starts no width animation.
        if (locked) return;

        ProgressAnimation animation = ProgressAnimation.create(start, end);
        animation.setDuration(300);
        // A new end callback is built with this view on every call; the caller's listener is
        // optional.
        ProgressAnimation.ProgressEndCallback toastWidthUpdater = new ToastWidthUpdater(this);
        animation.setEndCallback(toastWidthUpdater);
        if (null != listener)
            animation.setAnimatorListener(listener);
        animation.start();
    }

    /**
     * 停止
     */
    public void stop() {
        // A run already playing is not cancelled, since no reference to it is kept.
        this.started = false;
        this.paused = true;
    }

    /**
     * 继续
     */
    public void resume() {
        // Only paused is cleared; start must be called again to begin a run.
        this.paused = false;
    }

    /**
     * 锁定
     */
    public void lock() {
        // Sets disabled without showing the disabled notice or zeroing the circle.
        disabled = true;
        locked = true;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // While disabled the value is still stored but not drawn.
        if (!disabled) {
            mCircleProgress.setProgress(this.progress);
        }
    }

    public RewardTimerViewResetVideo(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RewardTimerViewResetVideo(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RewardTimerViewResetVideo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates the same layout resource as RewardTimerViewReset.
        ButterKnife.bind(this, View.inflate(context, R.layout.layout_reward_timer_reset, this));
    }

    //<editor-fold desc="interface">

    public interface OnActionListener {
        void onProgressChanged(float progress);

        void onComplete();
    }

    public interface OnEndListener {
        void onEnd();
    }
    //</editor-fold>

    /**
     * 开启任务
     */
    public void start(int seconds) {
        // seconds is stored even when a run is already started, so later animateStep calls use the
        // new value.
        this.seconds = seconds;
        if (!started) {
            started = true;
            animateStep();
        }
    }
}

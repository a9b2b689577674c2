/*
 * Shows a circular reward progress indicator and an expanding toast. Progress moves in
 * ValueAnimator runs, each covering one step. startReward and animateProgress start a run only
 * when rewards are enabled, the view is not finished and no run is playing, and they set animating
 * so that runs cannot overlap. finish() and clearFinished() set and clear the finished state,
 * which blocks new runs and label changes. The listener objects built in the field initializers
 * receive this view, and the static accessors read and write its fields for code outside the
 * instance. Disabling rewards also zeroes the displayed progress.
 */
package com.ly.qrb.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

import app.reward.RewardTimerEndListener;
import app.reward.RewardTimerUpdateListener;
import app.reward.ToastLayoutListener;

public class RewardTimerView extends FrameLayout {
    @BindView(R.id.news_income_container)
    public View newsIncomeContainer;
    @BindView(R.id.mCircleProgress)
    public MCircleProgressBar mCircleProgress;
    @BindView(R.id.fl_reward_toast)
    public FrameLayout flRewardToast;
    @BindView(R.id.ll_reward_toast)
    public LinearLayout llRewardToast;
    @BindView(R.id.tv_reward_toast_over)
    public TextView tvRewardToastOver;
    @BindView(R.id.tv_reward_toast_substitutes)
    public TextView tvRewardToastSubstitutes;
    @BindView(R.id.btn_video_reward_rule)
    public TextView btnVideoRewardRule;
    @BindView(R.id.tv_reward_label)
    public TextView tvRewardLabel;
    /**
     * Context given to the constructor, used later to load the linear interpolator for both kinds
     * of animator.
     */
    public Context context;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public OnActionListener actionListener;
    public boolean rewardEnabled;
    public boolean active;
    public boolean timing;
    public boolean animating;
    public boolean finished;
    public boolean rewarded;
    public float progress;
    public float progressStep;
    public int totalTime;
    public int type = TYPE_TWO;
    /**
     * One instance is attached to every progress animator started by playProgressAnimator; it is
     * built with this view so it can reach the view's state.
     */
    public Animator.AnimatorListener animatorListener = new RewardTimerEndListener(this);


    /**
     * Also shared by every progress animator, so each frame of any run reaches the same listener
     * instance.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener = new RewardTimerUpdateListener(this);

    // Static accessors for the view's state
    public static boolean isAnimating(RewardTimerView view) {
        return view.animating;
    }

    public static boolean isFinished(RewardTimerView view) {
        return view.finished;
    }

    public static boolean isRewardEnabled(RewardTimerView view) {
        return view.rewardEnabled;
    }

    public static boolean isTiming(RewardTimerView view) {
        return view.timing;
    }

    public static int getTotalTime(RewardTimerView view) {
        return view.totalTime;
    }

    public static float getProgress(RewardTimerView view) {
        return view.progress;
    }

    public static OnActionListener getActionListener(RewardTimerView view) {
        return view.actionListener;
    }

    public static boolean isRewarded(RewardTimerView view) {
        return view.rewarded;
    }

    public static boolean isActive(RewardTimerView view) {
        return view.active;
    }

    /**
     * Returns the value just stored, so a caller can assign and test in one expression; the other
     * static setters follow the same pattern.
     */
    public static boolean setAnimating(RewardTimerView view, boolean animating) {
        view.animating = animating;
        return animating;
    }

    public static boolean setRewarded(RewardTimerView view, boolean rewarded) {
        view.rewarded = rewarded;
        return rewarded;
    }

    public static float setProgressValue(RewardTimerView view, float progress) {
        view.progress = progress;
        return progress;
    }

    public static void animateToastWidth(RewardTimerView view, int start, int end, Animator.AnimatorListener listener) {
        view.animateToastWidth(start, end, listener);
    }

    @Override
    public boolean isEnabled() {
        // Reward enablement alone decides the result; setEnabled below never calls super, so the
        // FrameLayout flag plays no part.
        return rewardEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        rewardEnabled = enabled;
        btnVideoRewardRule.setEnabled(rewardEnabled);
        // Resets the circle: when enabling, 0 goes through the enabled branch, and when disabling,
        // setProgress forces 0 anyway.
        setProgress(0);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Clicks are handed to the news income container only; the view itself keeps no click
        // listener.
        newsIncomeContainer.setOnClickListener(l);
    }

    public void setProgress(float progress) {
        // While rewards are disabled the requested value is discarded and 0 is both stored and
        // drawn, so progress cannot build up in that state.
        if (rewardEnabled) {
            this.progress = progress;
            mCircleProgress.setProgress(this.progress);
        } else {
            this.progress = 0;
            mCircleProgress.setProgress(this.progress);
        }
    }


    public void finish() {
        // Clearing animating and setting finished makes startReward, animateProgress and
        // setRewardLabel return early until clearFinished is called.
        this.animating = false;
        this.finished = true;
    }


    private void animateToastWidth(int start, int end, Animator.AnimatorListener listener) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(300);
        valueAnimator.setRepeatCount(0);
        // Each frame writes the current integer value into the toast frame's width;
        // setLayoutParams requests a new layout so the change appears.
        valueAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = flRewardToast.getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            flRewardToast.setLayoutParams(params);
        });
        // The caller's listener is optional; the width animates without it.
        if (listener != null)
            valueAnimator.addListener(listener);
        valueAnimator.setInterpolator(AnimationUtils.loadInterpolator(context,
                android.R.interpolator.linear));
        valueAnimator.start();
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public RewardTimerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RewardTimerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RewardTimerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        active = true;
        rewardEnabled = true;
        ButterKnife.bind(this, View.inflate(context, R.layout.layout_reward_timer, this));
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Advances progress by one second's share of the total: the step is 100 divided by seconds,
     * played over 1000 ms. For seconds 30 and progress 10, the step is about 3.33 and the run goes
     * from 10 to about 13.33. A seconds of 0 gives an infinite step, because float division does
     * not throw.
     */
    public void startReward(int seconds) {

        if (!rewardEnabled) return;
        if (finished) return;

        // rewarded is reset on every accepted call, even when a run is already playing and no new
        // run starts.
        rewarded = false;

        this.totalTime = seconds;
        progressStep = 100.0F / seconds;

        // If a run is already playing, only totalTime and progressStep change; the new step is not
        // applied to the current run.
        if (!animating) {
            animating = true;
            playProgressAnimator(progress, progress + progressStep, 1000);
        }
    }


    public void animateProgress(float start, float end, float duration) {

        // timing is set before the guards, so it becomes true even when the call is then rejected.
        timing = true;

        if (!rewardEnabled) return;
        if (finished) return;
        if (animating) return;

        animating = true;
        // The duration argument is in seconds: 1.5 becomes 1500 ms, and the cast drops any
        // fraction of a millisecond.
        playProgressAnimator(start, end, (long) (duration * 1000));
    }

    private void playProgressAnimator(float start, float end, long duration) {
        // A new animator is built for every run and no reference to it is kept, so this class
        // cannot cancel a run once it has started.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.addListener(animatorListener);
        valueAnimator.setInterpolator(AnimationUtils.loadInterpolator(context,
                android.R.interpolator.linear));
        valueAnimator.start();
    }

    public void setRewardLabel(String label) {

        if (!rewardEnabled) return;
        if (finished) return;

        ToastLayoutListener listener = new ToastLayoutListener(this);
        // The "over" text is hidden before the new label is laid out.
        tvRewardToastOver.setVisibility(View.GONE);
        // The layout listener is registered before the text changes, so it is in place for the
        // layout pass the new text causes; each accepted call adds a new listener.
        flRewardToast.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // The label is parsed as HTML, so markup inside it changes the displayed styling.
        tvRewardLabel.setText(Html.fromHtml(label));
    }

    public void clearFinished() {
        this.finished = false;
    }

    public void deactivate() {
        this.active = false;
    }

    public interface OnActionListener {
        void onStart();

        void onProgressChanged(float progress);

        void onComplete();
    }

}

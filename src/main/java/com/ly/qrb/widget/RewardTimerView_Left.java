/*
 * Shows a circular progress bar inside a FrameLayout that inflates layout_reward_timer_left into
 * itself and binds its children. Three start methods each set a mode and the step fields, then
 * launch one ObjectAnimator run over the bar's progress. A run starts only when the view is
 * enabled, not paused and not already running, and each start sets running to true. Every run
 * shares one update listener and one end listener held in fields. Static helpers take the view as
 * an argument, read or write its fields, or reach its private methods. Disabling grays the button
 * and zeroes progress. Pause blocks new starts until resume.
 */
package com.ly.qrb.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

import app.util.Logger;
import app.reward.TimerAnimUpdateListener;
import app.reward.TimerAnimEndListener;
import app.reward.LeftTimerToastLayoutListener;
import app.reward.RewardToastWidthListener;

public class RewardTimerView_Left extends FrameLayout {
  public static final String TAG = "RewardTimerView_Left";

  /**
   * Values stored in mode. startProgress sets MODE_FIXED, startTimed sets MODE_TIMED and
   * startDuration sets MODE_ANIMATED.
   */
  public static final int MODE_FIXED = 0;
  public static final int MODE_TIMED = 1;
  public static final int MODE_ANIMATED = 2;

  public static final int MODE_STOPPED = 3;
  public Context context;
  @BindView(R.id.ll_reward_toast) public LinearLayout llRewardToast;
  @BindView(R.id.fl_reward_toast) public FrameLayout flRewardToast;

  @BindView(R.id.btn_video_reward_rule) public TextView btnVideoRewardRule;
  @BindView(R.id.mCircleProgress) public MCircleProgressBar mCircleProgress;


  @BindView(R.id.tv_reward_toast_substitutes) public TextView tvRewardToastSubstitutes;
  @BindView(R.id.tv_reward_toast) public TextView tvRewardToast;

  @BindView(R.id.tv_reward_speedup) public TextView tvRewardSpeedup;
  public ActionListener listener;

  /**
   * True from init onward, and set false only by release.
   */
  public boolean active;
  public boolean enabled;

  /**
   * Uses a 0–100 scale, since stepSize is 100 divided by a step count.
   */
  public float progress;
  public int mode;
  public boolean repeating;
  /**
   * startProgress stores its step count here. startTimed stores its duration argument here
   * instead.
   */
  public int steps;
  /**
   * Receives startTimed's steps argument.
   */
  public int target;
  public float stepSize;
  public boolean paused;
  public boolean running;
  public boolean finished;


  /**
   * startTimed copies its rounds argument here. onStageFinished resets it to 0.
   */
  public int round;
  public int counter;

  /**
   * Static, so all instances share this flag. onStageFinished resets it to false.
   */
  public static boolean roundDone = false;

  public RewardTimerView_Left(@NonNull Context context) {
    super(context);
    init(context);
  }

  public RewardTimerView_Left(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public RewardTimerView_Left(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * The layout must be inflated before ButterKnife.bind, because binding looks the ids up among
   * the inflated children.
   */
  private void init(Context context) {
    this.context = context;

    active = true;
    enabled = true;

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.layout_reward_timer_left, this, true);

    ButterKnife.bind(this, this);
  }

  /**
   * Reports this class's own flag, not the View's built-in enabled state.
   */
  @Override public boolean isEnabled() {
    return enabled;
  }

  /**
   * Does not call super.setEnabled. On disable, enabled is already false when setProgress(0) runs,
   * so both the field and the bar end at 0.
   */
  @Override public void setEnabled(boolean enabled) {
    this.enabled = enabled;

    if (enabled) {
      btnVideoRewardRule.setBackground(context.getResources().getDrawable(R.drawable.coin_bg));
    } else {
      btnVideoRewardRule.setBackground(
          context.getResources().getDrawable(R.drawable.coin_gray_bg));
      setProgress(0);
    }
  }

  public static int getCounter(RewardTimerView_Left rteView) {
    return rteView.counter;
  }

  /**
   * Post-increment returns the old value. With counter at 3, this returns 3 and leaves counter at
   * 4.
   */
  public static int incrementCounter(RewardTimerView_Left rteView) {
    return rteView.counter++;
  }

  public static int getTarget(RewardTimerView_Left rteView) {
    return rteView.target;
  }

  public static int getSteps(RewardTimerView_Left rteView) {
    return rteView.steps;
  }

  public static boolean isRepeating(RewardTimerView_Left rteView) {
    return rteView.repeating;
  }

  public static int getRound(RewardTimerView_Left rteView) {
    return rteView.round;
  }

  public static float getProgress(RewardTimerView_Left rteView) {
    return rteView.progress;
  }

  public static boolean isRunning(RewardTimerView_Left rteView) {
    return rteView.running;
  }

  public static boolean isPaused(RewardTimerView_Left rteView) {
    return rteView.paused;
  }

  public static boolean isFinished(RewardTimerView_Left rteView) {
    return rteView.finished;
  }

  public static boolean isActive(RewardTimerView_Left rteView) {
    return rteView.active;
  }

  public static boolean getEnabled(RewardTimerView_Left rteView) {
    return rteView.enabled;
  }

  public static int getMode(RewardTimerView_Left rteView) {
    return rteView.mode;
  }

  public static float getStepSize(RewardTimerView_Left rteView) {
    return rteView.stepSize;
  }

  public static ActionListener getListener(RewardTimerView_Left rteView) {
    return rteView.listener;
  }

  public void setOnActionListener(ActionListener listener) {
    this.listener = listener;
  }

  /**
   * Forwards clicks to the rule button and the speed-up text rather than registering on the frame
   * itself.
   */
  @Override public void setOnClickListener(@Nullable OnClickListener listener) {
    btnVideoRewardRule.setOnClickListener(listener);
    tvRewardSpeedup.setOnClickListener(listener);
  }

  /**
   * While disabled, any requested value is replaced by 0 in both the field and the bar.
   */
  public void setProgress(float progress) {
    if (enabled) {
      this.progress = progress;
      mCircleProgress.setProgress(progress);
    } else {
      this.progress = 0.0f;
      mCircleProgress.setProgress(0.0f);
    }
  }

  /**
   * Writes only the field; the bar on screen is not updated.
   */
  public static float setProgressValue(RewardTimerView_Left rteView, float value) {
    return rteView.progress = value;
  }

  public static boolean setFinished(RewardTimerView_Left rteView, boolean finished) {
    return rteView.finished = finished;
  }

  public static boolean setRunning(RewardTimerView_Left rteView, boolean running) {
    return rteView.running = running;
  }

  /**
   * stepSize is 100 divided by steps. With steps 4 and startStep 50, stepSize is 25 and the bar
   * animates from 50 to 75 over one second.
   */
  public void startProgress(float startStep, int steps) {
    if (enabled && !paused && !running) {
      mode = MODE_FIXED;
      finished = false;
      this.steps = steps;
      stepSize = 100.0f / steps;

      progress = startStep;

      running = true;
      startAnimation(progress, progress + stepSize, (long) 1000);
    }
  }

  /**
   * rounds above 0 makes the timer repeating. The run starts from the current progress rather than
   * a given step. With duration 20, stepSize is 5, so each one-second animation adds 5.
   */
  public void startTimed(int duration, int steps, int rounds) {
    if (enabled && !paused && !running) {
      mode = MODE_TIMED;

      round = rounds;
      if (round > 0) {
        repeating = true;
      } else {
        repeating = false;
      }

      this.steps = duration;
      this.target = steps;
      stepSize = 100.0f / duration;

      running = true;
      counter = 0;
      startAnimation(progress, progress + stepSize, (long) 1000);
    }
  }

  /**
   * Converts seconds to milliseconds, so 2.5 becomes 2500. Leaves progress, steps and finished
   * untouched.
   */
  public void startDuration(float startStep, float targetStep, float duration) {
    if (enabled && !paused && !running) {
      mode = MODE_ANIMATED;
      running = true;

      long delta = (long) (duration * 1000);
      startAnimation(startStep, targetStep, delta);
    }
  }

  /**
   * ObjectAnimator drives the property named "progress" on mCircleProgress from start to target.
   * The linear interpolator keeps the rate constant, and both shared listeners are attached to
   * every run.
   */
  private void startAnimation(float start, float target, long duration) {
    ObjectAnimator animation =
        ObjectAnimator.ofFloat(mCircleProgress, "progress", start, target);
    animation.setDuration(duration);
    animation.setRepeatCount(0);
    animation.addUpdateListener(updateListener);
    animation.addListener(animatorListener);
    animation.setInterpolator(
        AnimationUtils.loadInterpolator(context, android.R.interpolator.linear));
    animation.start();
  }

  /**
   * Does nothing while paused. When enabled, it clears the round state and reports round 1 to the
   * listener. When disabled, it only zeroes the bar.
   */
  private void onStageFinished() {
    if (paused) {
      return;
    }
    if (enabled) {
      Logger.log(TAG, "//阶段模式因为进度达到100而被停止，则调用一轮完成回调(不论是否加速)");
      roundDone = false;
      round = 0;
      repeating = false;

      if (enabled && listener != null) {
        listener.onRoundComplete(1);
      }
    } else {
      mCircleProgress.setProgress(0);
    }
  }

  /**
   * Only clears active; nothing else is changed here.
   */
  public void release() {
    active = false;
  }

  /**
   * Clearing running lets a start method run again after resume. An animation already started is
   * not cancelled here.
   */
  public void pause() {
    this.running = false;
    this.paused = true;
  }

  /**
   * Only clears the flag; no timer is restarted.
   */
  public void resume() {
    this.paused = false;
  }

  /**
   * The layout listener is registered before the text changes, so the layout pass caused by the
   * new text reaches it. The text is parsed as HTML. Each call adds another listener.
   */
  public void showRewardToast(String string, ToastShownListener listener) {
    if (!enabled || paused) {
      return;
    }
    LeftTimerToastLayoutListener layoutListener = new LeftTimerToastLayoutListener(this, listener);
    flRewardToast.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    tvRewardToast.setText(Html.fromHtml(string));
  }

  /**
   * These instance initializers run after super() and before init, so both listeners exist before
   * any animation can start.
   */
  public ValueAnimator.AnimatorUpdateListener updateListener =
      new TimerAnimUpdateListener(this);
  public Animator.AnimatorListener animatorListener = new TimerAnimEndListener(this);

  /**
   * Animates an int over 300 ms, passing each intermediate value to a RewardToastWidthListener.
   * The optional extra listener is attached only when non-null.
   */
  private void animateValue(int start, int end, Animator.AnimatorListener listener) {
    ValueAnimator animator = ValueAnimator.ofInt(start, end);
    animator.setDuration(300);
    animator.setRepeatCount(0);
    animator.addUpdateListener(new RewardToastWidthListener(this));
    if (listener != null) {
      animator.addListener(listener);
    }
    animator.setInterpolator(
        AnimationUtils.loadInterpolator(context, android.R.interpolator.linear));
    animator.start();
  }

  public static void animateValueOf(RewardTimerView_Left rteView, int start, int end,
      Animator.AnimatorListener listener) {
    rteView.animateValue(start, end, listener);
  }

  public static void startAnimationOf(RewardTimerView_Left rteView, float start, float target,
      long duration) {
    rteView.startAnimation(start, target, duration);
  }

  public static void triggerStageFinished(RewardTimerView_Left rteView) {
    rteView.onStageFinished();
  }

  /**
   * Within this class only onRoundComplete is called, and always with 1.
   */
  public interface ActionListener {
    void onProgress(float percentage);

    void onRoundComplete(int round);

    void onComplete();
  }

  /**
   * Passed to LeftTimerToastLayoutListener by showRewardToast.
   */
  public interface ToastShownListener {
    void onShown();
  }
}

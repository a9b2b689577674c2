/*
 * Shows a circular reward progress bar for a game screen and advances it with one
 * ProgressAnimation run per start call. start stores how many seconds the run covers, and
 * animateStep turns that into a share of totalTime. A run is refused, and started is cleared,
 * while the view is paused, locked or disabled. pause, resume and lock only change flags; none of
 * them touches a run that is already playing. setEnabled shows or hides the disabled notice but
 * skips that visual change while a tip is showing.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

import app.reward.GameButtonAnimationListener;
import app.reward.GameProgressListener;
import app.reward.GameStateListener;
import app.reward.anim.ProgressAnimation;

public class RewardTimerViewGame extends FrameLayout {

    public static final String TAG = "RewardTimerViewGame";

    public static final float MAX_PROGRESS = 100.0f;

    @BindView(R.id.btn_video_reward_rule)
    public TextView btnVideoRewardRule;
    @BindView(R.id.tv_reward_disable)
    public TextView tvRewardDisable;
    @BindView(R.id.mCircleProgress)
    public MCircleProgressBar mCircleProgress;
    @BindView(R.id.tv_reward_tip)
    public TextView tvRewardTip;

    public Context context;
    public OnActionListener actionListener;

    /**
     * Seconds covered by the next run; only start sets it.
     */
    public int currentSecond;
    public boolean povDisabled;
    public boolean started;
    public boolean paused;
    public boolean locked;
    public float progress;
    /**
     * Seconds that together span the full MAX_PROGRESS; defaults to 30, and setTotalTime never
     * sets it to 0.
     */
    public int totalTime = 30;
    /**
     * While true, setEnabled records the new state without changing the disabled notice or the
     * circle.
     */
    public boolean tipShowing = false;
    public ProgressAnimation.ProgressEndCallback progressEndListener = new GameProgressListener(this);
    public ProgressAnimation.AnimatorListener progressUpdateListener = new GameStateListener(this);
    public Animation tipAnimation;

    // Static accessors for the view's state
    public static boolean setTipShowing(RewardTimerViewGame game, boolean tipShowing) {
        game.tipShowing = tipShowing;
        return tipShowing;
    }

    public static boolean isPaused(RewardTimerViewGame game) {
        return game.paused;
    }

    public static boolean isStarted(RewardTimerViewGame game) {
        return game.started;
    }

    public static boolean isLocked(RewardTimerViewGame game) {
        return game.locked;
    }

    public static OnActionListener getActionListener(RewardTimerViewGame game) {
        return game.actionListener;
    }

    public static float getProgress(RewardTimerViewGame game) {
        return game.progress;
    }

    public static boolean isPovDisabled(RewardTimerViewGame game) {
        return game.povDisabled;
    }

    public static boolean setStarted(RewardTimerViewGame game, boolean started) {
        game.started = started;
        return started;
    }

    public static float setProgressValue(RewardTimerViewGame game, float progress) {
        game.progress = progress;
        return progress;
    }

    //<editor-fold desc="overrides">

    @Override
    public void setEnabled(boolean enabled) {
        // The flag is stored first so animateStep and setProgress see it even when the visual
        // update below is skipped.
        povDisabled = !enabled;

        if (tipShowing) return;

        if (!povDisabled) {
            tvRewardDisable.setVisibility(INVISIBLE);
            mCircleProgress.setEnabled(true);
        } else {
            tvRewardDisable.setVisibility(View.VISIBLE);
            mCircleProgress.setProgress(0.0f);
            mCircleProgress.setEnabled(false);
        }
    }
    //</editor-fold>

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setTotalTime(int totalTime) {
        // Zero is ignored, which keeps the division in animateStep from producing an infinite end
        // value.
        if (0 == totalTime) return;
        this.totalTime = totalTime;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // While disabled the value is still stored but not drawn, so the field keeps accumulating.
        if (!povDisabled) {
            mCircleProgress.setProgress(this.progress);
        }
    }

    public void start(int currentSecond) {
        // A second start while started is true is ignored, including its seconds value.
        if (!started) {
            this.currentSecond = currentSecond;
            started = true;
            paused = false;
            animateStep();
        }
    }

    private void animateStep() {
        // started is cleared on refusal so that a later start call is accepted again.
        if (!started || povDisabled || paused || locked) {
            started = false;
            return;
        }
        float start = progress;
        // Each second is worth MAX_PROGRESS / totalTime: with totalTime 30 and currentSecond 3,
        // progress 20 moves to 30 over 3000 ms.
        float end = start + MAX_PROGRESS / totalTime * currentSecond;
        playProgressAnimation(start, end, currentSecond * 1000);
    }

    private void playProgressAnimation(float start, float end, long duration) {
        ProgressAnimation animation = ProgressAnimation.create(start, end);
        animation.setDuration(duration);
        animation.setEndCallback(progressEndListener);
        animation.setAnimatorListener(progressUpdateListener);
        animation.start();
    }

    public void showTip(String msg) {
        // A locked view shows no tip, and tipShowing keeps its old value.
        if (locked) return;
        tvRewardTip.setText(msg);
        tvRewardTip.startAnimation(tipAnimation);
        // Set after the animation starts; the static setTipShowing lets code outside the instance
        // clear it.
        tipShowing = true;
    }

    /**
     * 暂停
     */
    public void pause() {
        // Clearing started lets a later start call begin a new run once resume has cleared paused.
        this.started = false;
        this.paused = true;
    }

    /**
     * 恢复
     */
    public void resume() {
        // Nothing restarts here; start must be called again to play another run.
        this.paused = false;
    }

    /**
     * 锁定
     */
    public void lock() {
        // Sets povDisabled without showing the disabled notice, so unlike setEnabled the circle
        // stays as drawn.
        povDisabled = true;
        locked = true;
    }

    public RewardTimerViewGame(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RewardTimerViewGame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RewardTimerViewGame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        ButterKnife.bind(this, View.inflate(context, R.layout.layout_reward_timer_game, this));
        tipAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_anim_show);
        // The animation listener is built with this view and is attached once, so it serves every
        // showTip call.
        tipAnimation.setAnimationListener(new GameButtonAnimationListener(this));
    }

    public interface OnActionListener {
        void onProgressChanged(float progress);

        void onComplete();
    }

    public interface OnEndListener {
        void onEnd();
    }


}

/*
 * Wraps a ValueAnimator so callers see ProgressAnimation instead of Android animator types. The
 * constructor registers one update listener and one adapter, and these forward to whichever
 * endCallback and animatorListener are set at the moment each event fires. Callers go through
 * create, optionally setDuration and the two setters, then start, and read getAnimatedValue from
 * inside the frame callback.
 */
package app.reward.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * A linear float animation from a start to an end value for the reward timer views: each frame
 * goes to the ProgressEndCallback, and start, end, pause and resume to the AnimatorListener.
 */
public class ProgressAnimation {

    public interface ProgressEndCallback {
        void onAnimationUpdate(ProgressAnimation animation);
    }

    public interface AnimatorListener {
        void onStart(ProgressAnimation animation);

        /** Also called after cancel(). */
        void onEnd(ProgressAnimation animation);

        void onPause(ProgressAnimation animation);

        void onResume(ProgressAnimation animation);
    }

    private final ValueAnimator animator;
    private ProgressEndCallback endCallback;
    private AnimatorListener animatorListener;

    /**
     * Private so that instances come only from create.
     */
    private ProgressAnimation(float start, float end) {
        animator = ValueAnimator.ofFloat(start, end);
        // Linear timing makes the value proportional to elapsed time, e.g. 0 to 100 over 1000 ms
        // gives 50 at 500 ms.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The field is read on each frame, so a callback set or cleared after start
                // applies from the next frame; with none set, frames are dropped.
                if (endCallback != null) {
                    endCallback.onAnimationUpdate(ProgressAnimation.this);
                }
            }
        });
        // One adapter serves both lifecycle and pause events, each forwarded only when a listener
        // is set.
        AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onStart(ProgressAnimation.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onEnd(ProgressAnimation.this);
                }
            }

            @Override
            public void onAnimationPause(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onPause(ProgressAnimation.this);
                }
            }

            @Override
            public void onAnimationResume(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onResume(ProgressAnimation.this);
                }
            }
        };
        animator.addListener(adapter);
        // Without this registration, onAnimationPause and onAnimationResume would never reach the
        // adapter.
        animator.addPauseListener(adapter);
    }

    public static ProgressAnimation create(float start, float end) {
        return new ProgressAnimation(start, end);
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setEndCallback(ProgressEndCallback callback) {
        this.endCallback = callback;
    }

    public void setAnimatorListener(AnimatorListener listener) {
        this.animatorListener = listener;
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }

    /**
     * The cast holds because the animator was built with ofFloat.
     */
    public float getAnimatedValue() {
        return (Float) animator.getAnimatedValue();
    }
}

/*
 * Plays a frame-by-frame animation on an ImageView by posting one Runnable per frame with the
 * view's postDelayed, so frames change on the main thread. Each constructor picks a timing mode
 * and posts frame 0. The four modes are fixed delay with optional loop (StopFrameTask), per-frame
 * durations with optional loop (LoopFrameTask), fixed delay with a separate restart gap
 * (PauseFrameTask), and per-frame durations that later switch to a custom delay (OnceFrameTask).
 * Each task draws its frame and posts the next, using the static helpers to read and write this
 * object's fields. setReady and advance pause and resume through the ready, state and currentFrame
 * fields.
 */
package app.reward;

import android.widget.ImageView;

public class FrameAnimator {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public ImageView imageView;
    public boolean loop;
    public int[] frameResIds;
    /**
     * The frame a parked task was about to show; advance resumes from this frame.
     */
    public int currentFrame;
    /**
     * Index of the final frame, which ends a pass; for five frames it is 4.
     */
    public int lastFrame;
    /**
     * Delay before each frame, in milliseconds as postDelayed takes it; it needs an entry for
     * every index up to lastFrame.
     */
    public int[] frameDurations;
    /**
     * While this is true, the next task to run parks instead of drawing its frame.
     */
    public boolean ready;
    public FrameAnimator.FrameListener listener;
    /**
     * When set, postFixedFrame and postCustomFrame wait customDelay instead of their usual delay,
     * but only if customDelay is above zero.
     */
    public boolean customDurationEnabled;
    public int frameDelay;
    public int customDelay;
    /**
     * The mode recorded by the last parked task, one of the STATE_ constants; it stays 0 until a
     * task parks.
     */
    public int state;

    public FrameAnimator(ImageView imageView, int[] frameResIds, int frameDelay, boolean loop) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDelay = frameDelay;
        lastFrame = frameResIds.length - 1;
        this.loop = loop;
        postTimedFrame(0);
    }

    public FrameAnimator(ImageView imageView, int[] frameResIds, int[] frameDurations, boolean loop) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDurations = frameDurations;
        lastFrame = frameResIds.length - 1;
        this.loop = loop;
        postListedFrame(0);
    }

    /**
     * loop is not set here, because PauseFrameTask restarts at frame 0 whatever its value.
     */
    public FrameAnimator(ImageView imageView, int[] frameResIds, int frameDelay, int customDelay) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDelay = frameDelay;
        this.customDelay = customDelay;
        lastFrame = frameResIds.length - 1;
        postFixedFrame(0);
    }

    /**
     * loop is not set here, because OnceFrameTask restarts at frame 0 whatever its value.
     */
    public FrameAnimator(ImageView imageView, int[] frameResIds, int[] frameDurations, int customDelay) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDurations = frameDurations;
        this.customDelay = customDelay;
        lastFrame = frameResIds.length - 1;
        postCustomFrame(0);
    }

    /**
     * Static helpers through which the task classes read and write this animator's fields.
     */
    public static boolean isReadyFlag(FrameAnimator animator) {
        return animator.ready;
    }

    public static boolean isLoop(FrameAnimator animator) {
        return animator.loop;
    }

    public static void postTimedFrameOf(FrameAnimator animator, int frame) {
        animator.postTimedFrame(frame);
    }

    public static int setCurrentFrame(FrameAnimator animator, int frame) {
        animator.currentFrame = frame;
        return frame;
    }

    public static ImageView getImageView(FrameAnimator animator) {
        return animator.imageView;
    }

    public static int getLastFrame(FrameAnimator animator) {
        return animator.lastFrame;
    }

    public static int setState(FrameAnimator animator, int state) {
        animator.state = state;
        return state;
    }

    public static void postListedFrameOf(FrameAnimator animator, int frame) {
        animator.postListedFrame(frame);
    }

    public static FrameAnimator.FrameListener getListener(FrameAnimator animator) {
        return animator.listener;
    }

    public static int[] getFrameResIds(FrameAnimator animator) {
        return animator.frameResIds;
    }

    public static void postCustomFrameOf(FrameAnimator animator, int frame) {
        animator.postCustomFrame(frame);
    }

    public static void postFixedFrameOf(FrameAnimator animator, int frame) {
        animator.postFixedFrame(frame);
    }

    public static boolean setCustomDurationEnabled(FrameAnimator animator, boolean enabled) {
        animator.customDurationEnabled = enabled;
        return enabled;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Pauses the animation; the pending frame task records its frame and state and stops
     */
    public void setReady() {
        this.ready = true;
    }

    /**
     * Same as {@link FrameAnimator#advance()}
     */
    public void resume() {
        advance();
    }

    public void advance() {
        // Nothing happens unless a pause was requested, and clearing ready first lets the
        // re-posted task draw instead of parking again.
        if (!ready) return;
        ready = false;
        // continue in state
        switch (state) {
            case STATE_ONE:
                postCustomFrame(currentFrame);
                break;
            case STATE_TWO:
                postFixedFrame(currentFrame);
                break;
            case STATE_THREE:
                postListedFrame(currentFrame);
                break;
            case STATE_FOUR:
                postTimedFrame(currentFrame);
                break;
        }
    }

    public void setListener(FrameAnimator.FrameListener listener) {
        this.listener = listener;
    }

    /**
     * play frames with durations
     *
     * @param frame start from current frame
     */
    private void postListedFrame(final int frame) {
        // Example: durations {50, 200} show frame 0 after 50 ms and frame 1 200 ms after that.
        imageView.postDelayed(new LoopFrameTask(this, frame), frameDurations[frame]);
    }

    /**
     * play frames at a fixed duration
     *
     * @param frame start from current frame
     */
    private void postTimedFrame(final int frame) {
        imageView.postDelayed(new StopFrameTask(this, frame), frameDelay);
    }

    /**
     * play frames with and only with a fixed duration
     *
     * @param frame start from current frame
     */
    private void postFixedFrame(final int frame) {
        // Example: with frameDelay 100 and customDelay 1000, frames come 100 ms apart, but frame 0
        // comes 1000 ms after the last frame because PauseFrameTask sets the flag there; with
        // customDelay 0 every gap is 100 ms.
        imageView.postDelayed(new PauseFrameTask(this, frame), customDurationEnabled && customDelay > 0 ? customDelay : frameDelay);
    }

    /**
     * play frames with a custom duration
     *
     * @param frame start from current frame
     */
    private void postCustomFrame(final int frame) {
        // While the flag is off, each frame waits its own duration; once OnceFrameTask turns it on
        // after the first pass, every frame waits customDelay if that is positive.
        imageView.postDelayed(new OnceFrameTask(this, frame), customDurationEnabled && customDelay > 0 ? customDelay : frameDurations[frame]);
    }

    public interface FrameListener {
        void onLoopStart();

        void onStart();

        void onEnd();

        void onPause();
    }
}

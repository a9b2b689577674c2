/*
 * Runnable for the per-frame-duration mode that always restarts. It draws its frame and schedules
 * the next one through postCustomFrameOf. After the last frame it calls onEnd, turns on the custom
 * delay and starts again at frame 0.
 */
package app.reward;

public class OnceFrameTask implements Runnable {
    public final FrameAnimator owner;
    public final int frame;

    public OnceFrameTask(FrameAnimator owner, int frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        // A pending pause stores STATE_ONE and this frame, calls no listener method and draws
        // nothing.
        if (FrameAnimator.isReadyFlag(this.owner)) {
            FrameAnimator.setState(this.owner, FrameAnimator.STATE_ONE);
            FrameAnimator.setCurrentFrame(this.owner, this.frame);
            return;
        }
        if (this.frame == 0 && FrameAnimator.getListener(this.owner) != null) {
            FrameAnimator.getListener(this.owner).onLoopStart();
        }
        FrameAnimator.getImageView(this.owner).setBackgroundResource(FrameAnimator.getFrameResIds(this.owner)[this.frame]);
        if (this.frame == FrameAnimator.getLastFrame(this.owner)) {
            if (FrameAnimator.getListener(this.owner) != null) {
                FrameAnimator.getListener(this.owner).onEnd();
            }
            // Nothing in this task clears the flag again, so later passes use customDelay whenever
            // it is positive.
            FrameAnimator.setCustomDurationEnabled(this.owner, true);
            FrameAnimator.postCustomFrameOf(this.owner, 0);
            return;
        }
        FrameAnimator.postCustomFrameOf(this.owner, this.frame + 1);
    }
}

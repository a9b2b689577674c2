/*
 * Runnable for the fixed-delay mode that always restarts. It draws its frame and posts the next
 * one through postFixedFrameOf. After the last frame it calls onEnd and starts again at frame 0.
 */
package app.reward;

public class PauseFrameTask implements Runnable {
    public final FrameAnimator owner;
    public final int frame;

    public PauseFrameTask(FrameAnimator owner, int frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        // A pending pause stores STATE_TWO and this frame and draws nothing.
        if (FrameAnimator.isReadyFlag(this.owner)) {
            if (FrameAnimator.isReadyFlag(this.owner)) {
                FrameAnimator.setState(this.owner, FrameAnimator.STATE_TWO);
                FrameAnimator.setCurrentFrame(this.owner, this.frame);
            }
            return;
        }
        // The flag is cleared on every drawn frame, which limits customDelay to the gap after the
        // last frame, where it is set again before frame 0 is posted.
        FrameAnimator.setCustomDurationEnabled(this.owner, false);
        if (this.frame == 0 && FrameAnimator.getListener(this.owner) != null) {
            FrameAnimator.getListener(this.owner).onLoopStart();
        }
        FrameAnimator.getImageView(this.owner).setBackgroundResource(FrameAnimator.getFrameResIds(this.owner)[this.frame]);
        if (this.frame == FrameAnimator.getLastFrame(this.owner)) {
            if (FrameAnimator.getListener(this.owner) != null) {
                FrameAnimator.getListener(this.owner).onEnd();
            }
            FrameAnimator.setCustomDurationEnabled(this.owner, true);
            FrameAnimator.postFixedFrameOf(this.owner, 0);
            return;
        }
        FrameAnimator.postFixedFrameOf(this.owner, this.frame + 1);
    }
}

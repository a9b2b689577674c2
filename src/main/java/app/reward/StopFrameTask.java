/*
 * Runnable for the fixed-delay mode. It draws one frame on the animator's ImageView and then
 * schedules the next frame through postTimedFrameOf, all frames using the same frameDelay. After
 * the last frame it either calls onEnd and wraps to frame 0 when looping, or calls onPause and
 * stops.
 */
package app.reward;

public class StopFrameTask implements Runnable {
    public final FrameAnimator owner;
    public final int frame;

    public StopFrameTask(FrameAnimator owner, int frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        // When a pause is pending, the frame is not drawn; its index and STATE_FOUR are stored for
        // advance, and the listener's onStart is called.
        if (FrameAnimator.isReadyFlag(this.owner)) {
            if (FrameAnimator.isReadyFlag(this.owner)) {
                FrameAnimator.setState(this.owner, FrameAnimator.STATE_FOUR);
                FrameAnimator.setCurrentFrame(this.owner, this.frame);
                if (FrameAnimator.getListener(this.owner) != null) {
                    FrameAnimator.getListener(this.owner).onStart();
                }
            }
            return;
        }
        // onLoopStart fires every time frame 0 is drawn, the first pass included.
        if (this.frame == 0 && FrameAnimator.getListener(this.owner) != null) {
            FrameAnimator.getListener(this.owner).onLoopStart();
        }
        FrameAnimator.getImageView(this.owner).setBackgroundResource(FrameAnimator.getFrameResIds(this.owner)[this.frame]);
        if (this.frame == FrameAnimator.getLastFrame(this.owner)) {
            if (FrameAnimator.isLoop(this.owner)) {
                if (FrameAnimator.getListener(this.owner) != null) {
                    FrameAnimator.getListener(this.owner).onEnd();
                }
                FrameAnimator.postTimedFrameOf(this.owner, 0);
            } else if (FrameAnimator.getListener(this.owner) != null) {
                FrameAnimator.getListener(this.owner).onPause();
            }
        } else {
            FrameAnimator.postTimedFrameOf(this.owner, this.frame + 1);
        }
    }
}

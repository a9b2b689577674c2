/*
 * Runs once the tap delay has passed. One recorded tap goes to the owner's listener as a single
 * tap and two as a double tap; then every pending callback on the owner's handler is removed and
 * the count is reset to 0.
 */
package app.callback;

public class DelayedTapTask implements Runnable {
    public final TapDetector owner;

    public DelayedTapTask(TapDetector owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Three or more taps match neither branch and are reported to no one.
        if (TapDetector.getClickCount(owner) == 1) {
            // 延迟期间只有一次点击
            TapDetector.getListener(owner).onSingleTap();
        } else if (TapDetector.getClickCount(owner) == 2) {
            // 延迟期间发生了第二次点击
            TapDetector.getListener(owner).onDoubleTap();
        }
        // 重置点击次数和清除Handler中的任务
        TapDetector.getHandler(owner).removeCallbacksAndMessages(null);
        TapDetector.setClickCount(owner, 0);
    }
}

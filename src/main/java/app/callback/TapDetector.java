/*
 * Tells single taps from double taps. Each finger lift increments clickCount and posts a
 * DelayedTapTask to run after CLICK_DELAY_MS. The first task to run reports the count, cancels the
 * other tasks and resets the count. The static accessors give DelayedTapTask access to the
 * detector's state.
 */
package app.callback;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class TapDetector implements View.OnTouchListener {

    // Listener接口，用于传递点击事件的回调
    public TapListener listener;
    public int clickCount = 0;
    // 点击之间的延迟时间（毫秒）
    public static int CLICK_DELAY_MS = 300;

    public Handler handler;

    public TapDetector() {
    }

    public TapDetector(TapListener listener) {
        this.listener = listener;
        handler = new Handler();
    }

    public static int getClickCount(TapDetector detector) {
        return detector.clickCount;
    }

    public static TapListener getListener(TapDetector detector) {
        return detector.listener;
    }

    public static Handler getHandler(TapDetector detector) {
        return detector.handler;
    }

    public static int setClickCount(TapDetector detector, int clickCount) {
        detector.clickCount = clickCount;
        return clickCount;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickCount++;
            // Example: two lifts 200 ms apart post two tasks. The first task runs 300 ms after the
            // first lift, sees a count of 2, reports a double tap and removes the second task.
            handler.postDelayed(new DelayedTapTask(this), CLICK_DELAY_MS);
        }
        return true;
    }

    public interface TapListener {
        void onSingleTap();
        void onDoubleTap();
    }
}

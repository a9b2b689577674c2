/*
 * Animator callback that stores each animated float in the slot at index of a
 * DownloadProgressButton's color value array and schedules a redraw.
 */
package app.reward;

import android.animation.ValueAnimator;

import com.ly.qrb.widget.DownloadProgressButton;

public class ColorArrayUpdater implements ValueAnimator.AnimatorUpdateListener {
    public ColorArrayUpdater(DownloadProgressButton button, int index) {
        this.button = button;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This writes into the array that getColorValues returns, so the button's next draw reads
        // the new value from that array.
        DownloadProgressButton.getColorValues(this.button)[this.index] = (Float) animation.getAnimatedValue();
        this.button.postInvalidate();
    }

    public final int index;
    public final DownloadProgressButton button;
}

/*
 * Scroller that multiplies every duration passed to the five-argument startScroll by a settable
 * factor, so scroll animations run slower or faster.
 */
package app.reward;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class AdjustableScroller extends Scroller {
    public double durationScale = 1.0D;

    public AdjustableScroller(Context context) {
        super(context);
    }

    public AdjustableScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double scale) {
        this.durationScale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration is scaled, then cast, which truncates it: 250 ms at scale 2.0 becomes 500,
        // and 250 at 0.333 becomes 83.
        super.startScroll(startX, startY, dx, dy, (int) ((double) duration * this.durationScale));
    }
}

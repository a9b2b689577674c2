/*
 * Animator callback that writes each animated float into one slot of a DownloadProgressButton's
 * alt color value array, then requests a redraw through postInvalidate.
 */
package app.reward;

import android.animation.ValueAnimator;

import com.ly.qrb.widget.DownloadProgressButton;

public class AltColorArrayUpdater implements ValueAnimator.AnimatorUpdateListener {
    public AltColorArrayUpdater(DownloadProgressButton button, int index) {
        this.button = button;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, and index must be within the returned array, or this
        // line throws.
        DownloadProgressButton.getAltColorValues(this.button)[this.index] = (Float) animation.getAnimatedValue();
        this.button.postInvalidate();
    }

    public final int index;
    public final DownloadProgressButton button;
}

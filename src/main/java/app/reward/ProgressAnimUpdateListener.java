/*
 * Animator callback that moves a DownloadProgressButton's current value toward its target on each
 * frame, then redraws the button.
 */
package app.reward;

import android.animation.ValueAnimator;

import com.ly.qrb.widget.DownloadProgressButton;

public class ProgressAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public ProgressAnimUpdateListener(DownloadProgressButton downloadProgressButton) {
        this.button = downloadProgressButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float percent = (Float) animation.getAnimatedValue();
        float diffYValue = DownloadProgressButton.getTargetValue(this.button) - DownloadProgressButton.getCurrentValue(this.button);
        // Current moves by a fraction of the remaining gap. Because current is updated every
        // frame, the steps compound: going from 0 toward 100, percent 0.5 gives 50, then percent
        // 0.6 gives 50 + 50 × 0.6 = 80.
        diffYValue *= percent;
        diffYValue += DownloadProgressButton.getCurrentValue(this.button);
        DownloadProgressButton.setCurrentValue(this.button, diffYValue);
        // invalidate, not postInvalidate, is used, so this update must run on the UI thread.
        this.button.invalidate();
    }

    public final DownloadProgressButton button;
}

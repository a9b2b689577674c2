/*
 * Forwards each frame's float value from the animator built in PopupController.animateAlpha to
 * setWindowAlpha, so the host window's alpha follows the animation.
 */
package app.reward;

import android.animation.ValueAnimator;

public class PopupAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final PopupController popup;

    public PopupAlphaListener(PopupController popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        popup.setWindowAlpha(animatedValue);
    }
}

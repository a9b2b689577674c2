/*
 * Removes the BallView from its parent when the animation ends; the ball must still sit in a
 * ViewGroup then, since the cast is unchecked.
 */
package app.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.ly.qrb.widget.BallView;

public class BallRemoveListener extends AnimatorListenerAdapter {
    public final BallView ball;

    public BallRemoveListener(BallView ball) {
        this.ball = ball;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((ViewGroup) ball.getParent()).removeView(ball);
    }
}

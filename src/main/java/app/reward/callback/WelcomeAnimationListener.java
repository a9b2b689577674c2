/*
 * Listens to the welcome animation and, when it ends, moves the welcome screen to its next step.
 */
package app.reward.callback;

import android.animation.Animator;

import app.util.Logger;

import com.ly.qrb.view.activity.WelComeActivity;

public class WelcomeAnimationListener implements Animator.AnimatorListener {
    public final WelComeActivity activity;

    public WelcomeAnimationListener(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The ended flag is checked and then set before goNext, so a repeated end callback returns
        // early and goNext runs once.
        if(WelComeActivity.isAnimationEnded(activity))
            return;
        WelComeActivity.setAnimationEnded(activity, true);
        Logger.log(WelComeActivity.class.getName(),"===============onAnimationEnd==");
        WelComeActivity.goNext(activity);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

/*
 * When the guide view it listens to is dismissed, asks MainActivity to run its delayed float icon
 * check with the flag set to true. Being shown does nothing.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.MainActivity;

public class MainDialogDismissListener implements com.blog.www.guideview.GuideBuilder.OnVisibilityChangedListener {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity a) { this.activity = a; }

    @Override
    public void onDismiss() {
        MainActivity.checkFloatIconDelayedFromFlag(activity, true);
    }

    @Override
    public void onShown() {

    }
}

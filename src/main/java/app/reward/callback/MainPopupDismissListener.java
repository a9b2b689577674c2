package app.reward.callback;

import com.ly.qrb.view.activity.MainActivity;

/**
 * Dismissing this popup starts the tab guide. Being shown needs no action.
 */
public class MainPopupDismissListener implements com.blog.www.guideview.GuideBuilder.OnVisibilityChangedListener {
    public final MainActivity activity;

    public MainPopupDismissListener(MainActivity a) { this.activity = a; }

    @Override
    public void onDismiss() {
        MainActivity.triggerTabGuide(activity);
    }

    @Override
    public void onShown() {

    }
}

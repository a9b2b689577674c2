/*
 * Runs when the popup closes. It reads the host window's current alpha and animates it back to
 * 1.0, so any dim left by PopupController.animateAlpha fades out from the level it had reached.
 * The context is cast to Activity, so the controller needs an Activity context.
 */
package app.reward;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController popup;

    public PopupDismissListener(PopupController popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        Activity activity = (Activity) PopupController.getContext(popup);
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        popup.animateAlpha(attributes.alpha, 1.0f);
    }
}

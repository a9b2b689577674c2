/*
 * Detects the soft keyboard on each global layout pass of the login screen and hides the
 * mobile-login title while the keyboard is open. The isPendingAuth flag holds the last state, so
 * the title flips once per change.
 */
package app.ui.login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ly.qrb.view.activity.login.WChatLoginActivity;

import app.util.ScreenSizeUtils;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WChatLoginActivity activity;

    public KeyboardLayoutListener(WChatLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        activity.llLogin.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = ScreenSizeUtils.getStatusBarHeight(activity); //状态栏高度
        int keyboardHeight = activity.llLogin.getRootView().getHeight()
                - (rect.bottom - rect.top);
        // For example, a root height of 1920 and a visible frame of 1100 give 820; minus a 60 px
        // status bar this leaves 760, which is above 200, so the keyboard counts as shown. A value
        // of exactly 200 changes nothing in either branch.
        boolean showKeyboard = keyboardHeight - statusBarHeight > 200;
        if (WChatLoginActivity.isPendingAuth(activity)) {
            if (keyboardHeight - statusBarHeight < 200) {
                WChatLoginActivity.setPendingAuth(activity, false);
                activity.tvMobileLoginTitle.setVisibility(View.VISIBLE);
            }
        } else {
            if (showKeyboard) {
                WChatLoginActivity.setPendingAuth(activity, true);
                activity.tvMobileLoginTitle.setVisibility(View.GONE);
            }
        }
    }
}

package app.reward.callback;

import android.content.Intent;

import app.callback.ActionCallback;
import app.dialog.CenteredDialog;

import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.cashout.WxOneYuanActivity;

/**
 * The WeChat one-yuan popup of the main screen: its WeChat image opens the one-yuan cash-out page,
 * its close image only closes it.
 */
public class WxOneDialogCallback implements ActionCallback {
    public final MainActivity activity;
    public final CenteredDialog dialog;

    public WxOneDialogCallback(MainActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFirst() {
        dialog.dismiss();
    }

    @Override
    public void onSecond() {
        dialog.dismiss();
    }

    @Override
    public void onThird() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, WxOneYuanActivity.class));
    }
}

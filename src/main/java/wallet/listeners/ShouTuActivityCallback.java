/*
 * Answers the three choices of an ActionCallback for ShouTuActivity. Every choice dismisses the
 * activity's reward dialog. The second and third choices then run the coin animation, which starts
 * after the dismiss call.
 */
package wallet.listeners;

import app.callback.ActionCallback;

import com.ly.qrb.view.activity.wallet.ShouTuActivity;

/**
 * ShouTuActivity ActionCallback 实现
 */
public class ShouTuActivityCallback implements ActionCallback {
    public final ShouTuActivity activity;

    public ShouTuActivityCallback(ShouTuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        com.ly.qrb.view.activity.wallet.ShouTuActivity.getRewardDialog(activity).dismiss();
    }

    @Override
    public void onSecond() {
        com.ly.qrb.view.activity.wallet.ShouTuActivity.getRewardDialog(activity).dismiss();
        com.ly.qrb.view.activity.wallet.ShouTuActivity.runCoinAnimation(activity);
    }

    @Override
    public void onThird() {
        com.ly.qrb.view.activity.wallet.ShouTuActivity.getRewardDialog(activity).dismiss();
        com.ly.qrb.view.activity.wallet.ShouTuActivity.runCoinAnimation(activity);
    }
}

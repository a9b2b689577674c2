/*
 * Retries loading the one-yuan page. It first puts the status view into its loading state and then
 * calls loadData, so the loading state is already showing when the reload begins.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.view.activity.cashout.WxOneYuanActivity;

public class WxOneYuanRetryListener implements View.OnClickListener {

    public final WxOneYuanActivity activity;

    public WxOneYuanRetryListener(WxOneYuanActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.mMultipleStatusView.showLoading();
        activity.loadData();
    }
}

/*
 * Click handler built on ThrottledClickListener that delegates to
 * ActiveCashActivity.performCheckCashOut and holds nothing but the activity reference.
 */
package app.ui.active;

import android.view.View;

import app.callback.ThrottledClickListener;

import com.ly.qrb.view.activity.active.ActiveCashActivity;

public class ActiveCashRuleClickListener extends ThrottledClickListener {
    public final ActiveCashActivity activity;

    public ActiveCashRuleClickListener(ActiveCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        ActiveCashActivity.performCheckCashOut(activity);
    }
}

/*
 * Click handler built on ThrottledClickListener that opens TXRecordActivity from the active cash
 * screen with a plain intent carrying no extras.
 */
package app.ui.active;

import android.content.Intent;
import android.view.View;

import app.callback.ThrottledClickListener;

import com.ly.qrb.view.activity.active.ActiveCashActivity;
import com.ly.qrb.view.activity.cashout.TXRecordActivity;

public class ActiveCashRecordClickListener extends ThrottledClickListener {

    public final ActiveCashActivity activity;

    public ActiveCashRecordClickListener(ActiveCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        Intent intent = new Intent(activity, TXRecordActivity.class);
        activity.startActivity(intent);
    }
}

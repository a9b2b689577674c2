/*
 * Opens WXAccountActivity from the active cash screen, passing along the nickname, real name and
 * icon when a name is already known. It starts the screen for a result with request code 10, so
 * the result comes back to the cash activity under that code.
 */
package app.ui.active;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.callback.ThrottledClickListener;

import com.ly.qrb.view.activity.active.ActiveCashActivity;
import com.ly.qrb.view.activity.cashout.WXAccountActivity;

public class ActiveCashWithdrawClickListener extends ThrottledClickListener {

    public final ActiveCashActivity activity;

    public ActiveCashWithdrawClickListener(ActiveCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        Intent intent = new Intent(activity, WXAccountActivity.class);
        // An empty name leaves the intent without extras. getCashInfo must already be set at this
        // point, as CashInfoSubscriber does on a successful response.
        if (!TextUtils.isEmpty(ActiveCashActivity.getCashInfo(activity).name)) {
            Bundle b = new Bundle();
            b.putString("NICK_NAME", ActiveCashActivity.getCashInfo(activity).name);
            b.putString("REAL_NAME", ActiveCashActivity.getCashInfo(activity).real_name);
            b.putString("ICON", ActiveCashActivity.getCashInfo(activity).iconurl);
            intent.putExtras(b);
        }
        activity.startActivityForResult(intent, 10);
    }
}

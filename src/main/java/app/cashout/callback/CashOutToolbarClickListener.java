/*
 * Handles throttled clicks on the cash-out toolbar. The back button sets result code 8 and then
 * leaves, the record icon opens the record page, and any other view does nothing.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cashout.CashOutActivity;

import app.callback.ThrottledClickListener;

public class CashOutToolbarClickListener extends ThrottledClickListener {

    public final CashOutActivity activity;

    public CashOutToolbarClickListener(CashOutActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (v.getId()) {
            case R.id.im_item_back:
                // The result is set before onBackPressed so that it is already in place when the
                // activity finishes.
                activity.setResult(8);
                activity.onBackPressed();
                break;
            case R.id.img_txjl:
                activity.openRecordPage();
                break;
            default:
                break;
        }
    }
}

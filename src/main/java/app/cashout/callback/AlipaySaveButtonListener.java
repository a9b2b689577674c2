/*
 * Sends throttled clicks on the Alipay save button to the activity's account submission.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;

import app.callback.ThrottledClickListener;

public class AlipaySaveButtonListener extends ThrottledClickListener {

    public final AlipayAccountActivity activity;

    public AlipaySaveButtonListener(AlipayAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        // Only the view with id btn_alipay_save submits; clicks from any other view are ignored.
        if (v.getId() == R.id.btn_alipay_save) {
            activity.submitAccount();
        }
    }
}

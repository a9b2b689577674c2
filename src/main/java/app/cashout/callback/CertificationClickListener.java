/*
 * Sends every throttled click to CertificationActivity.submitCertification for the held activity,
 * whichever view it is attached to. It checks no view id and keeps no state.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.view.activity.cashout.CertificationActivity;

import app.callback.ThrottledClickListener;

public class CertificationClickListener extends ThrottledClickListener {

    public final CertificationActivity activity;

    public CertificationClickListener(CertificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        CertificationActivity.submitCertification(activity);
    }
}

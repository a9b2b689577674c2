/*
 * When the dialog's button is pressed, dismisses the dialog, shows the activity's loading dialog
 * and sends a revoke-auth request with the user's token and type "2". The request runs on the io
 * scheduler, and its result arrives on the main thread at an AlipaySaveSubscriber. That subscriber
 * reads this listener's activity and hides the loading dialog again.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;
import com.ly.qrb.view.dialog.CommonDialog;

import app.network.ApiClient;
import app.util.ParamUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlipayVerifyClickListener implements View.OnClickListener {

    public final AlipayAccountActivity activity;
    public final CommonDialog dialog;

    public AlipayVerifyClickListener(AlipayAccountActivity activity, CommonDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        activity.showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", activity.app.getToken());
        params.put("type", "2");
        ApiClient.getInstance(activity.getApplicationContext()).api.revokeAuth(ParamUtils.buildQueryString(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AlipaySaveSubscriber(AlipayVerifyClickListener.this));
    }
}

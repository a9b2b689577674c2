/*
 * Fills the Alipay account form from a fetched account record. On a zero result code it stores the
 * full id card on the activity, copies the account and real name into their fields, and shows a
 * shortened id card. Errors and completion are ignored, so a failed request leaves the form as it
 * was.
 */
package app.cashout.callback;

import android.text.TextUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.AlipayInfoEntity;
import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;

import java.util.Locale;

import rx.Subscriber;

public class AlipayInfoSubscriber extends Subscriber<BaseEntity<AlipayInfoEntity>> {

    public final AlipayAccountActivity activity;

    public AlipayInfoSubscriber(AlipayAccountActivity activity) {
        super();
        this.activity = activity;
    }

    public void onNext(BaseEntity<AlipayInfoEntity> entity) {
        if (entity.code == 0) {
            String real_name = entity.data.getReal_name();
            String account = entity.data.getAccount();
            AlipayAccountActivity.setFullIdCard(activity, entity.data.getId_card());
            activity.edAccount.setText(account);
            // Puts the cursor after the last character of the account text.
            activity.edAccount.setSelection(account.length());
            activity.edRealName.setText(real_name);
            // Show the id card with its last four characters masked
            String cardInfo = AlipayAccountActivity.getFullIdCard(activity).
                    substring(0, AlipayAccountActivity.getFullIdCard(activity).length() - 4);
            // Example: a stored id card of "ABCDEFGH" gives cardInfo "ABCD" and shows "ABCD****";
            // an id shorter than four characters makes substring throw.
            activity.edIdcard.setText(String.format(Locale.US, "%s****", cardInfo));
            if (TextUtils.isEmpty(real_name) && TextUtils.isEmpty(account)) {
                TextUtils.isEmpty(AlipayAccountActivity.getFullIdCard(activity));
            }
        }
    }

    public void onCompleted() {

    }

    public void onError(Throwable e) {

    }
}

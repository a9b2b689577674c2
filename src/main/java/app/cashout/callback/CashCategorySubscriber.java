/*
 * Applies the cash-out category response to CashOutActivity. It shows the new-record marker, opens
 * the update dialog and installs the category list, each only when its field calls for it. Errors
 * and completion are ignored.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.CashCategoryEntity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;

import java.util.List;

import rx.Subscriber;

public class CashCategorySubscriber extends Subscriber<BaseEntity<CashCategoryEntity>> {

    public final CashOutActivity activity;

    public CashCategorySubscriber(CashOutActivity activity) {
        super();
        this.activity = activity;
    }

    public void onNext(BaseEntity<CashCategoryEntity> baseEntity) {
        // handleErrorCode is checked first; when it returns true, nothing else runs.
        if (activity.handleErrorCode(baseEntity)) {
            return;
        }
        if (baseEntity != null && baseEntity.code == 0 && baseEntity.data != null) {
            int flag = baseEntity.data.getCharge_order_flag();
            int updateFlag = baseEntity.data.getCash_status();
            // The marker is only ever made visible here, never hidden, so a zero flag leaves its
            // visibility as it was.
            if (flag > 0) {
                activity.imgNewTxjl.setVisibility(View.VISIBLE);
            }
            if (updateFlag == 1 && !activity.isFinishing()) {
                CashOutActivity.showUpdateDialogFor(activity);
            }
            List<CashCategoryEntity.Category> list = baseEntity.data.getCategory();
            // An absent or empty list leaves the current categories in place.
            if (list != null && list.size() > 0) {
                CashOutActivity.applyCategories(activity, list);
            }
        }
    }

    public void onCompleted() {

    }

    public void onError(Throwable e) {

    }
}

/*
 * Applies the cash-out page data to the phone fragment. A successful response fills the goods
 * grid, the manufacturer text and the balance, while an error switches the status view to empty or
 * error. Results that arrive after the fragment has left its activity are dropped.
 */
package app.ui.cashout.callback;

import android.text.TextUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.CashOutEntity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.fragment.cashout.PhoneFragment_231;

import java.util.Locale;

import rx.Subscriber;

public class PhoneDataSubscriber extends Subscriber<BaseEntity<CashOutEntity>> {

    public final PhoneFragment_231 fragment;

    public PhoneDataSubscriber(PhoneFragment_231 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseEntity<CashOutEntity> entity) {
        // Nothing is shown when the fragment is detached.
        if (fragment.attachedContext == null || !fragment.isAdded()) {
            return;
        }
        // When the activity's handleErrorCode returns true, it has already dealt with the
        // response.
        if (((CashOutActivity) fragment.getActivity()).handleErrorCode(entity)) {
            return;
        }
        // Any other code, or a null entity that handleErrorCode let through, leaves the screen
        // unchanged.
        if (entity != null && entity.code == 0) {
            fragment.cashOut = entity.data;
            if (fragment.cashOut == null) {
                fragment.mMultipleStatusView.showEmpty();
                return;
            }

            fragment.mMultipleStatusView.showContent();
            fragment.goods = fragment.cashOut.getGoods();
            if (fragment.goods != null && fragment.goods.size() > 0) {
                // A null or empty goods list leaves the grid as it was.
                fragment.setGoods(fragment.goods);
            }

            // The company text is written only when getMobile returns a non-empty value; otherwise
            // the label keeps its earlier text.
            if (!TextUtils.isEmpty(PhoneFragment_231.getMobile(fragment))) {
                String company = fragment.cashOut.getCompany();
                fragment.tvManufacturer.setText(company == null ? "" : company);
            }

            float balance = fragment.cashOut.getBalance();
            // Shows two decimals in the device locale: 12.5 becomes 12.50, or 12,50 where the
            // locale uses a comma.
            fragment.tvAccountYue.setText(String.format(Locale.getDefault(), "%.2f", balance));
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (fragment.attachedContext == null
                    || !fragment.isAdded()
                    || fragment.mMultipleStatusView.getViewStatus() == 0) {
                return;
            }

            // Calling equals on the literal also handles a null message, which falls through to
            // showError.
            if ("data empty".equals(e.getMessage())) {
                fragment.mMultipleStatusView.showEmpty();
            } else {
                fragment.mMultipleStatusView.showError();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {

    }
}

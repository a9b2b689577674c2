/*
 * Applies the cash-out page data to the traffic fragment. A successful response rewrites each
 * good's name to carry its price, then fills the grid, the manufacturer text and the balance.
 * Errors switch the status view to empty or error, as in PhoneDataSubscriber.
 */
package app.ui.cashout.callback;

import android.text.TextUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.CashOutEntity;
import com.ly.qrb.model.cashout.CashOutGoodsEntity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.fragment.cashout.TrafficFragment_231;

import java.util.Locale;

import rx.Subscriber;

public class TrafficDataSubscriber extends Subscriber<BaseEntity<CashOutEntity>> {

    public final TrafficFragment_231 fragment;

    public TrafficDataSubscriber(TrafficFragment_231 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseEntity<CashOutEntity> entity) {
        // This only checks for a missing activity. PhoneDataSubscriber also checks attachedContext
        // and isAdded() here.
        if (fragment.getActivity() == null) {
            return;
        }
        if (((CashOutActivity) fragment.getActivity()).handleErrorCode(entity)) {
            return;
        }
        if (entity != null && entity.code == 0) {
            fragment.cashOut = entity.data;
            if (fragment.cashOut == null) {
                fragment.mMultipleStatusView.showEmpty();
                return;
            }

            fragment.mMultipleStatusView.showContent();
            fragment.goods = fragment.cashOut.getGoods();

            if (fragment.goods != null && fragment.goods.size() > 0) {
                // 要变价格样式了，开始做变换
                for (CashOutGoodsEntity item : fragment.goods) {
                    float price = item.getPrice();
                    // Example: a price of 9.9 appends an HTML line break and small text containing
                    // 9.90, formatted in the device locale.
                    String priceText = "<br/><small>售价" + String.format(Locale.getDefault(), "%.2f", price) + "元</small>";
                    item.setGood_name(item.getGood_name() + priceText);
                }
                fragment.setGoods(fragment.goods);
            }

            // The company text is written only when getMobile returns a non-empty value; otherwise
            // the label keeps its earlier text.
            if (!TextUtils.isEmpty(TrafficFragment_231.getMobile(fragment))) {
                String company = fragment.cashOut.getCompany();
                fragment.tvManufacturer.setText(company == null ? "" : company);
            }

            float balance = fragment.cashOut.getBalance();
            // Shows two decimals in the device locale, for example 12.5 as 12.50.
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

            // A null message fails this test and leads to showError.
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

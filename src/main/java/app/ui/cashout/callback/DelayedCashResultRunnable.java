/*
 * Carries a cash result across the one-second delay that CashResultSubscriber posts. When it runs,
 * it passes the result to that subscriber's fragment through handleCashResult.
 */
package app.ui.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;

public class DelayedCashResultRunnable implements Runnable {

    public final CashResultSubscriber owner;
    public final BaseEntity entity;

    public DelayedCashResultRunnable(CashResultSubscriber owner, BaseEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        owner.fragment.handleCashResult(entity);
    }
}

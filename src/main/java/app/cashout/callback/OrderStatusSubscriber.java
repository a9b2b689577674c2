/*
 * Handles the reply to an order resubmission. A zero code marks the local order as status 1 with
 * the pending-review message and redraws the views. Any other code changes nothing and shows no
 * message.
 */
package app.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.cashout.OrderDetialActivity;

import app.util.ToastUtils;

import rx.Subscriber;

public class OrderStatusSubscriber extends Subscriber<BaseEntity> {

    public final OrderDetialActivity activity;

    public OrderStatusSubscriber(OrderDetialActivity activity) {
        super();
        this.activity = activity;
    }

    public void onNext(BaseEntity baseEntity) {
        if (baseEntity.code == 0) {
            activity.order.status = 1;
            activity.order.status_msg = "待审核";
            OrderDetialActivity.callRefreshViews(activity);
        }
    }

    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    /**
     * An error hides the loading dialog and shows a busy toast; after a successful reply, the
     * dialog is hidden in onCompleted instead.
     */
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        ToastUtils.showShortText(activity, "系统繁忙，请稍后再试");
    }
}

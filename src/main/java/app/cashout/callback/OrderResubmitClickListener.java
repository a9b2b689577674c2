/*
 * On a throttled click, logs an analytics event and asks the user in a CommonDialog to confirm
 * resubmitting the order. The same dialog is passed to both button listeners so that each can
 * dismiss it. Confirm goes on to OrderResubmitConfirmListener, while cancel only closes the
 * dialog.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.view.activity.cashout.OrderDetialActivity;
import com.ly.qrb.view.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;

public class OrderResubmitClickListener extends ThrottledClickListener {

    public final OrderDetialActivity activity;

    public OrderResubmitClickListener(OrderDetialActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        MobclickAgent.onEvent(OrderDetialActivity.activityFrom(activity), "dingdanxinxichongxintijiao");
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setMessage("点击确认，订单将会重新提交审核，请确保信息修改无误。")
                .setSureButton("确认", new OrderResubmitConfirmListener(OrderResubmitClickListener.this, commonDialog))
                .setCancelButton("取消", new OrderResubmitCancelListener(OrderResubmitClickListener.this, commonDialog))
                .show();
    }
}

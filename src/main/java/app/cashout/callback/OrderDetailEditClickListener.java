/*
 * Logs an analytics event, then opens the account editor that matches the order's payment type.
 * Type 2 opens WXAccountActivity and type 1 opens AlipayAccountActivity; any other type only logs
 * the event.
 */
package app.cashout.callback;

import android.content.Intent;
import android.view.View;

import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;
import com.ly.qrb.view.activity.cashout.OrderDetialActivity;
import com.ly.qrb.view.activity.cashout.WXAccountActivity;
import com.umeng.analytics.MobclickAgent;

public class OrderDetailEditClickListener implements View.OnClickListener {

    public final OrderDetialActivity activity;

    public OrderDetailEditClickListener(OrderDetialActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        MobclickAgent.onEvent(OrderDetialActivity.activityOf(activity), "dingdanxinxixiugaizhanghu");
        int payType = activity.order.pay_type;
        if (payType == 2) {
            // No extras are passed, so the editor receives nothing about this order.
            Intent intent = new Intent(activity, WXAccountActivity.class);
            activity.startActivity(intent);
        } else if (payType == 1) {
            Intent intent = new Intent(activity, AlipayAccountActivity.class);
            activity.startActivity(intent);
        }
    }
}

/*
 * Shows one cash-out order passed in by Intent and returns it, possibly changed, to the caller
 * when the user backs out. initData reads the order and its list position, refreshViews copies the
 * order's fields into the bound views, and initView hooks the edit and resubmit buttons to
 * listener objects. queryOrderStatus sends the order id to restoreCashOrder on an io thread and
 * hands the reply to an OrderStatusSubscriber on the main thread. The order and position fields
 * are the state that these steps and onBackPressed all read.
 */
package com.ly.qrb.view.activity.cashout;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.cashout.TxRecordListEntity;
import com.ly.qrb.view.activity.BaseActivity;

import app.network.ApiClient;
import app.util.ParamUtils;
import app.cashout.callback.OrderDetailEditClickListener;
import app.cashout.callback.OrderResubmitClickListener;
import app.cashout.callback.OrderStatusSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetialActivity extends BaseActivity {

    /**
     * Extra keys used both to receive the order and position here and to return them;
     * TXRecordActivity reads the result back with the same keys.
     */
    public static final String EXTRA_ORDER = "ORDER_DETIAL";
    public static final String EXTRA_POSITION = "ORDER_POSITION";

    @BindView(R.id.tv_order_name)
    public TextView tvOrderName;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderState;
    @BindView(R.id.ll_reason)
    public LinearLayout llReason;
    @BindView(R.id.tv_order_reason)
    public TextView tvOrderReason;
    @BindView(R.id.btn_update_info)
    public RelativeLayout btnUpdateInfo;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.tv_tx_create_time)
    public TextView tvTxCreateTime;
    @BindView(R.id.tv_tx_final_time)
    public TextView tvTxFinalTime;


    public TxRecordListEntity.TxRecordEntity order;
    public int position;

    /**
     * Public static entry points that let code outside this class reach the inherited activity
     * field and run the private queryOrderStatus and refreshViews.
     */
    public static Activity activityOf(OrderDetialActivity target) {
        return target.activity;
    }

    public static Activity activityFrom(OrderDetialActivity target) {
        return target.activity;
    }

    public static void callQueryOrderStatus(OrderDetialActivity target) {
        target.queryOrderStatus();
    }

    public static void callRefreshViews(OrderDetialActivity target) {
        target.refreshViews();
    }

    @Override
    public String getTitleText() {
        return "订单信息";
    }

    @Override
    public void onBackPressed() {

        // Instead of calling super, the current order and its list position go back under result
        // code 1001, which TXRecordActivity matches, together with request code 1000, to update
        // that row through its adapter.
        Intent data = new Intent();
        data.putExtra(EXTRA_POSITION, position);
        data.putExtra(EXTRA_ORDER, order);
        setResult(1001, data);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detial;
    }

    @Override
    public void initData() {
        order = getIntent().getParcelableExtra(EXTRA_ORDER);
        // Falls back to -1 when the caller passed no position, and that -1 is what onBackPressed
        // returns.
        position = getIntent().getIntExtra(EXTRA_POSITION,-1);
        refreshViews();

    }

    /**
     * Requires order to be non-null. Status 4 alone decides three things: the reason block shows,
     * submit is enabled, and the edit button also shows unless pay_type is 3. So status 4 with
     * pay_type 3 gives reason and submit but no edit, while any other status hides both blocks and
     * disables submit.
     */
    private void refreshViews() {
        tvOrderName.setText(order.event_msg);
        tvOrderState.setText(order.status_msg);
        tvOrderReason.setText(order.refuse_text);
        // A null or empty atime hides the create-time line rather than showing the label with
        // nothing after it.
        if (!TextUtils.isEmpty(order.atime)) {
            tvTxCreateTime.setVisibility(View.VISIBLE);
            tvTxCreateTime.setText(String.format("发起时间：%s", order.atime));
        } else {
            tvTxCreateTime.setVisibility(View.GONE);
        }
        tvTxFinalTime.setText(String.format("驳回时间：%s", order.mtime));
        btnUpdateInfo.setVisibility(order.status == 4 && order.pay_type != 3 ? View.VISIBLE : View.GONE);
        btnSubmit.setEnabled(order.status == 4);
        llReason.setVisibility(order.status == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        // Both listeners are given this activity, through which they can reach its public order
        // and position fields.
        btnUpdateInfo.setOnClickListener(new OrderDetailEditClickListener(this));

        btnSubmit.setOnClickListener(new OrderResubmitClickListener(this));
    }

    private void queryOrderStatus() {
        // Without an order there is no id to send, so nothing is requested and no loading dialog
        // appears.
        if (order == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("orderId", order.order_id);
        params.put("isActiveOrder", String.valueOf(order.is_active_order));

        String paramStr = ParamUtils.buildQueryString(params);
        // The loading dialog is shown before the request is subscribed, so it is already up while
        // the io thread works.
        showLoadingDialog();
        ApiClient.getInstance(this).api.restoreCashOrder(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderStatusSubscriber(this));
    }
}

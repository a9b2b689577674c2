/*
 * Drives the invite-cash screen: on start it requests cash info using the user's token, and a
 * cash-out attempt checks that info before doing anything. If the openid is empty it opens
 * WXAccountActivity, if the mobile is empty it opens BindMobileActivity, and otherwise it submits
 * an order request. Both network calls run on an IO thread and deliver results on the main thread
 * to subscriber classes. Those subscribers and the click listeners reach back through the static
 * accessors at the end, including setCashInfo, which stores the result that checkCashOut reads.
 * Returning from either setup screen with its expected result code fetches cash info again.
 */
package com.ly.qrb.view.activity.active;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.active.CashInfoEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.cashout.WXAccountActivity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;

import app.network.ApiClient;
import app.ui.active.ActiveCashRecordClickListener;
import app.ui.active.ActiveCashRuleClickListener;
import app.ui.active.ActiveCashWithdrawClickListener;
import app.ui.active.CashInfoSubscriber;
import app.ui.active.CashWithdrawSubscriber;
import app.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActiveCashActivity extends BaseActivity {
    /**
     * Request codes for the two setup screens; onActivityResult pairs each one with its own
     * expected result code.
     */
    public static final int REQUEST_BIND_MOBILE = 0x65;
    public static final int REQUEST_WX_ACCOUNT = 0xa;

    @BindView(R.id.btn_right)
    public TextView btnRight;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.rl_weixin_acount)
    public RelativeLayout rlWeixinAcount;
    @BindView(R.id.tv_weixin_acount)
    public TextView tvWeixinAcount;
    @BindView(R.id.btn_cash)
    public Button btnCash;

    /**
     * Stays null until setCashInfo stores a result, and checkCashOut returns silently while it is
     * null, so a cash-out tried before the first fetch lands does nothing.
     */
    public CashInfoEntity cashInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_cash;
    }

    @Override
    public void initData() {
        fetchCashInfo();
    }

    @Override
    public void initView() {
        // The cash button starts disabled, and nothing in this class calls setEnabled on it again.
        btnCash.setEnabled(false);
        btnCash.setOnClickListener(new ActiveCashRuleClickListener(this));
        rlWeixinAcount.setOnClickListener(new ActiveCashWithdrawClickListener(this));
        btnRight.setOnClickListener(new ActiveCashRecordClickListener(this));
    }

    @Override
    public String getTitleText() {
        return "活动提现";
    }

    /**
     * The token is sent as one "token=<value>" string argument, and a loading dialog is shown
     * before the request goes out.
     */
    private void fetchCashInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("token=")
                .append(app.getToken());
        showLoadingDialog();
        ApiClient.getInstance(this).api
                .getInviteCashInfo(sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CashInfoSubscriber(this));
    }

    private void checkCashOut() {
        if (this.cashInfo == null) {
            return;
        }
        // Openid is checked before mobile, so a user missing both is sent to the WeChat account
        // screen first and is asked for the mobile only on a later attempt, after the refetch.
        if (TextUtils.isEmpty(this.cashInfo.openid)) {
            ToastUtils.showLongText(this, "请先设置微信账户");
            Intent intent = new Intent(this, WXAccountActivity.class);
            startActivityForResult(intent, REQUEST_WX_ACCOUNT);
        } else if (TextUtils.isEmpty(this.cashInfo.mobile)) {
            ToastUtils.showShortText(this, "请先绑定手机号");
            Intent intent = new Intent(this, BindMobileActivity.class);
            startActivityForResult(intent, REQUEST_BIND_MOBILE);
        } else {
            // Only reached when both openid and mobile are non-empty; the order request carries
            // just the token.
            StringBuffer sb = new StringBuffer();
            sb.append("token=")
                    .append(app.getToken());
            showLoadingDialog();
            ApiClient.getInstance(this).api
                    .saveInviteOrder(sb.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CashWithdrawSubscriber(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two exact pairs trigger a refetch; for example, REQUEST_BIND_MOBILE coming
        // back with result 11, or any cancelled result, leaves cashInfo as it was.
        if ((requestCode == REQUEST_BIND_MOBILE && resultCode == 100)
                || (requestCode == REQUEST_WX_ACCOUNT && resultCode == 11)) {
            fetchCashInfo();
        }
    }

    // Accessors used by the listener and subscriber classes.
    public static void performCheckCashOut(ActiveCashActivity activity) {
        activity.checkCashOut();
    }

    public static CashInfoEntity getCashInfo(ActiveCashActivity activity) {
        return activity.cashInfo;
    }

    public static Activity getHostActivity(ActiveCashActivity activity) {
        return activity.activity;
    }

    /**
     * Returns the value it just stored, so a caller can assign and use it in one expression.
     */
    public static CashInfoEntity setCashInfo(ActiveCashActivity activity, CashInfoEntity cashInfo) {
        activity.cashInfo = cashInfo;
        return cashInfo;
    }

}

/*
 * Shows the user's reading income. initView reads the TYPE extra, and initData requests the read
 * report with the stored token. IncomeDetailSubscriber receives the result on the main thread. A
 * button opens the coin cost details and logs an analytics event.
 */
package com.ly.qrb.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.costdetail.CostDetailActivity;
import com.umeng.analytics.MobclickAgent;

import app.network.ApiClient;
import app.reward.callback.IncomeDetailSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadIncomeDdetailActivity extends BaseActivity {

    @BindView(R.id.tv_read_reward_desc)
    public TextView tvReadRewardDesc;

    @BindView(R.id.tv_coin)
    public TextView tvRewardCoin;

    /**
     * 具体状态视图控件，可通过该控件切换状态
     */
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView multipleStatusView;

    /**
     * Taken from the TYPE intent extra in initView.
     */
    public String type;

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.text_ydsy);
    }

    @Override
    public void initData() {
        loadRewardData();
    }

    /**
     * Opens the cost detail list filtered to coin, and records a click event.
     */
    @OnClick(R.id.btn_read_ds)
    public void rewardList() {
        Bundle bundle = new Bundle();
        bundle.putString("COST_TYPE", "coin");
        openActivityWithBundle(CostDetailActivity.class, bundle);
        MobclickAgent.onEvent(this, "yuedushouyichakanmingxi");
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("TYPE");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mult_income;
    }

    public void loadRewardData() {
        showLoadingDialog();
        String token = app.getToken();
        // Without a token, no request is sent and the dialog is closed right away.
        if (TextUtils.isEmpty(token)) {
            dismissLoadingDialog();
            return;
        }
        // The API takes the token as a ready-made token=value string.
        token = "token=" + token;
        ApiClient.getInstance(activity).api
                .getReadReport(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IncomeDetailSubscriber(this));
    }
}

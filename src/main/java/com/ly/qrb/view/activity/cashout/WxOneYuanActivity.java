/*
 * Loads a cash-out task into a single list and lets the user trigger the cash-out from it.
 * initData builds the list and calls loadData, which sends the token to getOneYuanTask and hands
 * the reply to OnYuanTaskSubscriber. The adapter reports a tap through the CashOutListener
 * callback onCashOutClick, which logs an analytics event and sends the token to
 * requestOneYuanCash. The retry listener on the status view and NoNetworkRetryTask are both given
 * this activity.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.adapter.cashout.WxOneYuanAdapter;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import app.network.ApiClient;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.cashout.callback.NoNetworkRetryTask;
import app.cashout.callback.OnYuanTaskSubscriber;
import app.cashout.callback.WxOneYuanPaySubscriber;
import app.cashout.callback.WxOneYuanRetryListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxOneYuanActivity extends BaseActivity implements WxOneYuanAdapter.CashOutListener {

    /*
     * 微信1元提现
     * */

    public static final int REQUEST_CODE = 12;

    @BindView(R.id.mRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;

    public WxOneYuanAdapter adapter;

    public final View.OnClickListener retryClickListener = new WxOneYuanRetryListener(this);

    @Override
    public String getTitleText() {
        return "微信限时1元提现";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mult_oneyuan;
    }

    @Override
    public void initData() {

        recyclerView.setLayoutManager(new RLinearLayoutManager(this));
        adapter = new WxOneYuanAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setListener(this);

        // loadData runs before showLoading, but replies are delivered on the main thread, so none
        // can be handled before initData returns and the loading view is up.
        loadData();

        mMultipleStatusView.showLoading();
    }

    @Override
    public void initView() {
        mMultipleStatusView.setOnRetryClickListener(retryClickListener);
    }





    public void loadData() {
        // With no connection a NoNetworkRetryTask runs after 2000 ms on the status view, and a
        // null token ends the call silently. The loading dialog appears only after both checks
        // pass, so an early return never opens one.
        if (!NetworkUtils.isConnected(this)) {
            mMultipleStatusView.postDelayed(new NoNetworkRetryTask(this), 2000);
            return;
        }
        if (app.getToken() == null) {
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        String paramStr = ParamUtils.buildQueryString(params);

        ApiClient.getInstance(this).api.getOneYuanTask(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnYuanTaskSubscriber(this));
    }

    @Override
    public void onCashOutClick() {
        MobclickAgent.onEvent(activity, "yiyuantixianbutton");
        // The analytics event is logged before the request, so it counts the tap whatever the
        // reply.
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        String paramStr = ParamUtils.buildQueryString(params);
        ApiClient.getInstance(this).api.requestOneYuanCash(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxOneYuanPaySubscriber(this));
    }
}

/*
 * Lists the user's cash-out records page by page on top of BaseLoadMoreActivity and keeps rows in
 * step with edits made in OrderDetialActivity. initView prepares the adapter, shows the loading
 * state and fires the first request; later pages come through loadData. Both paths go through
 * requestRecords, which sends the token and the inherited pageNo to getTxRecordList and passes the
 * reply to a TxRecordSubscriber on the main thread. onActivityResult writes a returned order back
 * into the adapter at its position.
 */
package com.ly.qrb.view.activity.cashout;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.cashout.TxRecordListEntity;
import com.ly.qrb.view.activity.BaseLoadMoreActivity;
import com.ly.qrb.view.adapter.cashout.TXRecordAdapter;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.umeng.message.inapp.InAppMessageManager;

import app.network.ApiClient;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.cashout.callback.TxRecordCloseCallback;
import app.cashout.callback.TxRecordRefreshClickListener;
import app.cashout.callback.TxRecordRetryTask;
import app.cashout.callback.TxRecordSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TXRecordActivity extends BaseLoadMoreActivity {

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;

    public TXRecordAdapter adapter;

    @Override
    public String getTitleText() {
        return "提现记录";
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_multiple_txjl;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 paired with result 1001, which OrderDetialActivity's back handling
        // sets, carries an order and position; adapter stays null until initView creates it, hence
        // the check.
        if (requestCode == 1000 && resultCode == 1001) {
            TxRecordListEntity.TxRecordEntity order = data.getParcelableExtra(OrderDetialActivity.EXTRA_ORDER);
            int position = data.getIntExtra(OrderDetialActivity.EXTRA_POSITION,-1);
            if(adapter != null){
                adapter.updateEntity(position,order);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The layout manager and adapter are set up before super.initView(), so a createAdapter
        // call made from the base class gets this adapter and not null.
        mRecyclerView.setLayoutManager(new RLinearLayoutManager(this));
        adapter = new TXRecordAdapter(this);
        super.initView();
        mMultipleStatusView.showLoading();
        //数据初始化
        this.requestRecords();

        mMultipleStatusView.setOnRetryClickListener(new TxRecordRefreshClickListener(this));

        InAppMessageManager.getInstance(activity).showCardMessage(this, "cashrecord", new TxRecordCloseCallback(this));
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void loadData() {
        this.requestRecords();
    }



    public void requestRecords() {
        // With no connection, a TxRecordRetryTask is posted on the status view to run after 2000
        // ms and this call does nothing else. Without user info or a token it returns silently,
        // sending nothing.
        if (!NetworkUtils.isConnected(this)) {
            mMultipleStatusView.postDelayed(new TxRecordRetryTask(this), 2000);
            return;
        }
        if (app.getUserInfo() == null || app.getUserInfo().getToken() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("page", String.valueOf(pageNo));
        String paramStr = ParamUtils.buildQueryString(params);
        ApiClient.getInstance(this).api.getTxRecordList(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TxRecordSubscriber(this));
    }
}

/*
 * Shows one paged list of reward log entries, filtered by a source type passed in through
 * newInstance. initView reads that type, creates the CostDetailAdapter and layout manager, then
 * lets the base class wrap the adapter and attach the scroll listener. initData asks for the first
 * page with isRefresh false and loadData asks again with isRefresh true. Both go through
 * requestCostDetails, which sends token, type and the current page to getRewardLog on an IO thread
 * and hands the reply to RewardLogSubscriber on the main thread.
 */
package com.ly.qrb.view.fragment.costdetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.adapter.CostDetailAdapter;
import com.ly.qrb.widget.RLinearLayoutManager;

import app.network.ApiClient;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.costdetail.listener.NoNetworkTask;
import app.costdetail.listener.RewardLogSubscriber;
import app.costdetail.listener.RefreshClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CostDetailFragment extends BaseLoadMoreFragment {

    public static final String ARG_SOURCE_TYPE = "SOURCE_TYPE";

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;

    public String sourceType;
    public CostDetailAdapter adapter;

    public static CostDetailFragment newInstance(String sourceType) {
        CostDetailFragment fragment = new CostDetailFragment();
        // The type goes into the arguments, which initView reads back.
        Bundle args = new Bundle();
        args.putString(ARG_SOURCE_TYPE, sourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiplecostlog;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns null if called before initView has assigned adapter.
        return adapter;
    }

    @Override
    public void initData() {
        requestCostDetails(false);
    }

    @Override
    public void loadData() {
        requestCostDetails(true);
    }

    public void requestCostDetails(boolean isRefresh) {
        // Marks a request as in flight; it is cleared again right away only on the offline path
        // below.
        isLoading = true;
        if (!NetworkUtils.isConnected(context)) {
            // When offline, no request is sent and NoNetworkTask runs on the status view after
            // 1000 ms.
            mMultipleStatusView.postDelayed(new NoNetworkTask(this), 1000L);
            isLoading = false;
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("type", sourceType);
        // Sends the page field as it stands; this method never advances it.
        params.put("page", String.valueOf(page));
        String paramStr = ParamUtils.buildQueryString(params);
        ApiClient.getInstance(activity).api
                .getRewardLog(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardLogSubscriber(this, isRefresh));
    }

    @Override
    public void bindListeners() {
        // The retry button on the error view runs retryListener.
        mMultipleStatusView.setOnRetryClickListener(retryListener); // 当出错时点击重新加载的事件
    }

    /**
     * 出现错误视图，用户点击"重新加载"触发的事件
     */
    public final View.OnClickListener retryListener = new RefreshClickListener(this);

    @Override
    public void initView() {
        // Throws a NullPointerException if the fragment was not built through newInstance and has
        // no arguments.
        sourceType = getArguments().getString(ARG_SOURCE_TYPE);

        adapter = new CostDetailAdapter(context);

        mRecyclerView.setLayoutManager(new RLinearLayoutManager(activity));

        // Must come last: the base initView calls createAdapter, which needs adapter to be set.
        super.initView();
    }
}

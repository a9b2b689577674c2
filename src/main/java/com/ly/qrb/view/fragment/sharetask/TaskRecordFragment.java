/*
 * Shows the share task log as a paged list on top of LazyBaseLoadMoreFragment. That base class
 * supplies currentPage, the recycler view, load-more handling and the createAdapter hook. loadPage
 * requests the current page with the token, and TaskRecordObserver handles the reply on the main
 * thread. Becoming visible, pull-to-refresh and retry all route back to loading, with visibility
 * resetting to page 1. The layout is the same one the share task fragment uses.
 */
package com.ly.qrb.view.fragment.sharetask;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.adapter.sharetask.TaskRecordAdapter;
import com.ly.qrb.view.fragment.LazyBaseLoadMoreFragment;
import com.ly.qrb.widget.RLinearLayoutManager;

import app.network.ApiClient;
import app.ui.sharetask.TaskRecordClickListener;
import app.ui.sharetask.TaskRecordObserver;
import app.ui.sharetask.TaskRecordRefreshListener;
import app.util.ParamUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskRecordFragment extends LazyBaseLoadMoreFragment {
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView multipleStatusView;

    public TaskRecordAdapter taskRecordAdapter;

    @Override
    public void bindListeners() {

    }

    public static TaskRecordFragment newInstance() {

        Bundle args = new Bundle();
        TaskRecordFragment fragment = new TaskRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * taskRecordAdapter is null until initData creates it, and initData does so before calling
     * super.initData().
     */
    @Override
    public RecyclerView.Adapter createAdapter() {
        return taskRecordAdapter;
    }

    @Override
    public void loadMore() {
        // Requests whatever page currentPage holds; this class does not advance it.
        loadPage();
    }

    public void loadPage() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", app.getToken());
        // Sent as a decimal string, so page 1 goes out as "1".
        parmas.put("page", String.valueOf(currentPage));
        ApiClient.getInstance(getContext()).api.getShareTaskLog(ParamUtils.buildQueryString(parmas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskRecordObserver(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips the load when the hint arrives before the views are bound. When
        // visible, the list restarts from page 1 with the spinner shown.
        if (isVisibleToUser && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            currentPage = 1;
            loadPage();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        multipleStatusView.showContent();
        // mRecyclerView is inherited and bound by the superclass binding.
        mRecyclerView.setLayoutManager(new RLinearLayoutManager(activity));
        taskRecordAdapter = new TaskRecordAdapter();
        // Must follow the adapter creation above, since createAdapter returns the field that was
        // just set.
        super.initData();
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FA6B24"));
        // Pull-to-refresh and the status view's retry are handled by helper listeners that receive
        // this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(new TaskRecordRefreshListener(this));
        multipleStatusView.setOnRetryClickListener(new TaskRecordClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_task;
    }
}

/*
 * Adds an endless-scrolling RecyclerView list to the base screen. initView wraps the adapter from
 * createAdapter in a LoadMoreAdapter and attaches a scroll listener built around this activity.
 * Subclasses implement loadData and track paging through pageNo and pageSize. clickListener is a
 * retry listener, also built around this activity.
 */
package com.ly.qrb.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.widget.loadrecycleview.EndlessRecyclerOnScrollListener;

import app.reward.callback.LoadMoreRetryClickListener;
import app.reward.callback.LoadMoreScrollListener;
import app.reward.loadmore.LoadMoreAdapter;

abstract public class BaseLoadMoreActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;


    /**
     * Paging counters both start at 1.
     */
    public int pageNo = 1;
    public int pageSize = 1;

    abstract public void loadData();

    abstract public RecyclerView.Adapter createAdapter();

    public View.OnClickListener clickListener = new LoadMoreRetryClickListener(this);


    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public EndlessRecyclerOnScrollListener scrollListener = new LoadMoreScrollListener(this);


    @Override
    public void initView() {
        // mRecyclerView is already bound here, because BaseActivity.onCreate binds views before
        // calling initView.
        LoadMoreAdapter mLoadMoreAdapter = new LoadMoreAdapter(createAdapter());
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mRecyclerView.addOnScrollListener(scrollListener);
    }


}

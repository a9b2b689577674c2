/*
 * Base fragment that puts off its setup until its view exists and the page is visible to the user.
 * It then wraps the subclass adapter in a LoadMoreAdapter so that scrolling to the end can trigger
 * loadMore. onCreateView and setUserVisibleHint each raise one flag and call lazyLoad, which runs
 * initData, bindListeners and initView once both flags are set. The inflated view is held weakly
 * and returned again on later onCreateView calls instead of being reinflated.
 */
package com.ly.qrb.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.widget.loadrecycleview.EndlessRecyclerOnScrollListener;

import app.reward.loadmore.LoadMoreAdapter;
import app.ui.callback.LoadMoreClickListener;
import app.ui.callback.LoadMoreScrollListener;

import java.lang.ref.WeakReference;

/**
 * Describe:  BaseFragment懒加载，上拉加载
 */

public abstract class LazyBaseLoadMoreFragment extends BaseFragment {

    /**
     * lazyLoad clears both flags together after setup, so a later visibility change on its own
     * does not run setup again.
     */
    public boolean visibleToUser = false;
    public boolean viewCreated = false;
    public Context attachedContext;
    public int currentPage = 1;
    public int pageStart = 1;
    public WeakReference<View> viewRef;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public LoadMoreAdapter adapter;

    /**
     * 取数据适配器
     */
    public abstract RecyclerView.Adapter createAdapter();

    /**
     * 上拉加载
     */
    public abstract void loadMore();

    /**
     * Setup order matters: initData creates the adapter and attaches it to mRecyclerView before
     * the listeners and views are initialised.
     */
    public void lazyLoad() {
        if (viewCreated && visibleToUser) {
            initData();
            bindListeners();
            initView();
            viewCreated = false;
            visibleToUser = false;
        }
    }

    @Override
    public void launchActivity(Class<?> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        startActivity(intent);
    }

    public void dispatchClick(View v) {
        if (null == adapter) {
            return;
        }

        adapter.handleClick(v);
    }

    /**
     * The click and scroll listeners receive this fragment; dispatchClick forwards clicks to the
     * adapter and does nothing until initData has created it.
     */
    public View.OnClickListener clickListener = new LoadMoreClickListener(this);

    public EndlessRecyclerOnScrollListener scrollListener = new LoadMoreScrollListener(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
        this.activity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the earlier view can still be reached, it is detached from its old parent so the
        // container can add it again; this path does no rebinding and no lazy load.
        if (viewRef != null && viewRef.get() != null) {
            ViewGroup parent = (ViewGroup) viewRef.get().getParent();
            if (parent != null) {
                parent.removeView(viewRef.get());
            }
        } else {
            View view = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, view);
            viewRef = new WeakReference<>(view);
            viewCreated = true;
            lazyLoad();
        }
        return viewRef.get();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            lazyLoad();

        }
    }

    @Override
    public void initData() {
        adapter = new LoadMoreAdapter(createAdapter());
        //上拉加载
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void launchActivityWithBundle(Class<?> activityClass, Bundle mBundle) {
        Intent intent = new Intent(activity, activityClass);
        if (null != mBundle) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {

    }
}

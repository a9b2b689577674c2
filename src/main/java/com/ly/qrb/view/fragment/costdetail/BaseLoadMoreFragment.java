/*
 * Base for fragments that show a RecyclerView list and load more rows as the user scrolls.
 * initView wraps the adapter returned by createAdapter in a LoadMoreAdapter, installs it on the
 * bound RecyclerView and attaches scrollListener. The click and scroll listeners get this
 * fragment, so they can read the shared page, initialPage and isLoading fields and call
 * onListScrolled or loadData. Subclasses must have their adapter ready before this initView runs.
 */
package com.ly.qrb.view.fragment.costdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.BaseFragment;
import com.ly.qrb.widget.loadrecycleview.EndlessRecyclerOnScrollListener;

import app.costdetail.listener.LoadMoreClickListener;
import app.costdetail.listener.LoadMoreScrollListener;
import app.reward.loadmore.LoadMoreAdapter;

public abstract class BaseLoadMoreFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Both counters start at 1; this class never changes them.
     */
    public int page = 1, initialPage = 1;

    public boolean isLoading;

    public LoadMoreAdapter loadMoreAdapter;

    public void onAdapterClick(View view) {
        // loadMoreAdapter stays null until initView runs, so clicks that come earlier are ignored.
        if (loadMoreAdapter == null) return;

        loadMoreAdapter.handleClick(view);
    }

    /**
     * Built in a field initializer, so the listener receives this fragment before its constructor
     * body and initView have run.
     */
    public View.OnClickListener loadMoreClickListener = new LoadMoreClickListener(this);

    public EndlessRecyclerOnScrollListener scrollListener = new LoadMoreScrollListener(this);

    /**
     * 子Fragment 可以重写此以实现各自业务逻辑
     */
    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void initView() {
        // createAdapter is called here, so a subclass that builds its adapter in its own initView
        // must do so before calling super.initView.
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(createAdapter());

        mRecyclerView.setAdapter(this.loadMoreAdapter = loadMoreAdapter);
        // Without this listener, scrolling never reaches loadData.
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * 子类重新此方法，实现各自的RecyclerView.Adapter
     *
     * @return RecyclerView.Adapter
     */
    public abstract RecyclerView.Adapter createAdapter();

    /**
     * 子类重写此方法以实现上拉加载事件
     */
    public abstract void loadData();
}

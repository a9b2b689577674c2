/*
 * Binds the channel news fragment's status view, pull-to-refresh container, refresh label and
 * default list from its layout, on top of the recycler view that the parent binding sets; unbind
 * clears these four fields and then hands off to the parent.
 */
package com.ly.qrb.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.widget.refreshRecycleview.PullToRefreshView;

public class ChannelNewsFragment_ViewBinding extends LazyBaseLoadMoreFragment_ViewBinding {
    public ChannelNewsFragment target;

    @UiThread
    public ChannelNewsFragment_ViewBinding(ChannelNewsFragment target, View source) {
        // The parent constructor runs first, so mRecyclerView is bound before the lookups below; a
        // missing required view throws there.
        super(target, source);
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshView, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.tvNewsRefresh = Utils.findRequiredViewAsType(source, R.id.tv_news_refresh, "field 'tvNewsRefresh'", TextView.class);
        target.llDefaultList = Utils.findRequiredViewAsType(source, R.id.ll_default_list, "field 'llDefaultList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChannelNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.mPullToRefreshView = null;
        target.tvNewsRefresh = null;
        target.llDefaultList = null;

        // This runs after this class clears its own target because the parent keeps a separate
        // reference and makes its own already-cleared check.
        super.unbind();
    }
}

/*
 * Binds the three view fields of ChannelVideoFragment from the inflated layout on construction,
 * and clears them again in unbind. The parent binding handles the fields that
 * LazyBaseLoadMoreFragment declares, so super is called in both places.
 */
package com.ly.qrb.view.fragment.video;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.fragment.LazyBaseLoadMoreFragment_ViewBinding;
import com.ly.qrb.widget.refreshRecycleview.PullToRefreshView;

public class ChannelVideoFragment_ViewBinding extends LazyBaseLoadMoreFragment_ViewBinding {
    public ChannelVideoFragment target;

    @UiThread
    public ChannelVideoFragment_ViewBinding(final ChannelVideoFragment target, View view) {
        super(target, view);
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type.
        target.multipleStatusView = Utils.findRequiredViewAsType(view, R.id.main_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
        target.mPullToRefreshView = Utils.findRequiredViewAsType(view, R.id.mPullToRefreshView, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.tvNewsRefresh = Utils.findRequiredViewAsType(view, R.id.tv_news_refresh, "field 'tvNewsRefresh'", TextView.class);

    }

    @Override
    public void unbind() {
        ChannelVideoFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.mPullToRefreshView = null;
        target.tvNewsRefresh = null;

        // The fields of the subclass are cleared first, then the parent clears its own.
        super.unbind();
    }
}

/*
 * Binds SmallVideoListFragment's view fields to their layout ids in the constructor, after the
 * superclass binds its own. unbind clears the same seven fields before calling the superclass.
 */
package com.ly.qrb.view.fragment.smallvideo;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.LazyBaseLoadMoreFragment_ViewBinding;

public class SmallVideoListFragment_ViewBinding extends LazyBaseLoadMoreFragment_ViewBinding {
  public SmallVideoListFragment target;

  @UiThread
  public SmallVideoListFragment_ViewBinding(SmallVideoListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: findRequiredView fails at binding if the id is missing from the
    // layout.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshView, "field 'mPullToRefreshView'", SwipeRefreshLayout.class);
    target.emptySmallVideo = Utils.findRequiredView(source, R.id.empty_small_video, "field 'emptySmallVideo'");
    target.loadingSmallVideo = Utils.findRequiredView(source, R.id.loading_small_video, "field 'loadingSmallVideo'");
    target.noNetworkSmallVideo = Utils.findRequiredView(source, R.id.no_network_small_video, "field 'noNetworkSmallVideo'");
    target.errorSmallVideo = Utils.findRequiredView(source, R.id.error_small_video, "field 'errorSmallVideo'");
    target.tvRefreshHint = Utils.findRequiredViewAsType(source, R.id.tv_refresh_hint, "field 'tvRefreshHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SmallVideoListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.statusBar = null;
    target.mPullToRefreshView = null;
    target.emptySmallVideo = null;
    target.loadingSmallVideo = null;
    target.noNetworkSmallVideo = null;
    target.errorSmallVideo = null;
    target.tvRefreshHint = null;

    super.unbind();
  }
}

/*
 * Finds the two views NewsChannelActivity uses, assigns them to its public fields, and clears them
 * again on unbind.
 */
package com.ly.qrb.view.activity.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class NewsChannelActivity_ViewBinding implements Unbinder {
  public NewsChannelActivity target;

  @UiThread
  public NewsChannelActivity_ViewBinding(NewsChannelActivity target) {
    // When no root view is given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsChannelActivity_ViewBinding(NewsChannelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the quoted field in the message.
    target.imItemBack = Utils.findRequiredViewAsType(source, R.id.im_item_back, "field 'imItemBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsChannelActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imItemBack = null;
    target.mRecyclerView = null;
  }
}

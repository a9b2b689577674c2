/*
 * Butter Knife binding for VideoManageChannelActivity: the constructor locates both video grids,
 * the tip text and the back image by id and assigns them to the activity's fields, while unbind
 * clears those fields and drops the activity reference.
 */
package com.ly.qrb.view.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.manager.ChannelGridView;
import com.ly.qrb.widget.manager.DragGridView;

public class VideoManageChannelActivity_ViewBinding implements Unbinder {
  public VideoManageChannelActivity target;

  @UiThread
  public VideoManageChannelActivity_ViewBinding(VideoManageChannelActivity target) {
    // The window's decor view serves as the search root, so the activity's layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoManageChannelActivity_ViewBinding(VideoManageChannelActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the quoted field.
    target.mOtherGv = Utils.findRequiredViewAsType(source, R.id.other_video_GridView,
        "field 'mOtherGv'", ChannelGridView.class);
    target.mUserGv = Utils.findRequiredViewAsType(source, R.id.user_video_GridView,
        "field 'mUserGv'", DragGridView.class);
    target.tvOperationTip = Utils.findRequiredViewAsType(source, R.id.tv_operation_tip,
        "field 'tvOperationTip'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.im_item_back, "field 'btnBack'",
        ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoManageChannelActivity target = this.target;
    // Once target has been nulled, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtherGv = null;
    target.mUserGv = null;
    target.tvOperationTip = null;
    target.btnBack = null;
  }
}

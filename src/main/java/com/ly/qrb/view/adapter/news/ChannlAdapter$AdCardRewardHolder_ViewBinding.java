/*
 * Stores the picture, title and button of a reward ad card row in an AdCardRewardHolder, using the
 * same ids as the jump card layout. Each lookup is required and throws if the view is absent or
 * mistyped. unbind drops the holder reference and nulls its three fields.
 */
package com.ly.qrb.view.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ChannlAdapter$AdCardRewardHolder_ViewBinding implements Unbinder {
  public ChannlAdapter.AdCardRewardHolder target;

  @UiThread
  public ChannlAdapter$AdCardRewardHolder_ViewBinding(ChannlAdapter.AdCardRewardHolder target,
      View source) {
    this.target = target;

    target.imgAdcardPic = Utils.findRequiredViewAsType(source, R.id.img_adcard_pic, "field 'imgAdcardPic'", ImageView.class);
    target.tvAdcardTitle = Utils.findRequiredViewAsType(source, R.id.tv_adcard_title, "field 'tvAdcardTitle'", TextView.class);
    target.btnAdcardGo = Utils.findRequiredViewAsType(source, R.id.btn_adcard_go, "field 'btnAdcardGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannlAdapter.AdCardRewardHolder target = this.target;
    // A binding can be released only once; a repeated unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdcardPic = null;
    target.tvAdcardTitle = null;
    target.btnAdcardGo = null;
  }
}

/*
 * Binds four views of the activity's layout to its fields, and later clears them. The one-argument
 * constructor uses the window's decor view as the root to search. The two-argument constructor
 * looks up each id under that root and casts it to the field's type. unbind nulls the fields, and
 * it works only once per binding object.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ChoujiangBigImgAdActivity_ViewBinding implements Unbinder {
  public ChoujiangBigImgAdActivity target;

  @UiThread
  public ChoujiangBigImgAdActivity_ViewBinding(ChoujiangBigImgAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoujiangBigImgAdActivity_ViewBinding(ChoujiangBigImgAdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source. The quoted text names the
    // field in that failure message.
    target.imgBigPic = Utils.findRequiredViewAsType(source, R.id.img_big_pic, "field 'imgBigPic'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDes'", TextView.class);
    target.btnClick = Utils.findRequiredViewAsType(source, R.id.btn_click, "field 'btnClick'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoujiangBigImgAdActivity target = this.target;
    // Clearing target first means a second unbind call lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBigPic = null;
    target.tvTime = null;
    target.tvDes = null;
    target.btnClick = null;
  }
}

/*
 * Binds a three-picture native ad row: the parent TodayAd binding first fills title, description,
 * creative button and red-packet hint, then the three image views are added. unbind nulls the
 * images and hands over to the parent for the rest, so the parent call must stay last.
 */
package com.ly.qrb.view.adapter.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ChannlAdapter$ThreeAdViewHolder_ViewBinding extends ChannlAdapter$TodayAdViewHolder_ViewBinding {
  public ChannlAdapter.ThreeAdViewHolder target;

  @UiThread
  public ChannlAdapter$ThreeAdViewHolder_ViewBinding(ChannlAdapter.ThreeAdViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // These three views receive the ad's pictures or the placeholder drawable in onBindViewHolder.
    target.imgTopnewsImg1 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img1, "field 'imgTopnewsImg1'", ImageView.class);
    target.imgTopnewsImg2 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img2, "field 'imgTopnewsImg2'", ImageView.class);
    target.imgTopnewsImg3 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img3, "field 'imgTopnewsImg3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannlAdapter.ThreeAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopnewsImg1 = null;
    target.imgTopnewsImg2 = null;
    target.imgTopnewsImg3 = null;

    super.unbind();
  }
}

/*
 * Wires the seven views of the three-image ad row into its holder: the creative button, title,
 * description, reward hint and three image slots. The constructor resolves each view by id under
 * the row root and throws if any is absent or has another type, so the ad layout must keep all
 * seven ids. unbind is valid only once; it drops the holder reference and nulls every field.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class NewsDetialAdapter$ThreeAdViewHolder_ViewBinding implements Unbinder {
  public NewsDetialAdapter.ThreeAdViewHolder target;

  @UiThread
  public NewsDetialAdapter$ThreeAdViewHolder_ViewBinding(
      NewsDetialAdapter.ThreeAdViewHolder target, View source) {
    this.target = target;

    // mCreativeButton is typed as TextView, so any TextView subclass, such as a Button, may sit
    // under this id in the layout.
    target.mCreativeButton = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'mCreativeButton'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'mDescription'", TextView.class);
    target.tvRedPacketHint = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_hint, "field 'tvRedPacketHint'", TextView.class);
    target.imgTopnewsImg1 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img1, "field 'imgTopnewsImg1'", ImageView.class);
    target.imgTopnewsImg2 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img2, "field 'imgTopnewsImg2'", ImageView.class);
    target.imgTopnewsImg3 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img3, "field 'imgTopnewsImg3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetialAdapter.ThreeAdViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this, a second unbind sees the null target and throws.
    this.target = null;

    target.mCreativeButton = null;
    target.mTitle = null;
    target.mDescription = null;
    target.tvRedPacketHint = null;
    target.imgTopnewsImg1 = null;
    target.imgTopnewsImg2 = null;
    target.imgTopnewsImg3 = null;
  }
}

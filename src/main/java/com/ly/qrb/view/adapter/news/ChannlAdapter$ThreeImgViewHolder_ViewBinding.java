/*
 * Stores the title, three cover images, time-and-source line and double-reward badge of a
 * multi-picture news row in a ThreeImgViewHolder, and clears all six on unbind. Each lookup is
 * required and throws when an id is missing or the view type differs, so the layout must provide
 * every one of them.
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
import com.ly.qrb.widget.LetterSpacingTextView;

public class ChannlAdapter$ThreeImgViewHolder_ViewBinding implements Unbinder {
  public ChannlAdapter.ThreeImgViewHolder target;

  @UiThread
  public ChannlAdapter$ThreeImgViewHolder_ViewBinding(ChannlAdapter.ThreeImgViewHolder target,
      View source) {
    this.target = target;

    // Bound as LetterSpacingTextView because the adapter adjusts its letter spacing.
    target.tvTopnewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_topnews_title, "field 'tvTopnewsTitle'", LetterSpacingTextView.class);
    // The image ids match those of the three-picture ad layout, so both holder types read the same
    // names.
    target.imgTopnewsImg1 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img1, "field 'imgTopnewsImg1'", ImageView.class);
    target.imgTopnewsImg2 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img2, "field 'imgTopnewsImg2'", ImageView.class);
    target.imgTopnewsImg3 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img3, "field 'imgTopnewsImg3'", ImageView.class);
    target.tvTopnewsTimeandsource = Utils.findRequiredViewAsType(source, R.id.tv_topnews_timeandsource, "field 'tvTopnewsTimeandsource'", TextView.class);
    // Shown only when the item is marked for double reward and the daily allowance remains.
    target.tv_double_reward_flag = Utils.findRequiredViewAsType(source, R.id.tv_double_reward_flag, "field 'tv_double_reward_flag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannlAdapter.ThreeImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopnewsTitle = null;
    target.imgTopnewsImg1 = null;
    target.imgTopnewsImg2 = null;
    target.imgTopnewsImg3 = null;
    target.tvTopnewsTimeandsource = null;
    target.tv_double_reward_flag = null;
  }
}

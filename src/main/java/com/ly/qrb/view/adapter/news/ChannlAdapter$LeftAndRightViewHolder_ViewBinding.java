/*
 * Fills a left-and-right news holder with its cover image, title, time-and-source line and
 * double-reward badge when the row is created, and nulls them on unbind. The adapter writes into
 * all four on every bind, so each lookup is required and throws if the layout lacks the id or
 * holds a different view type.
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
import com.ly.qrb.widget.LetterSpacingEllipsisTextView;

public class ChannlAdapter$LeftAndRightViewHolder_ViewBinding implements Unbinder {
  public ChannlAdapter.LeftAndRightViewHolder target;

  @UiThread
  public ChannlAdapter$LeftAndRightViewHolder_ViewBinding(ChannlAdapter.LeftAndRightViewHolder target,
      View source) {
    this.target = target;

    target.imgLeftnewsPic = Utils.findRequiredViewAsType(source, R.id.img_leftnews_pic, "field 'imgLeftnewsPic'", ImageView.class);
    // The title must be a LetterSpacingEllipsisTextView because onBindViewHolder calls setSpacing
    // on it.
    target.tvLeftnewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_leftnews_title, "field 'tvLeftnewsTitle'", LetterSpacingEllipsisTextView.class);
    target.tvLeftnewsTimeandsource = Utils.findRequiredViewAsType(source, R.id.tv_leftnews_timeandsource, "field 'tvLeftnewsTimeandsource'", TextView.class);
    // The badge's visibility is switched per item from the double-reward mark.
    target.tv_double_reward_flag = Utils.findRequiredViewAsType(source, R.id.tv_double_reward_flag, "field 'tv_double_reward_flag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannlAdapter.LeftAndRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeftnewsPic = null;
    target.tvLeftnewsTitle = null;
    target.tvLeftnewsTimeandsource = null;
    target.tv_double_reward_flag = null;
  }
}

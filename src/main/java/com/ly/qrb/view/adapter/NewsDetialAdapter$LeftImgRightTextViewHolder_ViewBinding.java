/*
 * Binds the three views of a left-image news row into its holder and later releases them. The
 * constructor finds each view by id under the given root and stores it in the matching holder
 * field. unbind may run at most once: it forgets the holder before nulling the fields, so a second
 * call throws.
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
import com.ly.qrb.widget.LetterSpacingEllipsisTextView;

public class NewsDetialAdapter$LeftImgRightTextViewHolder_ViewBinding implements Unbinder {
  public NewsDetialAdapter.LeftImgRightTextViewHolder target;

  @UiThread
  public NewsDetialAdapter$LeftImgRightTextViewHolder_ViewBinding(
      NewsDetialAdapter.LeftImgRightTextViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field text names the field in that error.
    target.ivNewsPic = Utils.findRequiredViewAsType(source, R.id.img_leftnews_pic, "field 'ivNewsPic'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_leftnews_title, "field 'tvNewsTitle'", LetterSpacingEllipsisTextView.class);
    target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_leftnews_timeandsource, "field 'tvNewsSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetialAdapter.LeftImgRightTextViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivNewsPic = null;
    target.tvNewsTitle = null;
    target.tvNewsSource = null;
  }
}

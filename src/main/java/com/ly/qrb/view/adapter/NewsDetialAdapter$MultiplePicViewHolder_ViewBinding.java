/*
 * Attaches the three cover images, the title and the source line of a multi-picture news row to
 * its holder, and detaches them on unbind. The only state is the holder kept in target. The
 * constructor sets it and fills the five fields, and unbind clears it before nulling those same
 * fields.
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
import com.ly.qrb.widget.LetterSpacingTextView;

public class NewsDetialAdapter$MultiplePicViewHolder_ViewBinding implements Unbinder {
  public NewsDetialAdapter.MultiplePicViewHolder target;

  @UiThread
  public NewsDetialAdapter$MultiplePicViewHolder_ViewBinding(
      NewsDetialAdapter.MultiplePicViewHolder target, View source) {
    this.target = target;

    // The title lookup requires a LetterSpacingTextView here, unlike the ellipsizing type of the
    // left-image row, or the type check fails.
    target.ivNewsPic1 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img1, "field 'ivNewsPic1'", ImageView.class);
    target.ivNewsPic2 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img2, "field 'ivNewsPic2'", ImageView.class);
    target.ivNewsPic3 = Utils.findRequiredViewAsType(source, R.id.img_topnews_img3, "field 'ivNewsPic3'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_topnews_title, "field 'tvNewsTitle'", LetterSpacingTextView.class);
    target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_topnews_timeandsource, "field 'tvNewsSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetialAdapter.MultiplePicViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any later unbind finds null and throws IllegalStateException
    // instead of clearing the fields again.
    this.target = null;

    target.ivNewsPic1 = null;
    target.ivNewsPic2 = null;
    target.ivNewsPic3 = null;
    target.tvNewsTitle = null;
    target.tvNewsSource = null;
  }
}

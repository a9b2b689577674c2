/*
 * Looks up the title and source text views of an image-less news row and stores them in its
 * holder. unbind reverses this once: it nulls both fields and forgets the holder, so a repeat call
 * throws.
 */
package com.ly.qrb.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.LetterSpacingTextView;

public class NewsDetialAdapter$NoImageViewHolder_ViewBinding implements Unbinder {
  public NewsDetialAdapter.NoImageViewHolder target;

  @UiThread
  public NewsDetialAdapter$NoImageViewHolder_ViewBinding(NewsDetialAdapter.NoImageViewHolder target,
      View source) {
    this.target = target;

    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", LetterSpacingTextView.class);
    // The source line uses the same tv_topnews_timeandsource id as the multi-picture row, so each
    // of those layouts must hold a TextView under it.
    target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_topnews_timeandsource, "field 'tvNewsSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetialAdapter.NoImageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvNewsTitle = null;
    target.tvNewsSource = null;
  }
}

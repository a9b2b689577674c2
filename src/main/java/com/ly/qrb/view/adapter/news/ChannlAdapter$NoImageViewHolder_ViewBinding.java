/*
 * Binds the title, source line and double-reward badge of a text-only news row into a
 * NoImageViewHolder, and releases them on unbind. All three lookups are required, so a layout
 * change that drops one makes holder creation throw.
 */
package com.ly.qrb.view.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.LetterSpacingTextView;

public class ChannlAdapter$NoImageViewHolder_ViewBinding implements Unbinder {
  public ChannlAdapter.NoImageViewHolder target;

  @UiThread
  public ChannlAdapter$NoImageViewHolder_ViewBinding(ChannlAdapter.NoImageViewHolder target,
      View source) {
    this.target = target;

    // Typed as LetterSpacingTextView since the adapter sets letter spacing on the title.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", LetterSpacingTextView.class);
    // The field named for the source is bound to the tv_topnews_timeandsource id, which the
    // three-image row also uses.
    target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_topnews_timeandsource, "field 'tvNewsSource'", TextView.class);
    target.tv_double_reward_flag = Utils.findRequiredViewAsType(source, R.id.tv_double_reward_flag, "field 'tv_double_reward_flag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannlAdapter.NoImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsTitle = null;
    target.tvNewsSource = null;
    target.tv_double_reward_flag = null;
  }
}

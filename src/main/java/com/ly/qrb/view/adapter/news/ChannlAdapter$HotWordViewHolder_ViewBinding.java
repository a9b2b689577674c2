/*
 * Attaches the hot-word row's "more" button and its table to a HotWordViewHolder when the holder
 * is created, and clears them on unbind. The adapter later fills that table with rows of words, so
 * the table must exist in the layout or the lookup throws.
 */
package com.ly.qrb.view.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ChannlAdapter$HotWordViewHolder_ViewBinding implements Unbinder {
  public ChannlAdapter.HotWordViewHolder target;

  @UiThread
  public ChannlAdapter$HotWordViewHolder_ViewBinding(ChannlAdapter.HotWordViewHolder target,
      View source) {
    this.target = target;

    target.btnHotMore = Utils.findRequiredViewAsType(source, R.id.btn_hot_more, "field 'btnHotMore'", TextView.class);
    target.tlHotWord = Utils.findRequiredViewAsType(source, R.id.tl_hot_word, "field 'tlHotWord'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannlAdapter.HotWordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    target.btnHotMore = null;
    target.tlHotWord = null;
  }
}

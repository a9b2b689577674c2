/*
 * ButterKnife view binding for CalendarAdapter.CalenderViewHolder: the constructor fills the
 * holder's three view fields from the item view by id, and unbind clears them again.
 * findRequiredViewAsType throws when an id is missing from the layout or the view has a different
 * type.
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

public class CalendarAdapter$CalenderViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.CalenderViewHolder target;

  @UiThread
  public CalendarAdapter$CalenderViewHolder_ViewBinding(CalendarAdapter.CalenderViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDateIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_icon, "field 'ivDateIcon'", ImageView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.CalenderViewHolder target = this.target;
    // unbind may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivDateIcon = null;
    target.tvWeek = null;
  }
}

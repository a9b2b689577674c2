/*
 * Binds this screen's three views on top of the bindings of the base load-more activity, and
 * clears them in the opposite order. The superclass constructor runs first, so the base views are
 * in place before these lookups. unbind nulls this class's fields and only then hands over to the
 * base unbind.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseLoadMoreActivity_ViewBinding;

public class ShouTuActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  public ShouTuActivity target;

  @UiThread
  public ShouTuActivity_ViewBinding(ShouTuActivity target) {
    // By default the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouTuActivity_ViewBinding(ShouTuActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type fails here with an error that names the field in
    // its description.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'imgRight'", ImageView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
    target.btnReceiveReward = Utils.findRequiredViewAsType(source, R.id.btn_receive_reward, "field 'btnReceiveReward'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouTuActivity target = this.target;
    // A second unbind fails here, before any field is touched or the base unbind is called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.multipleStatusView = null;
    target.btnReceiveReward = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}

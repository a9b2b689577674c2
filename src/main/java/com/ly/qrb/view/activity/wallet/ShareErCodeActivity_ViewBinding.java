/*
 * Links the activity's annotated view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor searches any given root view. A required view that is missing or of the wrong type
 * stops the binding with an error.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareErCodeActivity_ViewBinding implements Unbinder {
  public ShareErCodeActivity target;

  @UiThread
  public ShareErCodeActivity_ViewBinding(ShareErCodeActivity target) {
    // The whole window is searched, so views in the title bar and in the content can both be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareErCodeActivity_ViewBinding(ShareErCodeActivity target, View source) {
    this.target = target;

    // Each lookup uses a view id and a field description; the description is what the error
    // message names if the view is missing or has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic, "field 'magicIndicator'", MagicIndicator.class);
    target.btnSaveErcode = Utils.findRequiredViewAsType(source, R.id.btn_save_ercode, "field 'btnSaveErcode'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.jtLeft = Utils.findRequiredViewAsType(source, R.id.jt_left, "field 'jtLeft'", TextView.class);
    target.jtRight = Utils.findRequiredViewAsType(source, R.id.jt_right, "field 'jtRight'", TextView.class);
    target.imItemBack = Utils.findRequiredViewAsType(source, R.id.im_item_back, "field 'imItemBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareErCodeActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.magicIndicator = null;
    target.btnSaveErcode = null;
    target.btnShare = null;
    target.jtLeft = null;
    target.jtRight = null;
    target.imItemBack = null;
  }
}

/*
 * Connects the cancel and confirm buttons of a CollectionClearDialog to click listener objects. It
 * keeps both button references so that unbind can detach the listeners and drop the views. The
 * one-argument constructor searches the dialog's decor view; the two-argument one accepts any
 * source view.
 */
package com.ly.qrb.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.dialog.CollectionCancelClickListener;
import app.dialog.CollectionConfirmClickListener;

public class CollectionClearDialog_ViewBinding implements Unbinder {
  public CollectionClearDialog target;

  public View cancelButton;
  public View confirmButton;

  @UiThread
  public CollectionClearDialog_ViewBinding(CollectionClearDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the layout must already be set
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionClearDialog_ViewBinding(final CollectionClearDialog target, View source) {
    this.target = target;

    View view;
    // The quoted method name appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_tv_cancel, "method 'onBtnTvCancelClicked'");
    cancelButton = view;
    // Each listener receives both this binding and the dialog.
    view.setOnClickListener(new CollectionCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_tv_confirm, "method 'onBtnTvConfirmClicked'");
    confirmButton = view;
    view.setOnClickListener(new CollectionConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Listeners are removed before the references are dropped, so the views no longer hold objects
    // tied to this dialog.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}

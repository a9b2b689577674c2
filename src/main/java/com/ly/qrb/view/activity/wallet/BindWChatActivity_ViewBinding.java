/*
 * Connects BindWChatActivity's three view fields to the layout and attaches click listeners to the
 * account row and the save button. Those two views are stored so unbind can detach their
 * listeners. Construction fails on any missing id, and unbind nulls the fields and listeners.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import wallet.listeners.AuthorWChatClick;
import wallet.listeners.SaveWChatClick;

public class BindWChatActivity_ViewBinding implements Unbinder {
  public BindWChatActivity target;

  public View authorView;

  public View saveView;

  @UiThread
  public BindWChatActivity_ViewBinding(BindWChatActivity target) {
    // When only the activity is given, the window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWChatActivity_ViewBinding(final BindWChatActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the tvWchatAccount field and the click listener, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.tv_wchat_account, "field 'tvWchatAccount' and method 'authorWChat'");
    target.tvWchatAccount = Utils.castView(view, R.id.tv_wchat_account, "field 'tvWchatAccount'", TextView.class);
    authorView = view;
    view.setOnClickListener(new AuthorWChatClick(this, target));
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveWChatAccount'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new SaveWChatClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWChatActivity target = this.target;
    // Guards against a second unbind, since target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvWchatAccount = null;
    target.etRealname = null;
    target.btnSave = null;

    // authorView and saveView are held separately, so the listeners can be removed after the
    // target's fields are nulled.
    authorView.setOnClickListener(null);
    authorView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

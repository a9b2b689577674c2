/*
 * Wires SevenSignAdapter.SignViewHolder's two image views and two text views from the item layout,
 * and releases them. The constructor assigns each field from the source view by id and checks its
 * type. unbind clears the holder reference first and then nulls every field, so the holder keeps
 * no views after unbinding.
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

public class SevenSignAdapter$SignViewHolder_ViewBinding implements Unbinder {
  public SevenSignAdapter.SignViewHolder target;

  @UiThread
  public SevenSignAdapter$SignViewHolder_ViewBinding(SevenSignAdapter.SignViewHolder target,
      View source) {
    this.target = target;

    // Throws, with the quoted field name in the message, if img_task_sign_state is missing or is
    // not an ImageView; the next three lines apply the same check to their own types.
    target.imgTaskSignState = Utils.findRequiredViewAsType(source, R.id.img_task_sign_state, "field 'imgTaskSignState'", ImageView.class);
    target.tvTaskSignDay = Utils.findRequiredViewAsType(source, R.id.tv_task_sign_day, "field 'tvTaskSignDay'", TextView.class);
    target.tvHbReward = Utils.findRequiredViewAsType(source, R.id.tv_hb_reward, "field 'tvHbReward'", TextView.class);
    target.ivHbReward = Utils.findRequiredViewAsType(source, R.id.iv_hb_reward, "field 'ivHbReward'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenSignAdapter.SignViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTaskSignState = null;
    target.tvTaskSignDay = null;
    target.tvHbReward = null;
    target.ivHbReward = null;
  }
}

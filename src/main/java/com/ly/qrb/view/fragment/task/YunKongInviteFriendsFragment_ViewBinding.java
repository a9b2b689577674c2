/*
 * Binds the thirteen views of the YunKongInviteFriendsFragment layout into the fragment's public
 * fields, and clears all of them on unbind. The constructor fills every field from the root view
 * before the fragment uses them. unbind may be called only once, and after it the fragment holds
 * no view references.
 */
package com.ly.qrb.view.fragment.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

public class YunKongInviteFriendsFragment_ViewBinding implements Unbinder {
  public YunKongInviteFriendsFragment target;

  /**
   * A missing id or a wrong view class fails here with an exception that names the field. The
   * layout and these fields must therefore be changed together.
   */
  @UiThread
  public YunKongInviteFriendsFragment_ViewBinding(YunKongInviteFriendsFragment target, View source) {
    this.target = target;

    target.btnShareWx = Utils.findRequiredViewAsType(source, R.id.btn_share_wx, "field 'btnShareWx'", TextView.class);
    target.btnSharePyq = Utils.findRequiredViewAsType(source, R.id.btn_share_pyq, "field 'btnSharePyq'", TextView.class);
    target.btnShareQq = Utils.findRequiredViewAsType(source, R.id.btn_share_qq, "field 'btnShareQq'", TextView.class);
    target.btnShareZone = Utils.findRequiredViewAsType(source, R.id.btn_share_zone, "field 'btnShareZone'", TextView.class);
    target.btnShareQrcode = Utils.findRequiredViewAsType(source, R.id.btn_share_qrcode, "field 'btnShareQrcode'", TextView.class);
    target.btnMdmerCode = Utils.findRequiredViewAsType(source, R.id.btn_mdm_ercode, "field 'btnMdmerCode'", TextView.class);
    // btnYjst is bound to btn_yunkong_invite, the same id the fragment's onClick switches on.
    target.btnYjst = Utils.findRequiredViewAsType(source, R.id.btn_yunkong_invite, "field 'btnYjst'", TextView.class);
    target.rlYjst = Utils.findRequiredViewAsType(source, R.id.rl_yjst, "field 'rlYjst'", RelativeLayout.class);
    target.tvQx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvQx'", TextView.class);
    // The invite code view comes from tv_yk_invitecode, and the fragment gives both this view and
    // tvCopyText the same copy listener.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_yk_invitecode, "field 'tvInviteCode'", TextView.class);
    target.tvCopyText = Utils.findRequiredViewAsType(source, R.id.tv_copy_text, "field 'tvCopyText'", TextView.class);
    target.tvStjc = Utils.findRequiredViewAsType(source, R.id.tv_stjc, "field 'tvStjc'", TextView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunKongInviteFriendsFragment target = this.target;
    // A second unbind throws, because the first call cleared target before resetting the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShareWx = null;
    target.btnSharePyq = null;
    target.btnShareQq = null;
    target.btnShareZone = null;
    target.btnShareQrcode = null;
    target.btnMdmerCode = null;
    target.btnYjst = null;
    target.rlYjst = null;
    target.tvQx = null;
    target.tvInviteCode = null;
    target.tvCopyText = null;
    target.tvStjc = null;
    target.mMultipleStatusView = null;
  }
}

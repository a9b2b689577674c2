/*
 * Binds the views of the InviteFriendsFragment layout into the fragment's fields, and clears those
 * fields again on unbind. The constructor looks up each id in the given root view and casts it to
 * the field's declared type. unbind nulls the same fields, so the fragment keeps no view
 * references once its view is gone. The constructor must run before the fragment touches any of
 * these fields, and unbind may succeed only once per binding object.
 */
package com.ly.qrb.view.fragment.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.widget.AutoScrollViewPager;

/**
 * The target reference is held only from construction until unbind, and a null target marks the
 * binding as already cleared.
 */
public class InviteFriendsFragment_ViewBinding implements Unbinder {
  public InviteFriendsFragment target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is absent from source or the
   * view is not of the given class, and the quoted field text is used in that error. Must run on
   * the UI thread.
   */
  @UiThread
  public InviteFriendsFragment_ViewBinding(InviteFriendsFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mBanner'", AutoScrollViewPager.class);
    target.rgPoint = Utils.findRequiredViewAsType(source, R.id.rg_point, "field 'rgPoint'", RadioGroup.class);
    target.btnShareWx = Utils.findRequiredViewAsType(source, R.id.btn_share_wx, "field 'btnShareWx'", TextView.class);
    target.btnSharePyq = Utils.findRequiredViewAsType(source, R.id.btn_share_pyq, "field 'btnSharePyq'", TextView.class);
    target.btnShareQq = Utils.findRequiredViewAsType(source, R.id.btn_share_qq, "field 'btnShareQq'", TextView.class);
    target.btnShareZone = Utils.findRequiredViewAsType(source, R.id.btn_share_zone, "field 'btnShareZone'", TextView.class);
    target.btnShareQrcode = Utils.findRequiredViewAsType(source, R.id.btn_share_qrcode, "field 'btnShareQrcode'", TextView.class);
    target.tvUnionNum = Utils.findRequiredViewAsType(source, R.id.tv_union_num, "field 'tvUnionNum'", TextView.class);
    target.tvConCnt = Utils.findRequiredViewAsType(source, R.id.tv_con_cnt, "field 'tvConCnt'", TextView.class);
    target.btnMdmerCode = Utils.findRequiredViewAsType(source, R.id.btn_mdm_ercode, "field 'btnMdmerCode'", TextView.class);
    target.rlInviteRewardRule = Utils.findRequiredViewAsType(source, R.id.rl_invite_reward_rule, "field 'rlInviteRewardRule'", RelativeLayout.class);
    target.llInviteRewardRule = Utils.findRequiredViewAsType(source, R.id.ll_invite_reward_rule, "field 'llInviteRewardRule'", LinearLayout.class);
    // ivUnionReward is bound and cast as a LinearLayout, so the view with this id in the layout
    // must be a LinearLayout or binding fails.
    target.ivUnionReward = Utils.findRequiredViewAsType(source, R.id.iv_union_reward, "field 'ivUnionReward'", LinearLayout.class);
    target.btnYjst = Utils.findRequiredViewAsType(source, R.id.btn_yjst, "field 'btnYjst'", Button.class);
    target.tvStjc = Utils.findRequiredViewAsType(source, R.id.tv_stjc, "field 'tvStjc'", TextView.class);
    target.rlYjst = Utils.findRequiredViewAsType(source, R.id.rl_yjst, "field 'rlYjst'", RelativeLayout.class);
    target.tvQx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvQx'", TextView.class);
    target.tvBannerStjc = Utils.findRequiredViewAsType(source, R.id.tv_banner_stjc, "field 'tvBannerStjc'", TextView.class);
    // layoutBanner is bound as a plain View, so no type check is applied to it, only the presence
    // of the id.
    target.layoutBanner = Utils.findRequiredView(source, R.id.layout_banner, "field 'layoutBanner'");
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer keeps the fragment
    // reachable even while the fields are being reset.
    this.target = null;

    target.mBanner = null;
    target.rgPoint = null;
    target.btnShareWx = null;
    target.btnSharePyq = null;
    target.btnShareQq = null;
    target.btnShareZone = null;
    target.btnShareQrcode = null;
    target.tvUnionNum = null;
    target.tvConCnt = null;
    target.btnMdmerCode = null;
    target.rlInviteRewardRule = null;
    target.llInviteRewardRule = null;
    target.ivUnionReward = null;
    target.btnYjst = null;
    target.tvStjc = null;
    target.rlYjst = null;
    target.tvQx = null;
    target.tvBannerStjc = null;
    target.layoutBanner = null;
    target.tvInviteCode = null;
    target.mMultipleStatusView = null;
  }
}

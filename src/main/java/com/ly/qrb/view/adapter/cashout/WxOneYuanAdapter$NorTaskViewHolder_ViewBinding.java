/*
 * Connects each view field of WxOneYuanAdapter.NorTaskViewHolder to the view with the matching ID
 * inside a row's root view, and later disconnects them. ButterKnife.bind, called from the holder's
 * constructor, finds this class by the holder's class name plus "_ViewBinding" and calls its
 * two-argument constructor, which fills all twenty-two fields in one pass. unbind reverses this.
 * The target field doubles as the state flag: it is non-null between construction and the first
 * unbind and null afterwards, so a binding can be cleared only once.
 */
package com.ly.qrb.view.adapter.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

/**
 * Implements Unbinder so the object returned by ButterKnife.bind can later release the holder's
 * view references.
 */
public class WxOneYuanAdapter$NorTaskViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder whose fields were filled; unbind sets it to null, which is how a repeated unbind
    * is detected.
    */
   public WxOneYuanAdapter.NorTaskViewHolder target;
   /**
    * Must run on the UI thread because it reads the view hierarchy. Each lookup searches source
    * for the ID and throws an IllegalStateException if the view is absent or not of the named
    * class, quoting the field text in the message. So a layout that lacks any of these IDs fails
    * when the row is created, not when it is later filled.
    */
   @UiThread
   public WxOneYuanAdapter$NorTaskViewHolder_ViewBinding(WxOneYuanAdapter.NorTaskViewHolder target, View source) {
      this.target = target;
      target.rlOneyuanSign = Utils.findRequiredViewAsType(source, R.id.rl_oneyuan_sign, "field 'rlOneyuanSign'", RelativeLayout.class);
      target.rlOneyuanRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_oneyuan_redPacket, "field 'rlOneyuanRedPacket'", RelativeLayout.class);
      target.rlOneyuanRead = Utils.findRequiredViewAsType(source, R.id.rl_oneyuan_read, "field 'rlOneyuanRead'", RelativeLayout.class);
      target.rlOneyuanInvite = Utils.findRequiredViewAsType(source, R.id.rl_oneyuan_invite, "field 'rlOneyuanInvite'", RelativeLayout.class);
      target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
      target.btnOneyuanOut = Utils.findRequiredViewAsType(source, R.id.btn_oneyuan_out, "field 'btnOneyuanOut'", Button.class);
      target.tvSignDes = Utils.findRequiredViewAsType(source, R.id.tv_sign_des, "field 'tvSignDes'", TextView.class);
      target.tvSignComp = Utils.findRequiredViewAsType(source, R.id.tv_sign_comp, "field 'tvSignComp'", TextView.class);
      target.tvSignJindu = Utils.findRequiredViewAsType(source, R.id.tv_sign_jindu, "field 'tvSignJindu'", TextView.class);
      target.signProgress = Utils.findRequiredViewAsType(source, R.id.sign_progress, "field 'signProgress'", ProgressBar.class);
      target.tvRedpacketDes = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_des, "field 'tvRedpacketDes'", TextView.class);
      target.tvRedpacketComp = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_comp, "field 'tvRedpacketComp'", TextView.class);
      target.tvRedpacketJindu = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_jindu, "field 'tvRedpacketJindu'", TextView.class);
      target.redpacketMprogress = Utils.findRequiredViewAsType(source, R.id.redpacket_mprogress, "field 'redpacketMprogress'", ProgressBar.class);
      target.tvReadDes = Utils.findRequiredViewAsType(source, R.id.tv_read_des, "field 'tvReadDes'", TextView.class);
      target.tvReadComp = Utils.findRequiredViewAsType(source, R.id.tv_read_comp, "field 'tvReadComp'", TextView.class);
      target.tvReadJindu = Utils.findRequiredViewAsType(source, R.id.tv_read_jindu, "field 'tvReadJindu'", TextView.class);
      target.readMprogress = Utils.findRequiredViewAsType(source, R.id.read_mprogress, "field 'readMprogress'", ProgressBar.class);
      target.tvInviteDes = Utils.findRequiredViewAsType(source, R.id.tv_invite_des, "field 'tvInviteDes'", TextView.class);
      target.tvInviteComp = Utils.findRequiredViewAsType(source, R.id.tv_invite_comp, "field 'tvInviteComp'", TextView.class);
      target.tvInviteJindu = Utils.findRequiredViewAsType(source, R.id.tv_invite_jindu, "field 'tvInviteJindu'", TextView.class);
      target.inviteMprogress = Utils.findRequiredViewAsType(source, R.id.invite_mprogress, "field 'inviteMprogress'", ProgressBar.class);
   }

   /**
    * Subclasses that override this must call super, so these references are also cleared.
    */
   @Override
   @CallSuper
   public void unbind() {
      // Copies the field into a local so the view fields can still be cleared through it after
      // this.target is nulled. A second call finds null and throws, so each binding may be unbound
      // at most once.
      WxOneYuanAdapter.NorTaskViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.rlOneyuanSign = null;
         target.rlOneyuanRedPacket = null;
         target.rlOneyuanRead = null;
         target.rlOneyuanInvite = null;
         target.tvActivityTime = null;
         target.btnOneyuanOut = null;
         target.tvSignDes = null;
         target.tvSignComp = null;
         target.tvSignJindu = null;
         target.signProgress = null;
         target.tvRedpacketDes = null;
         target.tvRedpacketComp = null;
         target.tvRedpacketJindu = null;
         target.redpacketMprogress = null;
         target.tvReadDes = null;
         target.tvReadComp = null;
         target.tvReadJindu = null;
         target.readMprogress = null;
         target.tvInviteDes = null;
         target.tvInviteComp = null;
         target.tvInviteJindu = null;
         target.inviteMprogress = null;
      }
   }
}

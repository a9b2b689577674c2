/*
 * Hosts the invite-friends screen in a single fragment slot. getTitleText loads the switch
 * settings and picks the title. initView then uses the same settings to choose between
 * YunKongInviteFriendsFragment and InviteFriendsFragment. Back always finishes the activity.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.v4.app.FragmentTransaction;

import com.ly.qrb.R;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;
import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;

public class InviteFriendsActivity extends BaseActivity {
  /**
   * Written only in getTitleText. If initView runs before it, the value is null and the default
   * fragment is used.
   */
  public SwitchInfoEntity switchInfo;

  @Override public int getLayoutId() {
    return R.layout.activity_invite_friend;
  }

  @Override public void initData() {

  }

  @Override public void initView() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    if (null == switchInfo){
      fragmentTransaction.replace(R.id.fragment, new InviteFriendsFragment());
    } else {
      fragmentTransaction.replace(R.id.fragment,switchInfo.getInvite_page() ? new YunKongInviteFriendsFragment() : new InviteFriendsFragment());

    }
    // The commit is allowed even after state was saved; in that case the fragment swap can be lost
    // when the activity is restored.
    fragmentTransaction.commitAllowingStateLoss();
  }

  @Override public String getTitleText() {
    switchInfo = app.getSwitchInfo();

    // No settings, or invite_page false, gives the stzq string title; invite_page true gives
    // "邀请好友".
    return null == switchInfo ? getResources().getString(R.string.title_stzq) : (switchInfo.invite_page ? "邀请好友" : getResources().getString(R.string.title_stzq)) ;
  }

  @Override public void onBackPressed() {
    finish();
  }
}

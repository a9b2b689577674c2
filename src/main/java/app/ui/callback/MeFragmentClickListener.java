/*
 * Throttled click handler for the profile screen that routes each view id to an action. Actions
 * include opening the account, invite, ShouTu, cost-detail or login screens, copying the invite
 * code, reloading profile info and sharing. Several branches check the logged-in user first and
 * send a guest to WChatLoginActivity with a TYPE code in the bundle. Completed actions record a
 * MobclickAgent event and, in most cases, an AnalyticsLogger entry. Share texts and the share mode
 * are read from PrefsHelper.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.costdetail.CostDetailActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;
import com.ly.qrb.view.activity.wallet.ShouTuActivity;
import com.ly.qrb.view.fragment.MeFragmentRecycle;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.callback.ThrottledClickListener;
import app.util.AnalyticsLogger;
import app.util.PrefsHelper;
import app.util.ShareUtil;

public class MeFragmentClickListener extends ThrottledClickListener {
    public final MeFragmentRecycle fragment;

    public MeFragmentClickListener(MeFragmentRecycle meFragmentRecycle) {
        this.fragment = meFragmentRecycle;
    }

    @Override
    public void onThrottledClick(View v) {
        // One bundle is shared by all branches. Some cases replace it with a fresh Bundle, so a
        // key set for the login path, such as TYPE, never reaches the detail screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.fl_guest_bind:
                fragment.openActivity(AccountManageActivity.class);

                break;
            // Copying needs a user token and non-empty label text; otherwise the click does
            // nothing.
            case R.id.tv_invite_code:
                //复制邀请码
                if (TextUtils.isEmpty(fragment.app.getUserToken())) {
                    return;
                }
                String trim = fragment.inviteCodeText.getText().toString().trim();
                if (TextUtils.isEmpty(trim))
                    return;
                // The label carries a fixed prefix before the code, which is stripped so only the
                // code is copied.
                String replace = trim.replace("复制邀请码：", "");
                fragment.copyInviteCode(fragment.getActivity(),replace);

                break;
            // When the stored DOUBLE_CARD_TYPE is 0 the click is ignored; parseInt on its string
            // form throws if a non-numeric value was stored.
            case R.id.rl_reward_card:
                //双倍卡
                if (Integer.parseInt(PrefsHelper.getValue(fragment.baseActivity, "DOUBLE_CARD_TYPE", 0).toString()) == 0) {
                    return;
                }
                MeFragmentRecycle.callLoadMeInfo(fragment,true);
                MobclickAgent.onEvent(fragment.context,"gerenzhongxindianjijiasuka");
                break;
            case R.id.rl_invi:
                bundle.putInt("TYPE", 1);
                // startActivityOrLogin gets the bundle with TYPE 1. The events below are logged on
                // every click, whichever screen it opens.
                fragment.startActivityOrLogin(bundle, InviteFriendsActivity.class);
                    MobclickAgent.onEvent(fragment.context,"yaoqing");
                    AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(),"tab2",4,"4",-1);
                break;
            case R.id.ll_sun:
                bundle = new Bundle();
                bundle.putString("TUDI_TYPE", "1");
                fragment.startActivityOrLogin(bundle, ShouTuActivity.class);
                    MobclickAgent.onEvent(fragment.context,"wodeyetudi");
                    AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(),"tab2",4,"3",-1);

                break;
            case R.id.ll_coin:
                bundle.putInt("TYPE", 8);
                // A missing user or token opens login with TYPE 8. Otherwise the detail screen
                // opens with COST_TYPE coin, and only then are the events logged.
                if (fragment.app.getUserInfo() == null || fragment.app.getUserInfo().getToken() == null) {
                    fragment.openActivity(WChatLoginActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("COST_TYPE", "coin");//cash/coin
                    fragment.openActivity(CostDetailActivity.class, bundle);
                    MobclickAgent.onEvent(fragment.context,"jinbi");
                    AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(),"tab2",4,"1",-1);
                }
                break;
            case R.id.ll_cash:
                bundle.putInt("TYPE", 7);
                // Same flow as the coin entry, with TYPE 7 for login and COST_TYPE cash for the
                // detail screen.
                if (fragment.app.getUserInfo() == null || fragment.app.getUserInfo().getToken() == null) {
                    fragment.openActivity(WChatLoginActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("COST_TYPE", "cash");
                    fragment.openActivity(CostDetailActivity.class, bundle);
                    MobclickAgent.onEvent(fragment.context,"xianjin");
                    AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(),"tab2",4,"2",-1);
                }
                break;
            case R.id.btn_wchat_share:
                // Only a null user counts as logged out here, whereas the coin and cash entries
                // also check the token.
                if (fragment.app.getUserInfo() == null) {
                    bundle.putInt("TYPE", 21);
                    Intent intent = new Intent(fragment.getActivity(), WChatLoginActivity.class);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } else {
                    fragment.app.onShareClicked();

                    String shareTitle = (String) PrefsHelper.getValue(fragment.context, "SHARE_TITLE", "闲暇时间赚点外快！");
                    String describe = (String) PrefsHelper.getValue(fragment.context, "SHARE_DESCRIBE", "看新闻还能赚零钱，赶快试试~");

                    int isWx = Integer.parseInt(
                            PrefsHelper.getValue(fragment.baseActivity, "WEIXIN_SHARE", 0).toString()
                    );
                    // WEIXIN_SHARE 0 shares the app's share URL with the stored title and
                    // description. Any other value shares through callShareWithPic with the
                    // DOWNLOAD_URL_TYPE address, which falls back to a fixed download page.
                    if (isWx == 0) {
                        ShareUtil.share(fragment.baseActivity, SHARE_MEDIA.WEIXIN, "YOUR_WECHAT_APP_ID", fragment.app.getShareUrl(),
                                shareTitle, describe, null);
                    } else {
                        //邀请
                        String scheam = PrefsHelper.getValue(
                                fragment.baseActivity, "DOWNLOAD_URL_TYPE",
                                "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb").toString();
                        MeFragmentRecycle.callShareWithPic(fragment, SHARE_MEDIA.WEIXIN, scheam, describe);
                    }
                    MobclickAgent.onEvent(fragment.context,"wodeweixin");
                    AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(),"tab2",4,"5",-1);
                }
                break;
            // Both the login text and the avatar open the login screen.
            case R.id.tv_login:
            case R.id.img_head:
                fragment.openActivity(WChatLoginActivity.class);
                MobclickAgent.onEvent(fragment.context, "bangdingdengluzhanghaodianji");
                break;
        }
    }
}

/*
 * On a tap, reports one analytics event through MobclickAgent and one through the app's own logger
 * tagged with the current user id, then launches ShouTuActivity from the fragment.
 */
package app.invite.callbacks;

import android.view.View;

import com.ly.qrb.view.activity.wallet.ShouTuActivity;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;
import com.umeng.analytics.MobclickAgent;

import app.util.AnalyticsLogger;

public class InviteShareClickListener implements View.OnClickListener {
    public final InviteFriendsFragment fragment;

    public InviteShareClickListener(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(fragment.context, "yaoqingyexuanfu");
        AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(), "tab2", 3, "29", -1);
        fragment.launchActivity(ShouTuActivity.class);
    }
}

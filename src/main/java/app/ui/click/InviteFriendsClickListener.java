/*
 * Opens InviteFriendsActivity when the invite button is tapped, using the adapter's context both
 * to build the intent and to start it. It then records an analytics event through MobclickAgent.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;
import com.ly.qrb.view.adapter.StphAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * StphAdapter 邀请好友按钮点击监听器
 */
public class InviteFriendsClickListener implements View.OnClickListener {
    public final StphAdapter adapter;

    public InviteFriendsClickListener(StphAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, InviteFriendsActivity.class);
        adapter.context.startActivity(intent);
        MobclickAgent.onEvent(adapter.context, "wodehaoyouyemiandianjiquyaoqing");
    }
}

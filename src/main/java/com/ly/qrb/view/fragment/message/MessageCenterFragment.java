/*
 * Shows the user's message list, loaded as notices of type "2", and opens a screen when an item is
 * tapped. initView creates the MessageAdapter, shows the loading state and calls loadMessages.
 * When offline, loadMessages posts MessageCenterNoNetworkTask after 2500 ms. Otherwise it fetches
 * notices on an IO thread and gives them to MessageListSubscriber on the main thread.
 * bindListeners registers the retry listener and makes this fragment the adapter's item listener.
 * onItemClick marks unread messages read on the server, in the adapter and in ConfigStore, then
 * picks a destination from redirect_type and channel_id, sending users who are not logged in to
 * WChatLoginActivity for some destinations.
 */
package com.ly.qrb.view.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.MessageEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;
import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.view.adapter.message.MessageAdapter;
import com.ly.qrb.view.fragment.BaseFragment;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.sdk.searchsdk.SearchActivity;

import app.network.ApiClient;
import app.util.AppNavigator;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.util.ConfigStore;

import app.message.listener.MessageCenterClickListener;
import app.message.listener.MessageCenterNoNetworkTask;
import app.message.listener.MessageListSubscriber;
import app.message.listener.EmptySubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : Message
 */

public class MessageCenterFragment extends BaseFragment implements MessageAdapter.MessageItemClickListener {

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Null until initView runs; bindListeners calls it, so it needs initView to have run first.
     */
    public MessageAdapter adapter; // 消息列表

    public static MessageCenterFragment newInstance() {
        MessageCenterFragment fragment = new MessageCenterFragment();
        Bundle bundle = new Bundle();
        // Arguments are set even though empty, so getArguments is never null for fragments made
        // here.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mult_system;
    }

    /**
     * Left empty; the first load starts from initView instead.
     */
    @Override
    public void initData() {
    }

    /**
     * 从服务器获取消息列表
     */
    public void loadMessages() {
        // When offline, no request is sent; the task is posted on the status view after 2.5
        // seconds.
        if (!NetworkUtils.isConnected(getActivity())) {
            mMultipleStatusView.postDelayed(new MessageCenterNoNetworkTask(MessageCenterFragment.this), 2500L);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        // This screen asks for notices of type "2"; SystemNoticeFragment uses the same call with
        // "1".
        params.put("type", "2");

        ApiClient.getInstance(getActivity())
                .api
                .fetchNotices(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListSubscriber(this));
    }

    @Override
    public void onItemClick(final int adapterPosition, final MessageEntity messageEntity) {
        // Only unread items cause a server call and an adapter update; already read items go
        // straight to navigation.
        if (!messageEntity.read_flag) {
            //如果未读，点击就是已读，告诉服务器，已读这条消息
            markAsRead(messageEntity.m_id.longValue());
            adapter.markAsRead(adapterPosition);
        }

        // The local copy is updated only if ConfigStore already holds a message with this id;
        // nothing is inserted.
        if (ConfigStore.getInstance(context).getMessageById(messageEntity.m_id) != null) {
            // Set even when the flag was already true, so the stored copy always ends up read.
            messageEntity.read_flag = true; // 本地更新已读标记
            //如果此消息离线会话存在，更新已读标记
            ConfigStore.getInstance(context).updateMessage(messageEntity);
        }

        Intent intent;
        // redirect_type 2 opens the message URL in WebViewActivity and 1 picks an activity by
        // channel_id. Any other value opens nothing, though the read marking above still happens.
        switch (messageEntity.redirect_type) {
            case 2:
                intent = new Intent();
                intent.putExtra("URL", messageEntity.url);
                intent.setClass(context, WebViewActivity.class);
                context.startActivity(intent);
                break;
            case 1://指定Activity
                intent = new Intent();
                // Channels 1, 2, 3, 7 and 18 open MainActivity with a JUMP_TYPE tab label.
                // Channels 4, 5 and 6 need user info and a token, otherwise they open
                // WChatLoginActivity with TYPE 1, 4 or 9. Channel 11 logs in with TYPE 17 or else
                // delegates to AppNavigator, 8 opens the search screen, and 9 opens the share task
                // screen or logs in with TYPE 16.
                switch (messageEntity.channel_id) {
                    case 3: {//跳转到首页 并且切换到指定TAB 我的
                        intent.putExtra("JUMP_TYPE", "我的");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, MainActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 4: {
                        //跳转到邀请好友列表
                        if (app.getUserInfo() != null && app.getToken() != null) {
                            intent.setClass(context, InviteFriendsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 1);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, WChatLoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 1: {//跳转到首页 并且切换到指定TAB 头条
                        intent.putExtra("JUMP_TYPE", "头条");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, MainActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 2: {//跳转到首页 并且切换到指定TAB 视频
                        intent.putExtra("JUMP_TYPE", "视频");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, MainActivity.class);
                        startActivity(intent);

                        break;
                    }
                    case 5: { //提现列表
                        if (app.getUserInfo() != null && app.getToken() != null) {
                            intent.setClass(getActivity(), CashOutActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 4);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, WChatLoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 18: {//跳转到首页 并且切换到指定TAB 玩赚
                        intent.putExtra("JUMP_TYPE", "玩赚");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, MainActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 7: {//任务中心
                        intent.putExtra("JUMP_TYPE", "任务");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(getActivity(), MainActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 6: {
                        //排行榜
                        if (app.getUserInfo() != null && app.getToken() != null) {
                            intent.setClass(getActivity(), PaiHangActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 9);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, WChatLoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    }

                    case 11:
                        // Inverted test compared with the other channels: the login screen is the
                        // first branch here.
                        if (app.getUserInfo() == null || app.getUserInfo().getToken() == null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 17);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, WChatLoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            AppNavigator.getInstance(context).navigate();
                        }
                        break;
                    case 8:
                        // Opens the search screen without any login check.
                        launchActivity(SearchActivity.class);
                        break;
                    case 9:
                        if (app.getUserInfo() != null && app.getUserInfo().getToken() != null) {
                            launchActivity(ShareTaskActivity.class);
                        } else {
                            // Unlike the other login branches, this one adds no
                            // FLAG_ACTIVITY_NEW_TASK.
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 16);
                            intent.putExtras(bundle);
                            intent.setClass(context, WChatLoginActivity.class);
                            startActivity(intent);
                        }
                        break;

                    default:
                        // Unknown channel ids only show a long toast asking the user to upgrade
                        // the app.
                        ToastUtils.showLongText(context, "您当前的版本不支持该功能，请升级到最新版本！");
                        break;
                }
                break;
        }
    }

    // OnClick
    @Override
    public void bindListeners() {
        // The retry button on the error view runs MessageCenterClickListener.
        mMultipleStatusView.setOnRetryClickListener(new MessageCenterClickListener(this));

        // Routes adapter item taps to onItemClick.
        adapter.setListener(MessageCenterFragment.this);
    }

    // 初始化数据
    @Override
    public void initView() {
        adapter = new MessageAdapter();
        mRecyclerView.setLayoutManager(new RLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // The loading state is shown before the request, so it stays visible until a result or the
        // no network task changes the view.
        mMultipleStatusView.showLoading();
        loadMessages();
    }

    /**
     * 告诉服务器此消息已读
     */
    public void markAsRead(long messageId) {
        Map<String, String> params = new HashMap<>();
        // Only the message id is sent with this request.
        params.put("m_id", String.valueOf(messageId));

        ApiClient.getInstance(getActivity())
                .api
                .markNoticeRead(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber(this));
    }
}

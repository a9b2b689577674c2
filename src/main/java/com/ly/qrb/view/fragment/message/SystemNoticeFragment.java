/*
 * Shows the list of system notices, loaded as notices of type "1", with the same load flow as the
 * message center. initView creates the adapter, shows the loading state and calls loadNotices.
 * When offline, loadNotices posts SystemNoticeNoNetworkTask after 2500 ms. Otherwise it fetches on
 * an IO thread and gives the result to SystemNoticeSubscriber on the main thread.
 * checkNativeNotice compares server timestamps with two times saved in preferences, advances them,
 * and stores a SystemMsgEntity when a newer system notice arrives.
 */
package com.ly.qrb.view.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.SystemMsgEntity;
import com.ly.qrb.view.adapter.message.SystemNotityAdapter;
import com.ly.qrb.view.fragment.BaseFragment;
import com.ly.qrb.widget.RLinearLayoutManager;

import app.network.ApiClient;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.ConfigStore;

import app.message.listener.SystemNoticeClickListener;
import app.message.listener.SystemNoticeNoNetworkTask;
import app.message.listener.SystemNoticeSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : SystemNotify
 */

public class SystemNoticeFragment extends BaseFragment {

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public SystemNotityAdapter adapter; // 系统消息列表

    /**
     * Arguments are set even though empty, so getArguments is never null for fragments made here.
     */
    public static SystemNoticeFragment newInstance() {
        SystemNoticeFragment fragment = new SystemNoticeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mult_system;
    }

    @Override
    public void initData() {
    }

    public void loadNotices() {
        if (!NetworkUtils.isConnected(getActivity())) {
            mMultipleStatusView.postDelayed(new SystemNoticeNoNetworkTask(SystemNoticeFragment.this), 2500L);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Only the type is sent; no token is added, unlike the message center request.
        params.put("type", "1");

        ApiClient.getInstance(getActivity())
                .api
                .fetchNotices(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SystemNoticeSubscriber(this));
    }

    /**
     * Example: saved center time 100 and saved system time 50. With cenNoticeTime 200,
     * sysNoticeTime 80 and no local notice, both times are saved and the notice is inserted. With
     * sysNoticeTime 40, only the center time moves to 200. With cenNoticeTime 0, no local notice
     * and sysNoticeTime 80, the system time becomes 80 and the notice is inserted.
     */
    public void checkNativeNotice(long cenNoticeTime, long noticeId, long sysNoticeTime) { // 系统对话框
        // Both saved times default to 0 when nothing has been stored yet.
        long centerTime = (Long) PrefsHelper.getValue(context, "NATIVE_CENTER_TIME", 0L);
        long sysMsgTime = (Long) PrefsHelper.getValue(context, "NATIVE_SYS_DIALOG", 0L);
        SystemMsgEntity localNotice = ConfigStore.getInstance(context).getSystemMessageById(noticeId);
        // The first branch needs a newer non-zero center time and no stored notice with this id.
        if (cenNoticeTime != 0 && cenNoticeTime > centerTime && localNotice == null) { // 没有本地离线消息，并且有中心通知
            if (sysNoticeTime > sysMsgTime && sysNoticeTime > 0) { // 有系统通知，服务器下发的时间大于本地保存的时间，表示有新的通知
                PrefsHelper.putValue(getActivity(), "NATIVE_CENTER_TIME", cenNoticeTime);
                PrefsHelper.putValue(getActivity(), "NATIVE_SYS_DIALOG", sysNoticeTime);
                ConfigStore.getInstance(context).insertSystemMessage(new SystemMsgEntity(noticeId));
            } else {
                PrefsHelper.putValue(getActivity(), "NATIVE_CENTER_TIME", cenNoticeTime);
            }
        } else if (cenNoticeTime != 0 && cenNoticeTime > centerTime) {
            PrefsHelper.putValue(getActivity(), "NATIVE_CENTER_TIME", cenNoticeTime);
        } else {
            // Reached when the center time is zero or not newer; inserting still needs a positive
            // system time newer than the saved one and no stored copy.
            if (localNotice == null && sysNoticeTime > sysMsgTime && sysNoticeTime > 0) { // 没有本地离线消息、没有中心通知、但有系统通知
                PrefsHelper.putValue(getActivity(), "NATIVE_SYS_DIALOG", sysNoticeTime);
                ConfigStore.getInstance(context).insertSystemMessage(new SystemMsgEntity(noticeId));
            }
        }
    }

    @Override
    public void bindListeners() {
        // The retry button on the error view runs SystemNoticeClickListener.
        mMultipleStatusView.setOnRetryClickListener(new SystemNoticeClickListener(this));
    }

    @Override
    public void initView() {
        adapter = new SystemNotityAdapter();
        mRecyclerView.setLayoutManager(new RLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // The loading state is shown before the request, so it stays visible until a result or the
        // no network task changes the view.
        mMultipleStatusView.showLoading();
        loadNotices();
    }
}

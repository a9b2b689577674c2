/*
 * Shows the income ranking as a paged list that grows through the load-more base class. initView
 * sets the layout manager, the retry listener and a RankListAdapter before calling super.initView,
 * so createAdapter can return the adapter. initData shows the loading view, requests the first
 * page and registers the button click. Each request sends the token and the current page number,
 * runs on an IO thread and passes its result to RankListSubscriber on the main thread. Paging
 * stops at page 11.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseLoadMoreActivity;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;
import com.umeng.analytics.MobclickAgent;

import app.network.ApiClient;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import wallet.listeners.RankListSubscriber;
import wallet.listeners.RankNoNetworkRunnable;
import wallet.listeners.RankReloadClickListener;
import wallet.listeners.RankShareClickListener;
import app.ui.click.RankListAdapter;
import app.reward.footer.FooterHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 排行榜
 */
public class PaiHangActivity extends BaseLoadMoreActivity implements View.OnClickListener {

  @BindView(R.id.mMultipleStatusView)
  public MultipleStatusView mMultipleStatusView;
  @BindView(R.id.btn_zqgd)
  public TextView btnZqgd;

  public RankListAdapter adapter;

  /**
   * Installed as the status view's retry handler in initView.
   */
  public final View.OnClickListener retryClickListener = new RankReloadClickListener(this);

  @Override public void initData() {
    // 显示加载中视图
    mMultipleStatusView.showLoading();
    // 获取数据
    loadRankList();

    bindButtonClick();
  }

  @Override public void initView() {
    mRecyclerView.setLayoutManager(new RLinearLayoutManager(activity));
    mMultipleStatusView.setOnRetryClickListener(retryClickListener);

    adapter = new RankListAdapter(activity);
    adapter.setHeaderClickListener(new RankShareClickListener(this));
    // adapter must be assigned before this call, otherwise createAdapter returns null.
    super.initView();

    MobclickAgent.onEvent(activity, "paihangbang");
  }

  @Override public RecyclerView.Adapter createAdapter() {
    return adapter;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_multiplepaihang;
  }

  @Override public String getTitleText() {
    return "收入排行";
  }

  @Override public void loadData() {
    // pageNo values up to 10 fetch another page; for example, 10 loads and 11 shows the TheEnd
    // footer instead.
    if (pageNo < 11) {
      loadRankList();
    } else {
      // 已无更多数据，显示底部结束状态
      FooterHelper.setFooterState(activity, mRecyclerView, 14, LoadingFooter.State.TheEnd,
          null);
    }
  }

  public void loadRankList() {
    // When the device is offline, no request is made, and RankNoNetworkRunnable runs on the status
    // view 2000 ms later. When there is no user info or token, nothing is requested and no state
    // changes here. The token check uses getUserInfo().getToken(), but the parameter sent is
    // app.getToken().
    if (!NetworkUtils.isConnected(this)) {
      mMultipleStatusView.postDelayed(new RankNoNetworkRunnable(this), 2000L);
      return;
    }
    if (app.getUserInfo() != null && app.getUserInfo().getToken() != null) {
      Map<String, String> params = new HashMap<>();
      params.put("token", app.getToken());
      params.put("page", String.valueOf(pageNo));
      ApiClient.getInstance(activity)
          .api.getMemberRankList(ParamUtils.buildQueryString(params))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new RankListSubscriber(this));
    }
  }

  public void bindButtonClick() {
    btnZqgd.setOnClickListener(this);
  }

  /**
   * btn_zqgd opens the invite-friends screen and closes this one. This class registers itself only
   * on btnZqgd, so the tv_shaiyixia case runs only if another component passes this listener to
   * that view.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_zqgd:
        openActivity(InviteFriendsActivity.class);
        finish();
        break;
      case R.id.tv_shaiyixia:
        openActivity(ShareErCodeActivity.class);
        break;
    }
  }
}

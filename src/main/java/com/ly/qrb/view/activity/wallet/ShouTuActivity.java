/*
 * Shows a paged list of the user's invited friends and lets the user collect the pending coin
 * rewards from them. The list is loaded page by page through pageNo and the base load-more
 * activity. Result handling is done by subscriber and listener classes that reach back into this
 * activity through its public static helpers. Collecting first asks the server for the reward,
 * then shows a reusable reward dialog. It then animates a coin on each visible row that has coins
 * waiting, marks the remaining rows as collected and reloads from page 1.
 */
package com.ly.qrb.view.activity.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.RewardNumEntity;
import com.ly.qrb.model.ranklist.TudiEntity;
import com.ly.qrb.view.activity.BaseLoadMoreActivity;
import com.ly.qrb.view.adapter.StphAdapter;
import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.dialog.viewholder.UnionCoinRewardViewHolder;
import com.ly.qrb.widget.RLinearLayoutManager;

import app.dialog.CenteredDialog;
import app.network.ApiClient;
import app.util.ParamUtils;
import app.util.PrefsHelper;

import wallet.listeners.ShouTuListSubscriber;
import wallet.listeners.RewardBallAnimator;
import wallet.listeners.RewardNumSubscriber;
import wallet.listeners.ShouTuActivityCallback;
import wallet.listeners.ShouTuDialogDismissListener;
import wallet.listeners.ShouTuReceiveClickListener;
import wallet.listeners.ShouTuRefreshTask;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShouTuActivity extends BaseLoadMoreActivity {

    @BindView(R.id.btn_right)
    public ImageView imgRight;
    public StphAdapter adapter;

    @BindView(R.id.multiplestatusview)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.btn_receive_reward)
    public TextView btnReceiveReward;
    public RLinearLayoutManager layoutManager;
    /**
     * Public key constant; no code here reads it.
     */
    public static final String TUDI_TYPE = "TUDI_TYPE";
    @Override
    public String getTitleText() {
        return "我的好友";
    }


    @Override
    public void initData() {
        btnReceiveReward.setOnClickListener(new ShouTuReceiveClickListener(this));
    }

    @Override
    public void initView() {
        layoutManager = new RLinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created before super.initView(), so createAdapter() already has an
        // instance to return at that point.
        adapter = new StphAdapter(activity);
        super.initView();
        // A stored value of 1 means the intro should be shown; it is reset to 0 before showing, so
        // the intro appears only once for each time the flag is set.
        Integer showDialog = (Integer) PrefsHelper.getValue(getApplicationContext(), "WHAT_IS_SHOUTU", 0);
        if (showDialog == 1) {
            //第一次进入的提醒用户
            PrefsHelper.putValue(getApplicationContext(), "WHAT_IS_SHOUTU", 0);
            showRewardIntro();
        }
        // The loading state is shown before the first page is requested; the subscriber handles
        // what is displayed next.
        multipleStatusView.showLoading();
        loadFriendList();
    }


    private void showRewardIntro() {
        //提示是什么收徒
        if (!isFinishing()) {
            final CommonDialog dialog = new CommonDialog(this, R.layout.dialog_what_is_haoyou);
            dialog.setTitleText("关于领取邀请奖励")
                    .setMessage("自邀请的好友的30天内，好友每天阅读或观看视频超过500金币，邀请的奖励提成会在好友列表中显示，通过点击下方“一键领取奖励”收取奖励。")
                    .setSureButton("我知道了", new ShouTuDialogDismissListener(this, dialog))
                    .show();
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shoutu_list;
    }


    @Override
    public void loadData() {
        loadFriendList();
    }

    /**
     * 加载好友列表
     */
    public void loadFriendList() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("token", app.getToken());
        // The current pageNo is sent, so the base class's load-more paging and refreshList decide
        // which page comes back; type is fixed at 1.
        queryMap.put("page", String.valueOf(pageNo));
        queryMap.put("type","1");
        String queryStr = ParamUtils.buildQueryString(queryMap);
        ApiClient.getInstance(activity)
                .api
                .getUnionRankList(queryStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShouTuListSubscriber(this));
    }

    /**
     * 获取金币奖励数
     */
    private void fetchRewardInfo() {
        // The request carries only the token; RewardNumSubscriber handles the response.
        StringBuffer stringBuilder = new StringBuffer();
        stringBuilder.append("token=");
        stringBuilder.append(app.getToken());
        ApiClient.getInstance(this)
                .api
                .takeUnionReward(stringBuilder.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardNumSubscriber(this));
    }

    //供外部回调类调用
    public static void runCoinAnimation(ShouTuActivity shouTuActivity) {
        shouTuActivity.animateCoins();
    }

    public static Activity getHostActivity(ShouTuActivity shouTuActivity) {
        return shouTuActivity.activity;
    }

    public static void requestRewardInfo(ShouTuActivity shouTuActivity) {
        shouTuActivity.fetchRewardInfo();
    }

    public static CenteredDialog getRewardDialog(ShouTuActivity shouTuActivity) {
        return shouTuActivity.rewardDialog;
    }

    public static UnionCoinRewardViewHolder getRewardViewHolder(ShouTuActivity shouTuActivity) {
        return shouTuActivity.rewardViewHolder;
    }

    public static void openRewardDialog(ShouTuActivity shouTuActivity, RewardNumEntity rewardNumEntity) {
        shouTuActivity.showRewardDialog(rewardNumEntity);
    }

    private void showRewardDialog(RewardNumEntity rewardNumEntity) {
        // The dialog view, its holder and the dialog are built once, on the first call, and reused
        // afterwards; the dialog cannot be dismissed with back or an outside tap.
        if (dialogView == null) {
            dialogView = View.inflate(activity, R.layout.dialog_task_reward, null);
            rewardViewHolder = new UnionCoinRewardViewHolder(dialogView, activity);
            rewardDialog = new CenteredDialog(activity, dialogView, R.style.custom_dialog, 0.8f);
            rewardDialog.setCancelable(false);
        }
        //绑定领取奖励数量
        rewardViewHolder.bindReward(rewardNumEntity);
        //设置弹窗回调
        rewardViewHolder.setListener(new ShouTuActivityCallback(this));
        rewardDialog.show();
        rewardViewHolder.setCloseState(false);
    }
    public View dialogView;
    public CenteredDialog rewardDialog;
    public UnionCoinRewardViewHolder rewardViewHolder;
    //执行领取金币动画
    private void animateCoins(){
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        ImageView coinImageView;
        for (int j = firstPosition; j <= lastPosition; j++) {
            // Layout position i maps to adapter item i - 1, and position 0 has no item. With
            // visible positions 0 to 4, items 0 to 3 are checked, and the coin at position 3
            // starts after 3 * 50 = 150 ms.
            int i = j;
            int k = i - 1;
            if (k < 0) {
                continue;
            }
            TudiEntity tudiEntity = adapter.getItem(k);
            if (tudiEntity != null) {
                View view = layoutManager.findViewByPosition(i);
                coinImageView = (ImageView) view.findViewById(R.id.iv_coin);
                // Only rows that still have coins waiting get an animation; the others are left as
                // they are.
                if (tudiEntity.wait_coin > 0) {
                    btnReceiveReward.postDelayed(new RewardBallAnimator(this, coinImageView,k),(i) * 50);
                }
            }
        }

        int itemCount = adapter.getItemCount();
        // Rows below the visible range are not animated but are marked collected directly. With 10
        // items and a last visible position of 4, collectCoin runs for indexes 4 through 9.
        if (itemCount - 1 > lastPosition) {
            for (int k = lastPosition; k < itemCount; k++) {
                adapter.collectCoin(k);
            }
        }
        //刷新数据
        btnReceiveReward.postDelayed(new ShouTuRefreshTask(this), 800 + (lastPosition - firstPosition)*50);
    }


    public static void refreshList(ShouTuActivity shouTuActivity) {
        // Resetting to page 1 before loading makes the request fetch the list from the start
        // rather than the next page.
        shouTuActivity.pageNo = 1;
        shouTuActivity.loadFriendList();
    }
}

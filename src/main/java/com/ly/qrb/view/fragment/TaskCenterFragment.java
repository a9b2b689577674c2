/*
 * Drives the task-center screen. It shows a vertical task list with a sign-in header (a
 * seven-column day grid plus a sign button) and a footer grid of feature entries. Visibility and
 * resume events call refreshTasks, which refreshes the user through the application object and
 * passes the outcome to a refresher callback. The other loaders post token-bearing query strings
 * through ApiClient on the io scheduler and deliver replies on the main thread to subscriber
 * objects built with this fragment. Clicks on tasks, stage rewards, sign days and entries branch
 * on status and channel codes into login screens, other activities, reward videos or reward-claim
 * requests. Reward replies update the cached user, show a dialog, post a UserInfoUpdate event and
 * patch one task row.
 */
package com.ly.qrb.view.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.BannerEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.RewardNumEntity;
import com.ly.qrb.model.eventbus.NewsJumpEvent;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.task.EnterEntity;
import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.model.task.TaskRewardEntity;
import com.ly.qrb.model.task.TryPlayTaskEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.costdetail.CostDetailActivity;
import com.ly.qrb.view.activity.login.InviteCodeTaskActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.ly.qrb.view.activity.taskcenter.H5GameActivity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;
import com.ly.qrb.view.activity.wallet.ChoujiangActivity;
import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;
import com.ly.qrb.view.activity.wallet.MessageActivity;
import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;
import com.ly.qrb.view.adapter.SevenSignAdapter;
import com.ly.qrb.view.adapter.TaskEnterAdapter;
import com.ly.qrb.view.adapter.task.MultTaskAdapter;
import com.ly.qrb.view.dialog.viewholder.SignTaskViewHolder;
import com.ly.qrb.view.dialog.viewholder.TaskRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.TryPlayTaskViewHolder;
import com.ly.qrb.widget.WrapContentLinearLayoutManager;
import com.sdk.searchsdk.SearchActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdManager;
import app.network.ApiClient;
import app.callback.ThrottledClickListener;
import app.util.AnalyticsLogger;
import app.util.AppNavigator;
import app.util.ConfigStore;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.dialog.CenteredDialog;
import app.reward.CenteredImageSpan;
import app.ui.callback.VideoRewardSubscriber;
import app.ui.callback.TaskCenterActionListener;
import app.ui.callback.TaskRewardSubscriber;
import app.ui.callback.TaskRewardRefreshSubscriber;
import app.ui.callback.TaskRewardErrorSubscriber;
import app.ui.callback.SignInRewardSubscriber;
import app.ui.callback.SignDialogCallback;
import app.ui.callback.TaskRewardDialogCallback;
import app.ui.callback.TryPlayDialogCallback;
import app.ui.callback.EmptyRewardSubscriber;
import app.ui.callback.SignButtonClickListener;
import app.ui.callback.TaskCenterFlagListener;
import app.ui.callback.DailyRewardSubscriber;
import app.ui.callback.TaskCenterRefreshListener;
import app.ui.callback.MultipleStatusRetryClickListener;
import app.ui.callback.TaskCenterRefresher;
import app.ui.callback.ShowNoNetworkTask;
import app.ui.callback.TaskCenterSubscriber;
import app.ui.callback.TaskCenterTabListener;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 任务中心
 */
public class TaskCenterFragment extends BaseFragment implements MultTaskAdapter.TaskActionListener, TaskEnterAdapter.EnterClickListener, SevenSignAdapter.DayClickListener {

    /**
     * Banner whose title becomes the sign button label once today is signed outside the
     * continueType 1 case; read and written through the static accessors below.
     */
    public BannerEntity signBanner;
    /**
     * Adapter for the task rows; initData attaches the sign container as its header and the entry
     * grid as its footer.
     */
    public MultTaskAdapter multTaskAdapter;
    public RecyclerView signRecyclerView;
    public TextView signTipsView;
    public Button signButton;
    public TextView signTotalDayView;
    public View enterContainerView;
    public RecyclerView taskEnterRecyclerView;
    public LinearLayoutManager taskLayoutManager;
    public SevenSignAdapter sevenSignAdapter;
    public TaskEnterAdapter taskEnterAdapter;
    @BindView(R.id.task_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;

    /**
     * Holds whichever dialog was shown last; each show method replaces it, and getDialog returns
     * only this latest one.
     */
    public CenteredDialog dialog;
    /**
     * At most one pulse animator drives the sign button, because startSignButtonAnimation cancels
     * a running one before replacing it.
     */
    public ObjectAnimator signAnimator;
    public List<Object> taskList;
    public int pageCount;
    /**
     * Counts onResume calls and is incremented after that resume's reload, so the first resume
     * sees 0; passed to AdManager.buildActivityUrl when task id "16" opens in the web view.
     */
    public int resumeCount = 0;

    public boolean hasLoaded = false;
    /**
     * Mirrors the last value passed to onVisibilityChanged.
     */
    public boolean isVisibleToUser = false;
    /**
     * True when updateSignView sees a non-zero todayLoggin; selects the 1200 ms pulse over the 600
     * ms one.
     */
    public boolean hasVideoReward = false;
    /**
     * Set by updateSignView when continueType is 1; only then do day clicks other than the first
     * start the video sign flow.
     */
    public boolean isSignVideoRequired = false;
    /**
     * One-shot reload flags read by onResume: a set flag fires its reload on the next resume while
     * the fragment is user-visible, and is then cleared.
     */
    public boolean needReloadTasks = false;
    public boolean needReloadUser = false;
    /**
     * Request code for every screen whose return should refresh the task list; startLoginActivity
     * passes the same value 12 as a literal.
     */
    public static final int REQUEST_CODE_REFRESH = 12;
    public static final int REQUEST_CODE_ALT = 13;

    /**
     * Throttled click handler that initData attaches to the sign button.
     */
    public ThrottledClickListener signClickListener = new SignButtonClickListener(this);

    /**
     * These static methods expose the banner, the dialog and the private loaders and handlers to
     * code outside the class that holds a fragment reference.
     */
    public static BannerEntity getSignBanner(TaskCenterFragment fragment) {
        return fragment.signBanner;
    }

    /**
     * Returns the stored banner so a caller can assign and use it in one expression.
     */
    public static BannerEntity setSignBanner(TaskCenterFragment fragment, BannerEntity banner) {
        fragment.signBanner = banner;
        return banner;
    }

    public static void invokeLoadDailyTasks(TaskCenterFragment fragment) {
        fragment.loadDailyTasks();
    }

    public static void invokeLoadSignStatus(TaskCenterFragment fragment) {
        fragment.loadSignStatus();
    }

    public static CenteredDialog getDialog(TaskCenterFragment fragment) {
        return fragment.dialog;
    }

    public static void invokeEnterRedirect(TaskCenterFragment fragment, int redirectType, int isActivity, String url, int channelId) {
        fragment.handleEnterRedirect(redirectType, isActivity, url, channelId);
    }

    public static void invokeRewardResult(TaskCenterFragment fragment, BaseEntity entity, String itemId) {
        fragment.handleRewardResult(entity, itemId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiple_task_center;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exactly one of three paths runs per resume: a pending task-progress reload, a pending
        // sign-reward reload, or a plain refresh. When the fragment is not user-visible, a set
        // flag is left set and the plain refresh runs instead.
        if (needReloadTasks && getUserVisibleHint()) {
            // Cleared before the request so a later resume does not repeat it.
            needReloadTasks = false;
            loadTaskProgress();
        } else if (needReloadUser && getUserVisibleHint()) {
            needReloadUser = false;
            loadUserTasks();
        } else {
            refreshTasks();
        }
        resumeCount++;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only on becoming visible with a non-null app and a non-empty token; if either
        // is missing, nothing is requested.
        if (isVisibleToUser && app != null && !TextUtils.isEmpty(app.getToken())) {
            refreshTasks();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Here the refresh runs when the fragment becomes hidden, with the same app and token
        // requirement as setUserVisibleHint.
        if (!isVisibleToUser && app != null && !TextUtils.isEmpty(app.getToken())) {
            refreshTasks();
        }
    }

    // 手动请求刷新
    public void refreshTasks() {
        // Refreshes the current user; TaskCenterRefresher receives the result together with this
        // fragment to continue the update.
        app.refreshUser(new TaskCenterRefresher(this));
    }

    public void loadMainTasks() {
        // When offline, no request is made. Instead a ShowNoNetworkTask is posted to the status
        // view to run after 2500 ms, and if that view is null nothing is scheduled.
        if (!NetworkUtils.isConnected(activity)) {
            if (mMultipleStatusView == null) return;
            mMultipleStatusView.postDelayed(new ShowNoNetworkTask(this), 2500);
            return;
        }
        // The minigame style is always sent as abMiniGame; for example, style 2 gives
        // abMiniGame=2. The token is added only when present, so the task center is also requested
        // for a signed-out user.
        int minigameStyle = TaoApplication.getInstance().getMinigameStyle();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(app.getToken())) {
            params.put("token", app.getToken());
        }
        params.put("abMiniGame", minigameStyle + "");
        // ParamUtils.buildQueryString turns the map into the query string; the call runs on the io
        // scheduler and TaskCenterSubscriber receives the reply on the main thread.
        ApiClient.getInstance(getActivity()).api.getTaskCenter(ParamUtils.buildQueryString(params)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TaskCenterSubscriber(this));
    }

    private void loadSignStatus() {
        // Without a token no request is made, so sign info is fetched only for a signed-in user.
        if (TextUtils.isEmpty(TaoApplication.getInstance().getToken())) return;
        StringBuffer params = new StringBuffer();
        // Builds the single pair token=<token> by hand instead of through ParamUtils.
        params.append("token").append("=").append(TaoApplication.getInstance().getToken());
        ApiClient.getInstance(activity).api.getSignInfo(params.toString()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new EmptyRewardSubscriber(this));
    }

    public void loadTaskProgress() {
        if (TextUtils.isEmpty(TaoApplication.getInstance().getToken())) return;
        StringBuffer params = new StringBuffer();
        params.append("token").append("=").append(TaoApplication.getInstance().getToken());
        // Posts the actionSignRemedy request with the same single token pair;
        // DailyRewardSubscriber handles the reply on the main thread.
        ApiClient.getInstance(activity).api.actionSignRemedy(params.toString()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DailyRewardSubscriber(this));
    }

    public void completeTask(String id) {
        // Both a token and a task id are required; if either is empty, no request is sent.
        if (!TextUtils.isEmpty(app.getToken()) && !TextUtils.isEmpty(id)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", app.getToken());
            params.put("task_id", id);
            // TaskRewardErrorSubscriber is given the task id along with this fragment, so the
            // reply can be tied to that task.
            ApiClient.getInstance(context).api.confirmTaskReward(ParamUtils.buildQueryString(params)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TaskRewardErrorSubscriber(this, id));
        }
    }

    // 领取阶段性任务的奖励
    private void rewardTaskByStage(final TaskInfoEntity item) {
        // Stage events fire only for process_task_times 1 to 3; any other value still sends the
        // request, without an event.
        if (TextUtils.isEmpty(app.getToken())) return;
        String id = item.id;
        switch (item.process_task_times) {
            case 1:
                MobclickAgent.onEvent(context, "swxyxrw1jieduanlingjiangli");
                break;
            case 2:
                MobclickAgent.onEvent(context, "swxyxrw2jieduanlingjiangli");
                break;
            case 3:
                MobclickAgent.onEvent(context, "swxyxrw3jieduanlingjiangli");
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        // Unlike onRewardStageClick, no stage parameter is sent; the request carries the token,
        // the game group and the fixed source value "2".
        params.put("gameId", String.valueOf(app.getTaskGameGroup()));
        params.put("source", "2");
        // The item id goes to TaskRewardRefreshSubscriber with the reply.
        ApiClient.getInstance(context).api.confirmStageReward(ParamUtils.buildQueryString(params)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TaskRewardRefreshSubscriber(this, id));
    }

    public void signIn() {
        // Sends the process broadcast first, then starts the reward video; TaskCenterFlagListener
        // handles the video outcome.
        TaoApplication.getInstance().sendProcessBroadcast();
        AdManager.getInstance().showRewardVideo("UWP70U", false, //
                activity, new TaskCenterFlagListener(this));
    }

    // 处理签到点击
    @Override
    public void onDayClick(int count) {
        // The first day (count 1) always starts its own reward video with TaskCenterTabListener.
        // Any other day acts only when isSignVideoRequired, routing through signIn; otherwise the
        // click is ignored.
        if (count == 1) {
            TaoApplication.getInstance().sendProcessBroadcast();
            AdManager.getInstance().showRewardVideo("UWPI06", false, //
                    activity, new TaskCenterTabListener(this));
        } else if (isSignVideoRequired) {//签到需要看视频
            MobclickAgent.onEvent(context, "qiandaobuqiandianji");
            signIn();
        }
    }

    public void updateSignView(int totalDay, int todayLoggin, int continueType) {
        // A current user with a non-null token gets the signed-in label logic; otherwise the
        // signed-out prompt and the plain "立即签到" label are shown with no icon.
        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Formats totalDay into the string resource and puts a centred image span, tinted with
            // color_FF0C00, over the character at index 6 only. The formatted text must therefore
            // be at least seven characters long.
            spannableStringBuilder.append(getString(R.string.signin_btn_explain_already, totalDay));
            spannableStringBuilder.setSpan(new CenteredImageSpan(getResources().getDrawable(R.mipmap.bg_qd_ts), getResources().getColor(R.color.color_FF0C00)), 6, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            signTotalDayView.setText(spannableStringBuilder);

            String signText = "立即签到";
            // Label choice: continueType 1 with todayLoggin 0 gives "看视频补签", and with todayLoggin
            // 1 gives "已签到". Any other continueType with todayLoggin 1 gives the banner title, or
            // "已签到" without a banner. todayLoggin 0 outside type 1 keeps "立即签到".
            isSignVideoRequired = continueType == 1;

            if (continueType == 1) {
                signText = todayLoggin == 0 ? "看视频补签" : "已签到";
            } else {
                if (todayLoggin != 0) {
                    signText = signBanner == null ? "已签到" : signBanner.title;
                }
            }

            // The pulse stops only when the label is exactly "已签到"; any other label, including a
            // banner title, keeps the button pulsing.
            if (TextUtils.equals(signText, "已签到")) {
                stopSignAnimation();
            } else {
                startSignButtonAnimation();
            }
            signButton.setText(signText);

            // Any non-zero todayLoggin counts as signed in today.
            hasVideoReward = todayLoggin == 0 ? false : true;

            // Not signed today gives red text with no icon. Signed gives the red-pack icon in the
            // right-hand slot of setCompoundDrawables, which draws only drawables with bounds, so
            // the bounds are set to the intrinsic size first.
            if (todayLoggin == 0) {
                signButton.setCompoundDrawables(null, null, null, null);
                signButton.setTextColor(Color.parseColor("#FE2412"));
            } else {
                Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_sign_redpack);
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                signButton.setCompoundDrawables(null, null, leftDrawable, null);
                signButton.setTextColor(Color.parseColor("#FE2412"));
            }

        } else {
            // Signed-out state: the button keeps pulsing and hasVideoReward is reset so the next
            // animation uses the 600 ms cycle.
            startSignButtonAnimation();
            signTotalDayView.setText(Html.fromHtml(getString(R.string.signin_btn_nologin_explain)));
            signButton.setCompoundDrawables(null, null, null, null);
            signButton.setText("立即签到");
            hasVideoReward = false;
        }
    }

    private void startSignButtonAnimation() {
        // Each cycle scales the button on both axes from full size down to 90% and back.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.90f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.90f, 1.0f);
        // A running animator is cancelled first, so two animators never drive the button at once.
        if (signAnimator != null && signAnimator.isRunning()) {
            signAnimator.cancel();
            signAnimator = null;
        }
        signAnimator = ObjectAnimator.ofPropertyValuesHolder(signButton, scaleX, scaleY);
        // Duration is 1200 ms when hasVideoReward is true and 600 ms otherwise; the cycle restarts
        // forever until stopSignAnimation cancels it.
        signAnimator.setDuration(hasVideoReward ? 1200 : 600);
        signAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        signAnimator.setRepeatMode(ObjectAnimator.RESTART);
        signAnimator.setInterpolator(new AccelerateInterpolator());
        signAnimator.start();
    }

    private void stopSignAnimation() {
        // Only a running animator is cancelled and dropped; a stopped but non-null one is left in
        // the field.
        if (signAnimator != null && signAnimator.isRunning()) {
            signAnimator.cancel();
            signAnimator = null;
        }
    }

    private void loadDailyTasks() {
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        // Posts the actionSign request with the token; SignInRewardSubscriber handles the reply on
        // the main thread.
        ApiClient.getInstance(context).api.actionSign(ParamUtils.buildQueryString(params)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SignInRewardSubscriber(this));
    }

    private void loadUserTasks() {
        // Sends token=<token> to getSignReward and hands the reply to VideoRewardSubscriber.
        ApiClient.getInstance(activity).api.getSignReward("token=" + TaoApplication.getInstance().getToken()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new VideoRewardSubscriber(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because of the trailing ||, any return with request code 12 refreshes whatever the
        // result code; this includes the login screen started by startLoginActivity.
        if (resultCode == REQUEST_CODE_ALT && requestCode == REQUEST_CODE_REFRESH
                || requestCode == REQUEST_CODE_REFRESH) {
            refreshTasks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Refreshes only when the event reports an update and the UPDATE_TASK_CENTER preference is
     * true, then clears the preference so later events do nothing until it is set again.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(UserInfoUpdate user) {
        // 刷新任务中心
        if (user.isUpdate() && (Boolean) PrefsHelper.getValue(context, "UPDATE_TASK_CENTER", false)) {
            refreshTasks();
            PrefsHelper.putValue(context, "UPDATE_TASK_CENTER", false);
        }
    }

    /**
     * Registers with the default EventBus behind a guard, because EventBus throws when the same
     * subscriber registers twice.
     */
    @Override
    public void initView() {
        //绑定eventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void bindListeners() {
        mMultipleStatusView.setOnRetryClickListener(retryClickListener);
    }

    /**
     * Created when the fragment is constructed, so it already exists when bindListeners attaches
     * it to the status view.
     */
    public final View.OnClickListener retryClickListener = new MultipleStatusRetryClickListener(this);

    @Override
    public void initData() {
        // Starts in the loading state before any adapter or request is set up.
        mMultipleStatusView.showLoading();

        multTaskAdapter = new MultTaskAdapter(getContext());
        // The outer list uses a vertical, non-reversed WrapContentLinearLayoutManager and reports
        // task clicks back to this fragment.
        taskLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(taskLayoutManager);
        recyclerView.setAdapter(multTaskAdapter);
        multTaskAdapter.setTaskListener(this);

        // The sign header is inflated against the root view only to resolve its layout params;
        // attachToRoot false leaves it for the adapter to place as the header.
        View signContainerView = LayoutInflater.from(context).inflate(R.layout.item_task_sign, (ViewGroup) recyclerView.getRootView(), false);
        signRecyclerView = (RecyclerView) signContainerView.findViewById(R.id.mSignRecyclerView);
        signTipsView = (TextView) signContainerView.findViewById(R.id.tv_sign_tips);
        signButton = (Button) signContainerView.findViewById(R.id.btn_sign);
        signTotalDayView = (TextView) signContainerView.findViewById(R.id.tv_sign_totalday);
        signButton.setOnClickListener(signClickListener);
        multTaskAdapter.setHeaderView(signContainerView);

        sevenSignAdapter = new SevenSignAdapter(context);
        sevenSignAdapter.setListener(this);
        signRecyclerView.setAdapter(sevenSignAdapter);
        // Seven columns; vertical scrolling is turned off, so the outer task list handles all
        // scrolling.
        signRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(context, 7));

        // The footer holds the entry grid: four columns, also non-scrolling, with clicks routed to
        // onEnterClick.
        enterContainerView = LayoutInflater.from(context).inflate(R.layout.item_task_recycleview, (ViewGroup) recyclerView.getRootView(), false);
        taskEnterRecyclerView = (RecyclerView) enterContainerView.findViewById(R.id.mRecyclerView);
        multTaskAdapter.setFooterView(enterContainerView);

        taskEnterAdapter = new TaskEnterAdapter();
        taskEnterAdapter.setListener(this);
        taskEnterRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(context, 4));
        taskEnterRecyclerView.setAdapter(taskEnterAdapter);

        // Change duration is zeroed here and again inside disableItemAnimations.
        recyclerView.getItemAnimator().setChangeDuration(0);
        disableItemAnimations(recyclerView);

    }

    /**
     * Zeroes every item animation duration and turns off change animations, so row updates such as
     * updateTaskStatus redraw in place. The cast requires the item animator to be a
     * SimpleItemAnimator, which the default animator is.
     */
    public void disableItemAnimations(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onTaskClick(final TaskInfoEntity item) {
        // 埋点
        Map<String, String> map = new HashMap<>();
        // The analytics label is the task name plus an action: status 1 gives "去完成", 2 gives "领取",
        // and anything else "已完成". Locale.US keeps the formatting independent of the device
        // locale.
        map.put("task_name", String.format(Locale.US, "%s %s", item.task_name, item.status == 1 ? "去完成" : item.status == 2 ? "领取" : "已完成"));
        MobclickAgent.onEvent(activity, "renwuzhongxin_task", map);

        UserEntity userEntity = app.getCurrentUser();
        if (userEntity != null) {
            // Per-user first-click event: the preference key is user_id followed by "rwzxqty", so
            // user 42 uses "42rwzxqty". Once that key is true the event is not sent again for that
            // user.
            boolean qty = (boolean) PrefsHelper.getValue(context, userEntity.user_id + "rwzxqty", false);
            if (!qty) {
                MobclickAgent.onEvent(activity, "rwzxqty", map);
                PrefsHelper.putValue(context, userEntity.user_id + "rwzxqty", true);
            }
        }

        //统计  id 为目标，  status  值为状态
        if (item.status == 1 || item.status == 2) {
            // The event name joins id and status; for example, id 7 with status 2 gives "ID7_2".
            MobclickAgent.onEvent(context, "ID" + item.id + "_" + item.status);
        }
        // Status 1 opens the task, status 2 claims its reward, and any other status does nothing
        // here.
        switch (item.status) {
            case 1:
                Bundle bundle = new Bundle();
                // redirect_type "1" routes by numeric channel to an in-app screen, and any other
                // value opens the web view; equals requires redirect_type to be non-null.
                if (item.redirect_type.equals("1")) {
                    // An empty channel returns early, which also skips the AnalyticsLogger call at
                    // the end; every login redirect below returns the same way.
                    if (TextUtils.isEmpty(item.channel)) return;
                    // Integer.valueOf throws NumberFormatException unless channel is a decimal
                    // integer. Channels without a case, such as 11, do nothing but still reach the
                    // logging at the end.
                    switch (Integer.valueOf(item.channel)) {
                        case 1: // 邀请好友
                            // Only this channel checks app.getToken() alone; the others require a
                            // current user whose token is non-null.
                            if (app.getToken() == null) {
                                bundle.putInt("TYPE", 1);
                                startLoginActivity(bundle);
                                return;
                            } else {
                                // Screens started with REQUEST_CODE_REFRESH refresh the list on
                                // return through onActivityResult.
                                launchActivityForResult(InviteFriendsActivity.class, REQUEST_CODE_REFRESH);
                            }
                            break;
                        case 2: // 输入邀请码
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                launchActivityForResult(InviteCodeTaskActivity.class, REQUEST_CODE_REFRESH);
                            } else {
                                bundle.putInt("TYPE", 11);
                                startLoginActivity(bundle);
                                return;
                            }
                            break;
                        case 3:
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                // context is cast to MainActivity to switch tabs, so this path
                                // requires the fragment to be hosted by a MainActivity.
                                MainActivity mainActivity = (MainActivity) context;
                                mainActivity.jumpToTab("头条");
                            } else {
                                bundle.putInt("TYPE", 14);
                                launchActivityWithBundle(WChatLoginActivity.class, bundle);
                                return;
                            }
                            break;
                        case 4:
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                MainActivity mainActivity = (MainActivity) context;
                                mainActivity.jumpToTab("头条");
                                // After the tab switch, a NewsJumpEvent(1) is posted on the
                                // default bus.
                                EventBus.getDefault().post(new NewsJumpEvent(1));
                            } else {
                                bundle.putInt("TYPE", 15);
                                launchActivityWithBundle(WChatLoginActivity.class, bundle);
                                return;
                            }
                            break;
                        case 5: // 分享好友二维码
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                launchActivityForResult(ShareErCodeActivity.class, REQUEST_CODE_REFRESH);
                            } else {
                                bundle.putInt("TYPE", 12);
                                startLoginActivity(bundle);
                                return;
                            }
                            break;
                        case 6: // 金币详情页
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                Bundle coinBundle = new Bundle();
                                coinBundle.putString("COST_TYPE", "coin");
                                coinBundle.putString("RESULT_CODE_TYPE", "TASK_CENTER");
                                Intent coinIntent = new Intent(getContext(), CostDetailActivity.class);
                                coinIntent.putExtras(coinBundle);
                                // Started with the extras COST_TYPE "coin" and RESULT_CODE_TYPE
                                // "TASK_CENTER" under REQUEST_CODE_REFRESH, so returning refreshes
                                // the list.
                                startActivityForResult(coinIntent, REQUEST_CODE_REFRESH);
                            } else {
                                bundle.putInt("TYPE", 8);
                                startLoginActivity(bundle);
                                return;
                            }
                            break;
                        case 7: // 搜索
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                Intent intent = new Intent(getContext(), SearchActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                            } else {
                                bundle.putInt("TYPE", 13);
                                startLoginActivity(bundle);
                                return;
                            }
                            break;
                        case 8: // 分享有奖
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                launchActivity(ShareTaskActivity.class);
                            } else {
                                bundle.putInt("TYPE", 16);
                                startLoginActivity(bundle);
                                return;
                            }
                            break;
                        case 9:
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                AppNavigator.getInstance(activity).navigate();
                                TaoApplication.getInstance().sendProcessBroadcast();
                            } else {
                                bundle.putInt("TYPE", 17);
                                startLoginActivity(bundle);
                                return;
                            }
                            break;
                        case 10: // 提现
                            // On this path, cash-out opens without a login check.
                            launchActivity(CashOutActivity.class);
                            break;
                        case 12: // 视频任务
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                MainActivity mainActivity = (MainActivity) context;
                                mainActivity.jumpToTab("视频");
                            } else {
                                bundle.putInt("TYPE", 14);
                                launchActivityWithBundle(WChatLoginActivity.class, bundle);
                                return;
                            }
                            break;
                        case 13: // 广告任务
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                TaoApplication.getInstance().sendProcessBroadcast();
                                // Sends the process broadcast, then starts the reward video;
                                // TaskCenterActionListener handles the outcome.
                                AdManager.getInstance().showRewardVideo("UWPG0T", true, activity, new TaskCenterActionListener(this));
                            } else {
                                bundle.putInt("TYPE", 14);
                                launchActivityWithBundle(WChatLoginActivity.class, bundle);
                                return;
                            }
                            break;
                        case 14: // 应用下载
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                // Shows the try-play dialog built from the item's apply_download
                                // data.
                                showTryPlayDialog(item.apply_download);
                            } else {
                                bundle.putInt("TYPE", 14);
                                launchActivityWithBundle(WChatLoginActivity.class, bundle);
                                return;
                            }
                            break;
                        case 15: // 绑定手机号
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                launchActivity(BindMobileActivity.class);
                            } else {
                                bundle.putInt("TYPE", 22);
                                launchActivityWithBundle(WChatLoginActivity.class, bundle);
                                return;
                            }
                            break;
                        case 16:
                            // Requests ad slot info with no login check.
                            AdManager.requestAdSlotInfo(context);
                            break;
                        case 10000:
                        case 10001:
                            // Both minigame ids share one path: an event first, then openH5Game
                            // once signed in.
                            MobclickAgent.onEvent(context, "swxiaoyouxidianjishiwan");
                            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                                openH5Game();
                            } else {
                                bundle.putInt("TYPE", 25);
                                launchActivityWithBundle(WChatLoginActivity.class, bundle);
                                return;
                            }
                            break;
                    }
                } else {
                    Bundle webBundle = new Bundle();
                    // Task id "16" gets its URL from AdManager.buildActivityUrl with the current
                    // resumeCount; other tasks use their own url.
                    webBundle.putString("URL", item.id.equals("16")
                            ? AdManager.buildActivityUrl(activity, resumeCount)
                            : item.url);
                    launchActivityWithBundle(WebViewActivity.class, webBundle);
                }
                break;
            case 2:
                // Ids "10000" and "10001" claim a stage reward through rewardTaskByStage; any
                // other id goes through completeTask.
                if ("10000".equals(item.id)) {
                    rewardTaskByStage(item);
                } else if ("10001".equals(item.id)) {
                    rewardTaskByStage(item);
                } else {
                    completeTask(item.id);
                }
                break;
            default: // 已完成
                break;
        }

        // Logged after a handled click with status minus one, so status 2 logs 1; paths that
        // returned early above never reach this.
        AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, item.id, item.status - 1);
    }

    @Override
    public void onRewardStageClick(TaskInfoEntity item, int stage) {
        // Needs a token. stage is used one-based for the event and sent raw, so stage 0 fires the
        // first-stage event and sends stage=0.
        if (TextUtils.isEmpty(app.getToken())) return;
        String id = item.id;
        switch (stage + 1) {
            case 1:
                MobclickAgent.onEvent(context, "swxyxrw1jieduanlingjiangli");
                break;
            case 2:
                MobclickAgent.onEvent(context, "swxyxrw2jieduanlingjiangli");
                break;
            case 3:
                MobclickAgent.onEvent(context, "swxyxrw3jieduanlingjiangli");
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("gameId", String.valueOf(app.getTaskGameGroup()));
        params.put("source", "2");
        params.put("stage", "" + stage);
        // TaskRewardSubscriber gets the item id and stage along with the reply.
        ApiClient.getInstance(context).api.confirmStageReward(ParamUtils.buildQueryString(params)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TaskRewardSubscriber(this, id, stage));
    }

    private void openH5Game() {
        // Game groups 1 and 2 each open a different path under a base taken from the qrb.server
        // system property, with a built-in default; any other group opens nothing.
        int taskGameGroup = app.getTaskGameGroup();
        if (taskGameGroup == 1) {
            Bundle url = new Bundle();
            url.putString("URL", System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/h5game/");
            launchActivityWithBundle(H5GameActivity.class, url);
        } else if (taskGameGroup == 2) {
            Bundle url = new Bundle();
            url.putString("URL", System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/h5game/h5/fkgl/");
            launchActivityWithBundle(H5GameActivity.class, url);
        }
    }

    @Override
    public void onTaskExposed(int pos) {

    }

    // 处理任务功能入口的点击
    @Override
    public void onEnterClick(EnterEntity item) {
        // Unpacks the entry and delegates to handleEnterRedirect, which invokeEnterRedirect also
        // reaches.
        handleEnterRedirect(item.redirect_type, item.is_activity, item.url, item.channel_id);
    }

    /**
     * Redirect type 1 routes by channelId to an in-app screen, type 2 opens a URL, and any other
     * type shows an upgrade toast. These channel numbers differ from onTaskClick's: cash-out is 5
     * here but 10 there. Ids without a case, such as 7 or 12, do nothing.
     */
    private void handleEnterRedirect(int redirectType, int isActivity, String url, int channelId) {
        switch (redirectType) {
            case 1:
                Bundle bundle = new Bundle();
                switch (channelId) {
                    case 1:
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            MainActivity mainActivity = (MainActivity) context;
                            mainActivity.jumpToTab("头条");
                        } else {
                            bundle.putInt("TYPE", 14);
                            launchActivityWithBundle(WChatLoginActivity.class, bundle);
                        }
                        break;
                    case 2:
                        //发送事件跳转到新闻频道视频tab
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            MainActivity mainActivity = (MainActivity) context;
                            mainActivity.jumpToTab("视频");
                            EventBus.getDefault().post(new NewsJumpEvent(1));
                        } else {
                            bundle.putInt("TYPE", 15);
                            launchActivityWithBundle(WChatLoginActivity.class, bundle);
                        }
                        break;
                    case 3:
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            MainActivity mainActivity = (MainActivity) context;
                            mainActivity.jumpToTab("我的");
                        } else {
                            bundle.putInt("TYPE", 14);
                            launchActivityWithBundle(WChatLoginActivity.class, bundle);
                        }
                        break;
                    case 4: //邀请好友
                        if (app.getToken() == null) {
                            bundle.putInt("TYPE", 1);
                            startLoginActivity(bundle);
                        } else {
                            launchActivityForResult(InviteFriendsActivity.class, REQUEST_CODE_REFRESH);
                        }
                        break;
                    case 5: //提现
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            launchActivity(CashOutActivity.class);
                        } else {
                            // On this path, cash-out requires a logged-in user.
                            bundle.putInt("TYPE", 7);
                            startLoginActivity(bundle);
                        }
                        break;
                    case 6: //排行榜
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            launchActivity(PaiHangActivity.class);
                        } else {
                            bundle.putInt("TYPE", 9);
                            startLoginActivity(bundle);
                        }
                        break;
                    case 8: //搜索
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            Intent intent = new Intent(getContext(), SearchActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_REFRESH);
                        } else {
                            bundle.putInt("TYPE", 13);
                            startLoginActivity(bundle);
                        }
                        break;
                    case 9: //分享有奖
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            launchActivity(ShareTaskActivity.class);
                        } else {
                            bundle.putInt("TYPE", 16);
                            startLoginActivity(bundle);
                        }
                        break;
                    case 10: //消息
                        // Messages open without a login check.
                        launchActivity(MessageActivity.class);
                        break;
                    case 11:
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            AppNavigator.getInstance(activity).navigate();
                            TaoApplication.getInstance().sendProcessBroadcast();
                        } else {
                            bundle.putInt("TYPE", 17);
                            startLoginActivity(bundle);
                        }
                        break;
                    case 13:
                        AdManager.requestAdSlotInfo(context);
                        break;
                    case 14: //广告
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            TaoApplication.getInstance().sendProcessBroadcast();
                            // Sends the process broadcast, then starts the reward video;
                            // TaskCenterRefreshListener handles the outcome.
                            AdManager.getInstance().showRewardVideo("UWPG0T", true, activity, new TaskCenterRefreshListener(this));
                        } else {
                            bundle.putInt("TYPE", 14);
                            launchActivityWithBundle(WChatLoginActivity.class, bundle);
                        }
                        break;
                    case 18: //去玩赚
                        ((MainActivity) context).jumpToTab("玩赚");
                        break;
                    case 19: //抽奖
                        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                            launchActivity(ChoujiangActivity.class);
                        } else {
                            bundle.putInt("TYPE", 26);
                            launchActivityWithBundle(WChatLoginActivity.class, bundle);
                        }
                        break;
                    case 20: // 小程序跳转
                        // Creates the API handle with the app id, builds a launch request for the
                        // release build of the mini program named by userName, and sends it; the
                        // process broadcast follows.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);

                        TaoApplication.getInstance().sendProcessBroadcast();
                        break;
                }
                break;
            case 2:
                Intent intent = new Intent();
                // isActivity 0 opens WebViewActivity with URL inside a bundle; any other value
                // opens ActivieActivity with URL as a direct extra. FLAG_ACTIVITY_NEW_TASK is
                // added before starting from context.
                if (isActivity == 0) { //开启H5 传URL参数
                    Bundle urlBundle = new Bundle();
                    urlBundle.putString("URL", url);
                    intent.putExtras(urlBundle);
                    intent.setClass(context, WebViewActivity.class);
                } else {
                    intent.putExtra("URL", url);
                    intent.setClass(context, ActivieActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            default:
                ToastUtils.showLongText(context, "您当前的版本不支持该功能，请升级到最新版本！");
                break;
        }
    }

    /**
     * Server time is stored first, whatever the code. Code 0 credits the reward locally: a "coin"
     * reward adds num cast to int to coin (coin 100 plus num 30 gives 130), and any other type
     * adds num to balance. Code 142 logs every account out and shows the message long; other codes
     * show it briefly.
     */
    private void handleRewardResult(BaseEntity<TaskRewardEntity> result, String itemId) {
        // 更新本地化时差
        app.setServerTime(result.server_time);
        if (0 == result.code) {
            UserEntity user = app.getCurrentUser();
            if (result.data.reward.reward_type.equals("coin")) {
                user.coin = user.getCoin() + (int) result.data.reward.num;
            } else {
                user.balance = user.getBalance() + result.data.reward.num;
            }
            showRewardNumDialog(result.data.reward);
            // Saves the updated user so the new coin or balance persists.
            ConfigStore.getInstance(context).saveUser(user);
            // Cleared before posting, so onEventMainThread does not refresh the whole list for
            // this event; the single row is patched below instead.
            PrefsHelper.putValue(getContext(), "UPDATE_TASK_CENTER", false);
            // The tag is "coin" for coin rewards and "cash" for every other type.
            EventBus.getDefault().post(new UserInfoUpdate(true, !"coin".equals(result.data.reward.reward_type) ? "cash" : "coin"));
            // Patches only the row matching itemId with the returned type, button text, status and
            // count.
            multTaskAdapter.updateTaskStatus(result.data.type, itemId, result.data.button_msg, result.data.status, result.data.cnt);
        } else if (142 == result.code) {
            app.logoutAll();
            ToastUtils.showLongText(activity, result.message);
        } else {
            ToastUtils.showShortText(context, result.message);
        }
    }

    public void startLoginActivity(Bundle bundle) {
        Intent intent = new Intent(context, WChatLoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Request code 12 equals REQUEST_CODE_REFRESH, so returning from login refreshes the
        // tasks; a null bundle starts login without extras.
        startActivityForResult(intent, 12);
    }

    public void showSignRewardDialog(RewardEntity reward) {
        // Each reward dialog replaces the dialog field, cannot be cancelled, and is shown only
        // while the hosting activity is not finishing; context must be an Activity for that check.
        View dialogView = View.inflate(context, R.layout.dialog_sign_task, null);
        final SignTaskViewHolder signTaskViewHolder = new SignTaskViewHolder(dialogView, context);
        dialog = new CenteredDialog(context, dialogView, R.style.custom_dialog, 0.8F);
        dialog.setCancelable(false);
        signTaskViewHolder.bindReward(reward);
        signTaskViewHolder.setListener(new SignDialogCallback(this, signTaskViewHolder));
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            // Close state is set after show: true here, false in the task reward dialog; the popup
            // log is skipped when the activity is finishing.
            signTaskViewHolder.setCloseState(true);
            AnalyticsLogger.getInstance().logEvent(app.getUid(), "popup", 3, "2", -1);
        }
    }

    private void showRewardNumDialog(RewardNumEntity reward) {
        View dialogView = View.inflate(context, R.layout.dialog_task_reward, null);
        final TaskRewardViewHolder rewardViewHolder = new TaskRewardViewHolder(dialogView, context);
        dialog = new CenteredDialog(context, dialogView, R.style.custom_dialog, 0.8F);
        dialog.setCancelable(false);
        rewardViewHolder.bindReward(reward);
        rewardViewHolder.setListener(new TaskRewardDialogCallback(this, rewardViewHolder));
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            rewardViewHolder.setCloseState(false);
            // Logs the reward popup under the application's uid, only when the dialog was actually
            // shown.
            AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 3, "4", -1);
        }
    }

    private void showTryPlayDialog(TryPlayTaskEntity tryPlayTaskEntity) {
        View dialogView = View.inflate(context, R.layout.dialog_tryplay_task, null);
        // Unlike the reward dialogs, this one leaves cancelable at the dialog default;
        // TryPlayDialogCallback handles its actions.
        final TryPlayTaskViewHolder playTaskViewHolder = new TryPlayTaskViewHolder(dialogView);
        dialog = new CenteredDialog(context, dialogView, R.style.custom_dialog, 0.8F);
        playTaskViewHolder.bind(tryPlayTaskEntity);
        playTaskViewHolder.setListener(new TryPlayDialogCallback(this));
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Grid manager for the nested sign and entry grids; vertical scrolling is turned off so only
     * the outer task list scrolls.
     */
    class NoScrollGridLayoutManager extends GridLayoutManager {
        public NoScrollGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}

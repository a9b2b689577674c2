/*
 * Builds the "me" screen as one RecyclerView. A header holds the account info, the cash and coin
 * tickers and the reward card, a sub-header holds the invite text, the rows are menu items read
 * from an asset JSON, and a banner pager is the footer. initView must run before initData and
 * initListener, because both use the adapter and the header views that initView inflates. initData
 * registers for EventBus updates, starts the switch-info and banner requests, fills in the login
 * state and menu, and sets the message red point from timestamps stored in preferences. onVisible,
 * onResume and the UserInfoUpdate event refresh the user figures again. Results from the Rx
 * subscribers and the Glide target come back through the static call* methods at the end of the
 * class, which forward to the private methods.
 */
package com.ly.qrb.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.BannerEntity;
import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.model.SystemMsgEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.initsetting.MyMsgEntity;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.cashout.TXRecordActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.my.CollectionActivity;
import com.ly.qrb.view.activity.my.HistoryActivity;
import com.ly.qrb.view.activity.wallet.MessageActivity;
import com.ly.qrb.view.activity.wallet.NovelActivity;
import com.ly.qrb.view.activity.wallet.SettingsActivity;
import com.ly.qrb.view.adapter.BannerAdapter;
import com.ly.qrb.view.adapter.my.MeAdapter;
import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment;
import com.ly.qrb.widget.AutoScrollViewPager;
import com.ly.qrb.widget.RLinearLayoutManager;
import com.robinhood.ticker.TickerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.network.ApiClient;
import app.callback.ThrottledClickListener;
import app.util.AssetReader;
import app.util.BitmapUtils;
import app.util.CircleBitmapTransform;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.AnalyticsLogger;
import app.util.DateUtils;
import app.util.ConfigStore;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.util.ShareUtil;
import app.util.StorageUtils;
import app.util.ToastUtils;
import app.dialog.CenteredDialog;
import app.ui.callback.AcceleratorCardSubscriber;
import app.ui.callback.DialogDismissClickListener;
import app.ui.callback.MeCardDismissListener;
import app.ui.callback.MeFragmentClickListener;
import app.ui.callback.MeItemListType;
import app.ui.callback.MeWalletBannerObserver;
import app.ui.callback.MeStringListToken;
import app.ui.callback.RecycleLayoutListener;
import app.ui.callback.ShareImageTarget;
import app.shared.core.ui.callback.SwitchInfoSubscriber;
import com.robinhood.ticker.TickerUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;
import com.bumptech.glide.Glide;

/*
* 我的
 */
public class MeFragmentRecycle extends LazyBaseFragment implements MeAdapter.ItemClickListener {

    /**
     * Bundle key for the screen type passed with a cash-out request; onItemClick puts 4 under it.
     */
    public static final String TYPE_KEY = "TYPE";
    /**
     * Preference key for the message-centre time already acknowledged on this device. initData
     * compares it with the server value stored under "CENTER_TIME", and handleMessageClick
     * overwrites it.
     */
    public static final String NATIVE_CENTER_TIME_KEY = "NATIVE_CENTER_TIME";
    public static final String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb";
    /**
     * These values are matched against MeItemEntity.itemType in onItemClick. Red points are
     * addressed by adapter position, which onItemClick and initData take as itemType - 1.
     */
    public static final int ITEM_CASH_OUT = 1;
    public static final int ITEM_TX_RECORD = 2;
    public static final int ITEM_PLAY_EARN = 3;
    public static final int ITEM_NOVEL = 4;
    public static final int ITEM_COLLECTION = 5;
    public static final int ITEM_HISTORY = 6;
    public static final int ITEM_MESSAGE = 7;
    public static final int ITEM_SETTINGS = 8;
    /**
     * No case in onItemClick matches this value, so clicking such an item only clears its red
     * point.
     */
    public static final int ITEM_TYPE_9 = 9;

    /**
     * Container for the child SettingFragment that applySwitchInfo shows when the switch info's
     * money flag is set.
     */
    @BindView(R.id.mSetting)
    public FrameLayout mFrameLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Spacer whose height initView sets to the status-bar height.
     */
    @BindView(R.id.view_status)
    public View view_status;


    /**
     * Set in initData only when the application returns a non-empty token, otherwise it stays
     * null.
     */
    public String cachedToken = null;
    /**
     * Server message-centre time, read from "CENTER_TIME" in initData; zero means none is known.
     */
    public long serviceTime;
    public long nativeCenterTime;
    public long sysDialogMsgId;        //对话框消息 id
    /**
     * Local record for sysDialogMsgId; null means it is not yet stored, which is one of the
     * conditions for the dialog red point.
     */
    public SystemMsgEntity sysDialogMsg;
    public long sysDialogTime;         //服务器系统时间戳
    public long nativeSysDialogTime;   //系统时间戳
    //RecyclerView
    public List<MeItemEntity> taskItems;
    /**
     * Created in initView and owns the header, sub-header and footer views as well as the menu
     * rows.
     */
    public MeAdapter menuAdapter;
    /**
     * Footer view that holds the banner pager and its page-indicator group.
     */
    public View bannerView;
    public AutoScrollViewPager bannerPager;
    public BannerAdapter bannerAdapter;
    /**
     * These header widgets are looked up by hand in initView from the inflated header and
     * sub-header, not bound by ButterKnife.
     */
    public LinearLayout sunLayout, cashLayout, coinLayout, userAccountLayout, loginBoxLayout;
    public TextView loginText, inviteCodeText, sunNumText, rewardTimesText, rewardTimeText;
    public View waitRewardIcon;
    /**
     * Holds one radio button per banner page, and only when there is more than one page;
     * BannerPageListener checks the one for the current page.
     */
    public RadioGroup pointGroup;
    /**
     * Animated number displays; refreshUserInfo animates them only when a user is present.
     */
    public TickerView cashTicker;
    public TickerView coinTicker;
    public ImageView headImage;
    /**
     * Cached current user, read again from the application in refreshUserInfo, initData and the
     * event handler.
     */
    public UserEntity user;
    public RelativeLayout inviteLayout;
    public TextView inviteText;
    public TextView wchatShareButton;
    /**
     * rewardCardLayout is visible only when updateDoubleCard finds a non-zero card type and status
     * 1. guestBindLayout is shown instead of the login box when the application reports a login.
     */
    public FrameLayout rewardCardLayout, guestBindLayout;

    public static final int CODE_19 = 19;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_18 = 18;
    /**
     * A single throttled listener instance serves every header and invite view that initListener
     * and initView wire up.
     */
    public ThrottledClickListener clickListener = new MeFragmentClickListener(this);


    /**
     * 加载开关 信息
     */
    private void loadSwitchInfo() {
        // The request runs on the IO scheduler, and its result is delivered on the main thread to
        // a SwitchInfoSubscriber that holds this fragment.
        ApiClient.getInstance(activity).api
                .getInitSetting()
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SwitchInfoSubscriber(this));
    }

    /**
     * 更新banner样式
     */
    private void resizeBanner() {
        // Assumes the pager sits in a FrameLayout, since the cast would fail for any other
        // parent's params.
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) bannerPager.getLayoutParams();
        // Height is a fixed fraction of screen width; for example, a 1080 px wide screen gives
        // (int) 219.0 = 219 px.
        bannerParams.height = (int) (0.20277777777777778d * ScreenSizeUtils.getScreenWidth(baseActivity));
        bannerParams.width = ScreenSizeUtils.getScreenWidth(baseActivity);
        // Zero margins let the banner span the full screen width set just above.
        bannerParams.setMargins(0, 0, 0, 0);
        bannerPager.setLayoutParams(bannerParams);
    }

    /**
     * 刷新时刷新原生加速卡
     */
    private void updateDoubleCard() {
        // Values are read through toString() and then parsed, so a stored Integer or String both
        // work. A missing key gives 0, which hides the card.
        int type = Integer.parseInt(PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_TYPE", 0).toString());
        int isOpen = Integer.parseInt(PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_STATUS", 0).toString());
        // The card shows only for a non-zero type together with status 1; either condition alone
        // hides it and skips the text updates.
        if (type == 0 || isOpen != 1) {
            rewardCardLayout.setVisibility(View.GONE);
            return;
        }
        rewardCardLayout.setVisibility(View.VISIBLE);
        // Multiplier is kept as text; a missing key gives the Float default, so it renders as
        // "0.0".
        String rewardMul = PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_PRO", 0f).toString();
        long remainTime = Long.parseLong(PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_REMAINING_SEC", 0L).toString());
        // Types 1 to 3 each pick a card background and a pair of text colours. Any other non-zero
        // type leaves the card visible with whatever background and text it last had.
        switch (type) {
            case 1:
                rewardCardLayout.setBackground(baseActivity.getResources().getDrawable(R.mipmap.xr_card));
                // Three nested big tags enlarge only the multiplier; Locale.US keeps the
                // formatting independent of the device locale.
                rewardTimesText.setText(Html.fromHtml(String.format(Locale.US, "<font color='#C16636'>奖励x<big><big><big>%s</big></big></big></font>", rewardMul)));
                rewardTimeText.setText(Html.fromHtml(String.format(Locale.US, "<font color='#EDDAB1'>%s</font>", DateUtils.formatRemainingDays(remainTime))));
                break;
            case 2:
                rewardCardLayout.setBackground(baseActivity.getResources().getDrawable(R.mipmap.hy_card));
                rewardTimesText.setText(Html.fromHtml(String.format(Locale.US, "<font color='#FFDF42'>奖励x<big><big><big>%s</big></big></big></font>", rewardMul)));
                rewardTimeText.setText(Html.fromHtml(String.format(Locale.US, "<font color='#F8393C'>%s</font>", DateUtils.formatRemainingDays(remainTime))));
                break;
            case 3:
                rewardCardLayout.setBackground(baseActivity.getResources().getDrawable(R.mipmap.hg_card));
                rewardTimesText.setText(Html.fromHtml(String.format(Locale.US, "<font color='#FFFFFF'>奖励x<big><big><big>%s</big></big></big></font>", rewardMul)));
                rewardTimeText.setText(Html.fromHtml(String.format(Locale.US, "<font color='#FFFFFF'>%s</font>", DateUtils.formatRemainingDays(remainTime))));
                break;
        }
    }

    /**
     * 加速卡开启时弹出加速卡弹窗
     */
    private void showAcceleratorCard() {
        // Only the status is checked here, not the card type, so the dialog can appear while
        // updateDoubleCard keeps the header card hidden.
        int status = Integer.parseInt(PrefsHelper.getValue(baseActivity, "DOUBLE_CARD_STATUS", 0).toString());
        if (status != 1) return;
        // Inflated without a parent because CenteredDialog receives the view as its content.
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_accelerator_card, null);
        AcceleratorCardViewHolder viewHolder = new AcceleratorCardViewHolder(view);
        CenteredDialog acceleratorCardDialog = new CenteredDialog(baseActivity, view, R.style.custom_dialog);
        // Data is bound before the close and dismiss listeners are attached, and show() comes
        // last.
        viewHolder.bindData(baseActivity);
        viewHolder.setCloseClickListener(new DialogDismissClickListener(this, acceleratorCardDialog));
        acceleratorCardDialog.setOnDismissListener(new MeCardDismissListener(this, viewHolder));
        acceleratorCardDialog.show();
    }


    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Reads the user again on every call so the tickers follow the latest cached account.
        user = app.getCurrentUser();
        if (user == null) {
            // Guest state: zeros are set without animation, and the wait icon and reward card are
            // hidden.
            cashTicker.setText("0", false);
            coinTicker.setText("0", false);
            sunNumText.setText("0");
            waitRewardIcon.setVisibility(View.INVISIBLE);
            rewardCardLayout.setVisibility(View.GONE);
        } else {
            // Balance is shown with two decimals, e.g. 12.5 becomes "12.50", and animated from the
            // previous value.
            cashTicker.setText(String.format(Locale.US, "%.2f", user.getBalance()), true);
            coinTicker.setText(String.valueOf(user.getCoin()), true);
            sunNumText.setText(String.valueOf(user.getSon_num()));
            updateDoubleCard();
            // When the stored flag is 1, the icon handling waits for a global layout pass on
            // sunNumText through RecycleLayoutListener, so it runs after the friend count has been
            // laid out.
            if ((int) PrefsHelper.getValue(activity, "IS_WAIT_REWARD", 0) == 1) {
                // ViewTreeObserver -> 监听事件
                sunNumText.getViewTreeObserver().addOnGlobalLayoutListener(new RecycleLayoutListener(this));

            } else {
                waitRewardIcon.setVisibility(View.INVISIBLE);
            }
            //2、用户是否点击提现
            int isShowCashMessage = Integer.parseInt(PrefsHelper.getValue(baseActivity, "CASH_MESSAGE", 0).toString());
            // Skipped while menuAdapter is still null, as it is before initView has run.
            if (menuAdapter != null) {
                menuAdapter.setItemRedPoint(ITEM_CASH_OUT, (isShowCashMessage == 1));
            }
        }
    }

    @Override
    public void onVisible() {
        // The base class maintains userVisible; the refresh below runs only when the page is
        // actually shown to the user.
        super.onVisible();
        if (userVisible) {
            loadSwitchInfo();
            refreshUserInfo();
            //加载系统消息的开关
            applySwitchInfo(app.getSwitchInfo());
            // false loads the card data without the loading dialog.
            loadMeInfo(false);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Layout that provides mSetting, mRecyclerView and view_status for the bindings above.
        return R.layout.fragment_me_recycle;
    }

    /**
     * 处理给消息中心点击事件
     */
    public void handleMessageClick() {
        // A message-centre time from the server that is newer than the stored local one means
        // there is a new message. Storing the server time clears the red point the next time
        // initData compares the two values.
        if (serviceTime != 0 && serviceTime > nativeCenterTime) {
            // The system-dialog condition matches the one in initData. It holds when no local
            // message exists for the stored id and the dialog time is positive and newer than the
            // stored one.
            if (sysDialogMsg == null && sysDialogTime > nativeSysDialogTime && sysDialogTime > 0) {
                // 红点 新的消息
                // 1.系统时间 服务 消息中心时间 替换
                PrefsHelper.putValue(baseActivity, NATIVE_CENTER_TIME_KEY, serviceTime);
                //2. 添加id 到系统消息，对话框 服务时间 替换 应用刚刚加载所获得消息中心时间
                PrefsHelper.putValue(baseActivity, "NATIVE_SYS_DIALOG", sysDialogTime);
                // 3.把消息 插入数据库
                ConfigStore.getInstance(activity).insertSystemMessage(new SystemMsgEntity(sysDialogMsgId));
            } else {
                // 红点 新的消息
                // 1.系统时间 服务 消息中心时间 替换
                PrefsHelper.putValue(baseActivity, NATIVE_CENTER_TIME_KEY, serviceTime);
            }
        } else {
            // The centre time is not newer here, so only the system-dialog condition can record
            // anything before navigating.
            if (sysDialogMsg == null && sysDialogTime > nativeSysDialogTime && sysDialogTime > 0) {
                // 红点
                //2. 添加id 到系统消息，对话框 服务时间 替换 应用刚刚加载所获得消息中心时间
                PrefsHelper.putValue(baseActivity, "NATIVE_SYS_DIALOG", sysDialogTime);
                // 3.把消息 插入数据库
                ConfigStore.getInstance(activity).insertSystemMessage(new SystemMsgEntity(sysDialogMsgId));
            }
        }
        // The message screen opens in every branch, whether or not anything was recorded.
        openActivity(MessageActivity.class);  //跳转到消息界面
    }

    /**
     * Reads the invite copy from the JSON under "ME_MSG". When parsing yields null, or both titles
     * are empty, built-in texts fill both titles, so at least one title is non-empty below and
     * resultTxt is never left null.
     */
    public void updateSysMsgText() {
        String sysMsgStr = (String) PrefsHelper.getValue(activity, "ME_MSG", "");
        MyMsgEntity msgEntity = JsonUtil.fromJson(sysMsgStr, MyMsgEntity.class);
        if (msgEntity == null || (TextUtils.isEmpty(msgEntity.main_title) && TextUtils.isEmpty(msgEntity.vice_title))) {
            if (msgEntity == null) {
                msgEntity = new MyMsgEntity("一键邀请享终身受益，奖励无上限！", "邀请立享7日上万金币进贡奖励");
            } else {
                msgEntity.main_title = "一键邀请享终身受益，奖励无上限！";
                msgEntity.vice_title = "邀请立享7日上万金币进贡奖励";
            }
        }
        String resultTxt = null;
        // Three cases: only the subtitle gives a leading line break and then the subtitle; only
        // the main title gives large bold text; both give the bold title with the subtitle on the
        // next line.
        if (TextUtils.isEmpty(msgEntity.main_title) && !TextUtils.isEmpty(msgEntity.vice_title)) {
            resultTxt = String.format("<br/>%s", msgEntity.vice_title);
        } else if (!TextUtils.isEmpty(msgEntity.main_title) && TextUtils.isEmpty(msgEntity.vice_title)) {
            resultTxt = String.format("<big><b>%s</b></big>", msgEntity.main_title);
        } else if (!TextUtils.isEmpty(msgEntity.main_title) && !TextUtils.isEmpty(msgEntity.vice_title)) {
            resultTxt = String.format("<big><b>%s</b></big><br/>%s", msgEntity.main_title, msgEntity.vice_title);
        }
        inviteText.setText(Html.fromHtml(resultTxt));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only delegates to the base class; this fragment handles no request codes itself.
        super.onActivityResult(requestCode, resultCode, data);
    }


    //当 activity 销毁时 订阅者 订阅事件删除
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only when isRegistered(this) reports this fragment. This pairs with the
        // guarded registration in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(UserInfoUpdate event) {
        // Events whose isUpdate() is false are ignored entirely.
        if (event.isUpdate()) {
            // A "double_card" event redraws the card first; refreshUserInfo at the end redraws it
            // again whenever a user is present.
            if ("double_card".equals(event.getType())) {
                updateDoubleCard();
            }
            // Which box shows depends on isLogin(), while the text and images below depend on
            // whether a current user exists.
            if (app.isLogin()) {
                loginBoxLayout.setVisibility(View.GONE);
                guestBindLayout.setVisibility(View.VISIBLE);
            } else {
                guestBindLayout.setVisibility(View.GONE);
                loginBoxLayout.setVisibility(View.VISIBLE);
            }
            user = app.getCurrentUser();
            // The login text is clickable only as a guest, so a logged-in nickname does not react
            // to taps.
            loginText.setEnabled(user == null);
            loginText.setText(user == null ? "请登录" : "昵称:" + app.getCurrentUser().getNick_name());
            if (bannerAdapter != null) {
                // The banner adapter is told the new login state, because its click behaviour
                // depends on it.
                bannerAdapter.setLoggedIn(user != null);
            }
            //banner 登录状态改变了需要 改变banner点击事件
            if (user == null) {
                inviteCodeText.setVisibility(View.GONE);
            } else {
                inviteCodeText.setVisibility(View.VISIBLE);
                // The code is "QRB" followed by the user id; for example, id 1024 gives the text
                // ending in QRB1024.
                inviteCodeText.setText(String.format("复制邀请码：QRB%s", user.getUser_id()));
            }
            // The avatar is clickable only for guests, matching the login text.
            headImage.setEnabled(user == null);
            //更新头像
            String icon = user != null ? user.icon : null;
            if (!TextUtils.isEmpty(icon)) {
                // Glide shows the default head icon while loading and crops the downloaded image
                // to a circle.
                Glide.with(baseActivity).load(user.icon)
                        .placeholder(R.mipmap.head_icon).transform(new CircleBitmapTransform(baseActivity)).into(headImage);
            } else {
                headImage.setImageDrawable(baseActivity.getResources().getDrawable(R.mipmap.head_icon));
            }
            // Tickers, friend count and card are refreshed last, with the user just read.
            refreshUserInfo();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped when the page is hidden; onVisible covers the refresh when it becomes visible.
        if (userVisible) {
            refreshUserInfo();
        }
    }

    /**
     * 注册订阅，初始化用户信息、任务列表和消息红点
     */
    @Override
    public void initData() {
        // The registration is guarded, so calling initData again does not register this
        // fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Switch info is requested here as well as in onVisible; applySwitchInfo below uses the
        // copy the application already holds.
        loadSwitchInfo();   //加载开关信息
        // The banner under the task list: shown with the server's focus list, hidden on a refusal.
        ApiClient.getInstance(activity).api.getWalletBanners()
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MeWalletBannerObserver(this));
        // The token is copied only if present, so an earlier value is never replaced by an empty
        // one.
        if (!TextUtils.isEmpty(app.getToken())) {
            cachedToken = app.getToken();
        }
        user = app.getCurrentUser();
        /*1. 没有缓存用户信息 样式改变  2.改变  int用户id  3. 改变头像*/
        if (app.isLogin()) {
            // When logged in, only the box visibility changes here; the login text and invite code
            // are set in the guest branch or by the event handler.
            loginBoxLayout.setVisibility(View.GONE);
            guestBindLayout.setVisibility(View.VISIBLE);
        } else {
            guestBindLayout.setVisibility(View.GONE);
            loginBoxLayout.setVisibility(View.VISIBLE);
            loginText.setEnabled(user == null);
            loginText.setText(user == null ? "请登录" : "昵称:" + user.getNick_name());
            if (user == null) {
                inviteCodeText.setVisibility(View.GONE);
            } else {
                inviteCodeText.setVisibility(View.VISIBLE);
                inviteCodeText.setText(String.format("复制邀请码：QRB%s", user.getUser_id()));
            }
        }
        headImage.setEnabled(user == null);
        // This reads the same user as assigned above, so it also decides between the downloaded
        // avatar and the default icon.
        if (app.getCurrentUser() != null && !TextUtils.isEmpty(user.icon)) {
            Glide.with(baseActivity).load(user.icon)
                    .placeholder(R.mipmap.head_icon).transform(new CircleBitmapTransform(baseActivity))
                    .into(headImage);
        } else {
            headImage.setImageDrawable(baseActivity.getResources().getDrawable(R.mipmap.head_icon));
        }
        //初始化我的任务列表，从Json文件得到数据源
        String sysMenuJson = AssetReader.readAssetText(baseActivity, "me_task.json");
        // The anonymous token type from MeItemListType lets the JSON parse into a
        // List<MeItemEntity>.
        taskItems = JsonUtil.fromJson(sysMenuJson, new MeItemListType(this));
        // Items must be set before the red points below, which address these positions.
        menuAdapter.setItems(taskItems);
        //更新开关
        applySwitchInfo(app.getSwitchInfo());
        //判断消息中心
        serviceTime = (long) PrefsHelper.getValue(activity, "CENTER_TIME", 0l);
        // These six values stay in fields so that handleMessageClick can later compare and store
        // them without reading them again.
        nativeCenterTime = (long) PrefsHelper.getValue(activity, NATIVE_CENTER_TIME_KEY, 0L);
        sysDialogMsgId = (long) PrefsHelper.getValue(activity, "SYS_DIALOG_MSGID", 0L);
        // With no stored id this looks up id 0.
        sysDialogMsg = ConfigStore.getInstance(activity).getSystemMessageById(sysDialogMsgId);
        sysDialogTime = (long) PrefsHelper.getValue(activity, "SYS_DIALOG", 0L);
        nativeSysDialogTime = (long) PrefsHelper.getValue(activity, "NATIVE_SYS_DIALOG", 0L);
        Logger.log("=========", "serviceTime :" + serviceTime + "nativeTime :" + nativeCenterTime + "消息id" + sysDialogMsg);
        // A newer server centre time, or an unseen positive system-dialog time, lights the message
        // row at position ITEM_MESSAGE - 1 = 6; otherwise the dot is cleared.
        if (serviceTime != 0 && serviceTime > nativeCenterTime) {
            // 红点 新的消息
            menuAdapter.setItemRedPoint(ITEM_MESSAGE - 1, true);
        } else {
            if (sysDialogMsg == null && sysDialogTime > nativeSysDialogTime && sysDialogTime > 0) {
                // 红点
                menuAdapter.setItemRedPoint(ITEM_MESSAGE - 1, true);
            } else {
                menuAdapter.setItemRedPoint(ITEM_MESSAGE - 1, false);
            }
        }
        // 2.是否提现
        boolean hasTakenCash2 = Boolean.parseBoolean(PrefsHelper.getValue(baseActivity, "RED_POINT_TAKE_CASH_TWO", false).toString());
        //true 代表 用户提现过 小红点不显示
        if (hasTakenCash2) {
            // onItemClick stores true under this key on the first cash-out click, after which this
            // hides the dot at position 0 on every later initData.
            menuAdapter.setItemRedPoint(ITEM_CASH_OUT - 1, false);
        }
        // Runs after the menu items exist, so the cash-out red point update in refreshUserInfo
        // finds a populated adapter.
        refreshUserInfo();
    }

    @Override
    public void initListener() {
        //邀请箭头
        inviteLayout.setOnClickListener(clickListener);
        //请登陆
        loginText.setOnClickListener(clickListener);
        //现金
        cashLayout.setOnClickListener(clickListener);
        //金币
        coinLayout.setOnClickListener(clickListener);
        //头像
        headImage.setOnClickListener(clickListener);
        //我的好友
        sunLayout.setOnClickListener(clickListener);
        // Each of these views gets the same throttled listener; rewardCardLayout is wired in
        // initView instead.
        wchatShareButton.setOnClickListener(clickListener);
        inviteCodeText.setOnClickListener(clickListener);
        guestBindLayout.setOnClickListener(clickListener);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Gives the spacer the status-bar height so the content starts below the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_status.getLayoutParams();
        params.height = ScreenSizeUtils.getStatusBarHeight(baseActivity);
        view_status.setLayoutParams(params);


        mRecyclerView.setLayoutManager(new RLinearLayoutManager(baseActivity));
        menuAdapter = new MeAdapter(baseActivity);
        mRecyclerView.setAdapter(menuAdapter);
        // Inflated against the RecyclerView for layout params but not attached, because the
        // adapter places it as the header.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_me_header, mRecyclerView, false);
        //Back Ground of headerView
        ImageView bgImage = (ImageView) headerView.findViewById(R.id.iv_bj_me);
        // The background is loaded through Glide from a resource id instead of being decoded
        // directly.
        Glide.with(baseActivity).load(Integer.valueOf(R.mipmap.bj_me)).into(bgImage);
        sunLayout = (LinearLayout) headerView.findViewById(R.id.ll_sun);
        sunNumText = (TextView) headerView.findViewById(R.id.tv_sun_num);
        waitRewardIcon = headerView.findViewById(R.id.iv_is_wait_reward);
        cashLayout = (LinearLayout) headerView.findViewById(R.id.ll_cash);
        cashTicker = (TickerView) headerView.findViewById(R.id.tv_scroll_cash);
        coinLayout = (LinearLayout) headerView.findViewById(R.id.ll_coin);
        coinTicker = (TickerView) headerView.findViewById(R.id.tv_scroll_coin);
        loginBoxLayout = (LinearLayout) headerView.findViewById(R.id.ll_login_box);
        loginText = (TextView) headerView.findViewById(R.id.tv_login);
        inviteCodeText = (TextView) headerView.findViewById(R.id.tv_invite_code);
        guestBindLayout = (FrameLayout) headerView.findViewById(R.id.fl_guest_bind);
        headImage = (ImageView) headerView.findViewById(R.id.img_head);
        userAccountLayout = (LinearLayout) headerView.findViewById(R.id.ll_user_account);
        //奖励卡片
        rewardCardLayout = (FrameLayout) headerView.findViewById(R.id.rl_reward_card);
        rewardTimesText = (TextView) headerView.findViewById(R.id.tv_reward_times);
        rewardTimeText = (TextView) headerView.findViewById(R.id.tv_reward_time);
        // The reward card is wired here because it belongs to the header inflated in this method.
        rewardCardLayout.setOnClickListener(clickListener);
        //第二个头部
        View inviteView = LayoutInflater.from(activity).inflate(R.layout.layout_me_invite, mRecyclerView, false);
        inviteLayout = (RelativeLayout) inviteView.findViewById(R.id.rl_invi);
        inviteText = (TextView) inviteView.findViewById(R.id.tv_invi_text);
        wchatShareButton = (TextView) inviteView.findViewById(R.id.btn_wchat_share);
        //banner
        bannerView = LayoutInflater.from(activity).inflate(R.layout.layout_banner, mRecyclerView, false);
        bannerPager = (AutoScrollViewPager) bannerView.findViewById(R.id.vp_banner);
        pointGroup = (RadioGroup) bannerView.findViewById(R.id.rg_point);
        //设置表头
        menuAdapter.setHeaderView(headerView);
        // Order in the list: header, invite sub-header, menu rows, then the banner footer.
        menuAdapter.setSubHeaderView(inviteView);
        menuAdapter.setFooterView(bannerView);
        menuAdapter.setOnItemClickListener(this);

        //设置ticker
        cashTicker.setCharacterLists(TickerUtils.provideNumberList());
        // Digit character lists let the tickers roll digit by digit; both are bold, with a 1000 ms
        // animation.
        coinTicker.setCharacterLists(TickerUtils.provideNumberList());
        cashTicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        coinTicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cashTicker.setAnimationDuration(1000);
        coinTicker.setAnimationDuration(1000);
        //设置banner样式
        resizeBanner();
    }

    /**
     * 加速卡数据加载
     *
     * @param showDialog
     */
    private void loadMeInfo(boolean showDialog) {
        // Nothing is requested without a token, so guests never load card data.
        if (TextUtils.isEmpty(app.getToken())) return;
        // The token is sent as a "token=..." string argument.
        StringBuffer sb = new StringBuffer("token=").append(app.getToken());
        // The same showDialog flag reaches AcceleratorCardSubscriber, which receives the result on
        // the main thread.
        if (showDialog) baseActivity.showLoadingDialog();
        ApiClient.getInstance(baseActivity).api
                .getDoubleCardInfo(sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())   //主线程
                .subscribe(new AcceleratorCardSubscriber(this, showDialog));
    }

    /**
     * 回调事件
     *
     * @param item
     */
    @Override
    public void onItemClick(MeItemEntity item) {
        //清除该项红点
        menuAdapter.setItemRedPoint(item.itemType - 1, false);
        // The clicked item's red point is cleared first, at position itemType - 1, whatever the
        // type.
        Bundle bundle;
        switch (item.itemType) {
            case ITEM_CASH_OUT: { //点击提现
                bundle = new Bundle();
                bundle.putInt(TYPE_KEY, 4);
                // Without a token the login screen opens and receives the bundle; with a token the
                // cash-out screen opens without it.
                startActivityOrLogin(bundle, CashOutActivity.class);
                // 提现列表的行为分析
                MobclickAgent.onEvent(activity, "tixianchongzhi");
                // The second value of each report distinguishes the tab, and the fourth the item
                // ("8" here, "9", "10" and "12" below).
                AnalyticsLogger.getInstance().report(app.getUid(), "tab2", 4, "8", -1);
                // 提现小红点不显示记录逻辑代码
                boolean hasTakenCash2 = Boolean.valueOf(PrefsHelper.getValue(baseActivity, "RED_POINT_TAKE_CASH_TWO", false).toString());
                // Only the first cash-out click writes the flag and sends the first-click event;
                // later clicks skip both.
                if (!hasTakenCash2) {
                    PrefsHelper.putValue(baseActivity, "RED_POINT_TAKE_CASH_TWO", true);
                    // 用户零元提现消除红点行为
                    MobclickAgent.onEvent(activity, "shoucidianjitixian");
                }
                break;
            }
            case ITEM_TX_RECORD: { //提现记录
                // Without a token the user is sent to the WeChat login screen instead of the
                // record list.
                if (TaoApplication.getInstance().hasToken()) {
                    openActivity(TXRecordActivity.class);
                } else {
                    Intent intent_wechat = new Intent(getActivity(), WChatLoginActivity.class);
                    startActivity(intent_wechat);
                }
                break;
            }
            // The cast assumes the host activity is MainActivity.
            case ITEM_PLAY_EARN: {//玩赚中心
                ((MainActivity) activity).jumpToTab("玩赚");
                break;
            }
            case ITEM_NOVEL: { //我的小说
                openActivity(NovelActivity.class);
                // 我的页的行为分析
                MobclickAgent.onEvent(activity, "wodeyexiaoshuo");
                AnalyticsLogger.getInstance().report(app.getUid(), "tab2", 4, "9", -1);
                break;
            }
            // The event is sent before the token check, so it counts taps from guests too.
            case ITEM_COLLECTION: //我的收藏
                MobclickAgent.onEvent(activity, "woxihuanderukou");
                if (TaoApplication.getInstance().hasToken()) {
                    openActivity(CollectionActivity.class);
                } else {
                    Intent intent_wechat = new Intent(getActivity(), WChatLoginActivity.class);
                    startActivity(intent_wechat);
                }
                break;
            case ITEM_HISTORY: //浏览记录
                MobclickAgent.onEvent(activity, "guankanlishirukou");
                openActivity(HistoryActivity.class);
                break;
            // handleMessageClick records the acknowledged times before the event and the report
            // are sent.
            case ITEM_MESSAGE: //消息中心
                handleMessageClick(); //跳转
                MobclickAgent.onEvent(activity, "xiaoxizhongxin2");
                AnalyticsLogger.getInstance().report(app.getUid(), "tab2", 4, "10", -1);
                break;
            case ITEM_SETTINGS: //系统设置
                openActivity(SettingsActivity.class);
                MobclickAgent.onEvent(activity, "xitongshezhi");
                AnalyticsLogger.getInstance().report(app.getUid(), "tab2", 4, "12", -1);
                break;
            // Types without a case, such as ITEM_TYPE_9, do nothing beyond the red-point clearing
            // above.
            default:
                break;
        }
    }


    private void applySwitchInfo(SwitchInfoEntity switchInfo) {
        // A null switch info leaves the current layout untouched.
        if (switchInfo == null) return;
        // With money set, the account area and menu rows give way to a SettingFragment placed in
        // mFrameLayout and brought in front.
        if (switchInfo.money) {
            //隐藏原始的个人信息
            userAccountLayout.setVisibility(View.GONE);
            //代表此时显示是系统设置
            mFrameLayout.setVisibility(View.VISIBLE);
            //移除掉任务列表
            menuAdapter.clearItems();
            //显示系统设置 fragment
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // A new SettingFragment replaces the previous one on every call, and onVisible calls
            // this each time the page is shown.
            fragmentTransaction.replace(R.id.mSetting, SettingFragment.newInstance());
            fragmentTransaction.commit();
            mFrameLayout.bringToFront();
        } else {
            // Otherwise the settings container is hidden, the account area is shown again and the
            // invite copy is refreshed.
            mFrameLayout.setVisibility(View.GONE);
            //显示原始的个人信息
            userAccountLayout.setVisibility(View.VISIBLE);
            // The invite code shows only when a user is present, as in initData.
            if (user != null) {
                // Reads the cached user field, so the visibility reflects whichever user was last
                // read.
                inviteCodeText.setVisibility(View.VISIBLE);
            } else {
                inviteCodeText.setVisibility(View.GONE);
            }

            //更新邀请文案
            updateSysMsgText();
        }
    }

    /**
     * 拷贝邀请码
     *
     * @param context
     * @param inviteCodeStr
     */
    public void copyInviteCode(Context context, String inviteCodeStr) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries no label, only the invite code text.
        cmb.setPrimaryClip(ClipData.newPlainText(null, inviteCodeStr));
        ToastUtils.showLongText(context, "邀请码复制成功");
    }

    /**
     * 跳转到对应界面
     *
     * @param bundle
     * @param cls
     */
    public void startActivityOrLogin(Bundle bundle, Class<?> cls) {
        // An empty token sends the user to login with the bundle; otherwise cls opens without it.
        if (TextUtils.isEmpty(app.getToken())) {
            openActivity(WChatLoginActivity.class, bundle);
        } else {
            openActivity(cls);
        }
    }

    /**
     * Keeps the indicator dots in step with the pager; pageCount is the real number of banners.
     */
    private class BannerPageListener implements ViewPager.OnPageChangeListener {
        public int pageCount;

        public BannerPageListener(int pageCount) {
            super();
            this.pageCount = pageCount;
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // No dots exist for a single banner, so this returns before indexing.
            if (pointGroup == null || pointGroup.getChildCount() == 0) return;
            // The modulo maps looping positions to a dot; with 3 pages, position 7 selects dot 7 %
            // 3 = 1.
            RadioButton child = (RadioButton) pointGroup.getChildAt(position % pageCount);
            if (child != null) child.setChecked(true);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }
    }

    /**
     * 对对应的banner 进行更新
     *
     * @param data banner数据集合
     */
    private void updateBanner(List<BannerEntity> data) {
        // Null or empty data leaves the current banner as it is.
        if (data == null || data.size() == 0) return;
        int pageCount = data.size();
        pointGroup.removeAllViews();
        // Dots are rebuilt for more than one page, with the first one checked; a single page gets
        // none.
        if (pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                RadioButton rb = (RadioButton) LayoutInflater.from(baseActivity).inflate(R.layout.radiobutton, null);
                pointGroup.addView(rb);
            }
            ((RadioButton) pointGroup.getChildAt(0)).setChecked(true);
        }
        if (bannerAdapter == null) {
            // The first call creates the adapter with the current login state; setLooping returns
            // the adapter, so its result can be passed straight to setAdapter.
            bannerAdapter = new BannerAdapter(baseActivity, data, !TextUtils.isEmpty(app.getToken()), 1);
            //轮播图viewPager 设置对应的Adapter
            bannerPager.setAdapter(pageCount > 1 ? bannerAdapter.setLooping(true) : bannerAdapter.setLooping(false));
            bannerAdapter.notifyDataSetChanged();   //更新数据源
        } else {
            // Later calls swap the list on the existing adapter and turn looping on only when
            // there are several pages.
            bannerAdapter.setBannerList(data);
            if (pageCount > 1) {
                bannerAdapter.setLooping(true);
            }
            bannerAdapter.notifyDataSetChanged();   //更新数据源
        }
        // A new page listener with the current page count is added on every call.
        bannerPager.addOnPageChangeListener(new BannerPageListener(pageCount));
    }

    /**
     * 取分享图片（本地已有则直接使用，否则下载） 弹出分享二维码
     *
     * @param platform
     * @param target
     * @param sharedText
     */
    private void shareWithPic(final SHARE_MEDIA platform, final String target, final String sharedText) {
        //目的检测本地是否存在图片
        String sharePicsJson = PrefsHelper.getValue(baseActivity, "INVITE_PICS", "").toString();
        // A non-empty "INVITE_PICS" JSON list supplies candidate image URLs.
        if (!TextUtils.isEmpty(sharePicsJson)) {
            List<String> picPaths = JsonUtil.fromJson(sharePicsJson, new MeStringListToken(this));
            if (picPaths != null && picPaths.size() > 0) {
                // Picks a random URL; with 3 URLs and Math.random() = 0.66, the index is (int)
                // 1.98 = 1.
                String randomPicUrl = picPaths.get((int) (Math.random() * picPaths.size()));
                // The name keeps the leading slash; for example, ".../img/a.png" gives "/a.png",
                // which File joins under the cache directory.
                String cachedPicName = randomPicUrl.substring(randomPicUrl.lastIndexOf("/"), randomPicUrl.length());
                File cachedPicFile = new File(StorageUtils.getCachePath(baseActivity), cachedPicName);
                if (cachedPicFile.exists()) {
                    Bitmap originalCache = BitmapFactory.decodeFile(cachedPicFile.getPath());
                    shareBitmap(sharedText, platform, target, originalCache);
                } else {
                    // If the image is not cached, Glide fetches it as bytes, and ShareImageTarget
                    // continues the share with the same text, platform and target.
                    Glide.with(baseActivity).as(byte[].class).load(randomPicUrl)
                            .into(new ShareImageTarget(this, randomPicUrl,
                                    sharedText, platform, target));
                }
                // Returning here skips the asset fallback whenever a URL was chosen.
                return;
            }
        }
        // Falls back to the bundled "share_pic.png" when no URL list is stored.
        shareBitmap(sharedText, platform, target, BitmapUtils.loadAssetBitmap(baseActivity, "share_pic.png"));
    }

    /**
     * 将二维码和文本叠加到图片上进行分享
     *
     * @param sharedText
     * @param platform
     * @param target
     * @param originalBitmap
     */
    private void shareBitmap(final String sharedText, final SHARE_MEDIA platform, final String target, final Bitmap originalBitmap) {
        // A 320 px QR code for target is drawn onto the image at offset (200, 524), then a
        // watermark adds "QRB" and the user id (empty for guests).
        Bitmap qrCodeBitmap = BitmapUtils.overlayBitmap(originalBitmap,
                BitmapUtils.createQrCode(target, 320, "utf-8", null, "0",
                        Color.BLACK, Color.WHITE, null),
                200, 524);
        //此时只是添加文字水印
        Bitmap sharedBitmap = BitmapUtils.addTextWatermark(qrCodeBitmap, new StringBuffer("我的邀请码\n")
                .append("QRB").append(user != null ? user.getUser_id() : "").toString());
        // sharedText is passed twice, in the two text slots of the share call.
        ShareUtil.share(baseActivity, platform, "YOUR_WECHAT_APP_ID", null, sharedText, sharedText, sharedBitmap);
    }

    // 供外部回调类调用的私有方法入口
    public static void callShareWithPic(MeFragmentRecycle fragment, SHARE_MEDIA platform, String target, String sharedText) {
        // The static entry points below let helper classes outside this fragment reach its private
        // methods.
        fragment.shareWithPic(platform, target, sharedText);
    }

    public static void callShowAcceleratorCard(MeFragmentRecycle fragment) {
        fragment.showAcceleratorCard();
    }

    public static void callLoadMeInfo(MeFragmentRecycle fragment, boolean showDialog) {
        fragment.loadMeInfo(showDialog);
    }

    public static void callUpdateDoubleCard(MeFragmentRecycle fragment) {
        fragment.updateDoubleCard();
    }

    public static void callShareBitmap(MeFragmentRecycle fragment, String sharedText, SHARE_MEDIA platform, String target, Bitmap bitmap) {
        fragment.shareBitmap(sharedText, platform, target, bitmap);
    }

    /**
     * The raw List is passed through to updateBanner as it is.
     */
    public static void callUpdateBanner(MeFragmentRecycle fragment, List list) {
        fragment.updateBanner(list);
    }

    public static void callApplySwitchInfo(MeFragmentRecycle fragment, SwitchInfoEntity switchInfo) {
        fragment.applySwitchInfo(switchInfo);
    }
}

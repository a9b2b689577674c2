/*
 * Serves as the abstract base for a cash-out tab. It defers its setup until the view exists and
 * the tab has first become visible, then lays out a three-column goods grid whose selection drives
 * the rest of the screen. onGoodSelected fills the guide overlay, mission progress rows, notes and
 * action button from the chosen CashOutGoodsEntity, downgrading the button for low balance or for
 * a day limit saved in preferences. submitCash either calls requestCashOut directly or goes
 * through a confirmation dialog, and handleCashResult turns the reply into a success dialog or a
 * limit dialog, writing that limit back to preferences; selectedGood, cashOut and user are
 * dereferenced along these paths without null checks.
 */
package com.ly.qrb.view.fragment.cashout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.CashOutEntity;
import com.ly.qrb.model.cashout.CashOutGoodsEntity;
import com.ly.qrb.model.cashout.CashResultEntity;
import com.ly.qrb.model.cashout.TaskStandardEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.cashout.CertificationActivity;
import com.ly.qrb.view.activity.cashout.FuliMallActivity;
import com.ly.qrb.view.adapter.cashout.GoodListAdapter;
import com.ly.qrb.view.dialog.CashNoMingeDialog;
import com.ly.qrb.view.dialog.CashSuccessDialog;
import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.dialog.DaeCashDialog;
import com.ly.qrb.view.dialog.XiaoeCashDialog;
import com.ly.qrb.widget.MultiLineRadioGroup_231;

import app.network.ApiClient;
import app.reward.LoadingDialog;
import app.ui.cashout.callback.CashFailDialogClickListener;
import app.ui.cashout.callback.CashResultSubscriber;
import app.ui.cashout.callback.CashSuccessDialogActionListener;
import app.ui.cashout.callback.CashSuccessDialogClickListener;
import app.ui.cashout.callback.DaeCashSuccessDialogClickListener;
import app.ui.cashout.callback.DismissDialogEventClickListener;
import app.ui.cashout.callback.FinishFragmentClickListener;
import app.ui.cashout.callback.FragmentActionClickListener;
import app.ui.cashout.callback.FragmentDismissListener;
import app.ui.cashout.callback.GoodsLayoutListener;
import app.ui.cashout.callback.NonScrollingGridLayoutManager;
import app.util.Logger;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现页面的懒加载基类
 */
public abstract class LazyBaseFragment_231 extends Fragment implements MultiLineRadioGroup_231.OnItemCheckedListener {

    /**
     * Simple name of the concrete subclass, so log lines tell tabs apart.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * setupListeners, setupAdapter and setupViews run from initIfReady in that order, after the
     * goods grid exists; loadData runs from reload on every resume; getLayoutId picks the layout
     * inflated in onCreateView.
     */
    public abstract void setupAdapter();

    public abstract void setupListeners();

    public abstract void loadData();

    public abstract int getLayoutId();

    public abstract void setupViews();

    /**
     * Filled only by the onAttach(Activity) overload, while attachedContext, activity and app come
     * from the Context overload; the guide animation uses both.
     */
    public Context context;

    /**
     * Once set through setLayoutListened, registerLayoutListener stops adding global-layout
     * listeners.
     */
    public boolean layoutListened;
    /**
     * hasBeenVisible and viewCreated are the two conditions initIfReady waits for; the code here
     * only ever sets them to true, and ready records that setup has run.
     */
    public boolean hasBeenVisible = false;
    public boolean viewCreated;
    public Context attachedContext;
    public AppCompatActivity activity;
    /**
     * Created lazily by showLoading and dropped by dismissLoading, so a show after a dismiss
     * builds a new dialog.
     */
    public LoadingDialog loadingDialog;

    public ImageView backButton;
    public TextView titleView;

    /**
     * Request code handed to startActivityForResult when opening the certification screen.
     */
    public static final int REQUEST_CERTIFICATION = 0x64;
    public static final int REQUEST_CODE_ALT = 0x65;
    public static final int REQUEST_LIMIT = 1000;
    /**
     * Start of the preferences key for the day limit: prefix, user id and good id concatenated,
     * holding a yyyyMMdd day as an int.
     */
    public static final String NOMINGE_PREFIX = "nominge_";

    public TaoApplication app;

    /**
     * Column count of the goods grid.
     */
    public static final int SPAN_COUNT = 3;
    public GoodListAdapter goodListAdapter;
    public List<CashOutGoodsEntity> goods;
    /**
     * The good last picked in the grid; onGoodSelected sets it and the cash-out and dialog paths
     * read it.
     */
    public CashOutGoodsEntity selectedGood;
    public CashOutEntity cashOut;

    public UserEntity user;

    /**
     * Set through setPendingRefresh and consumed once by refreshOnResume.
     */
    public boolean pendingRefresh;

    /**
     * Also gates setPendingRefresh, so refresh requests arriving before setup are dropped.
     */
    public boolean ready;

    /**
     * Passed to CashOutActivity.pauseOtherFragments so the host can tell this tab from the others.
     */
    public int tabIndex;

    // 由列表布局监听回填的位置与尺寸
    public int itemLeft;
    public int itemTop;
    public int itemWidth;
    public int itemHeight;
    public int listLeft;
    public int listTop;
    public int listWidth;
    public int listHeight;

    // GoodsLayoutListener's names for them: item width and height, list width, left and right, and
    // the grid spacings it derives (dayCount, taskCount, doneCount)
    public static void setLayoutListened(LazyBaseFragment_231 f, boolean listened) { f.layoutListened = listened; }
    public static int getPendingTab(LazyBaseFragment_231 f) { return f.itemWidth; }
    public static void setPendingTab(LazyBaseFragment_231 f, int value) { f.itemWidth = value; }
    public static int getLoadedCount(LazyBaseFragment_231 f) { return f.itemHeight; }
    public static void setLoadedCount(LazyBaseFragment_231 f, int value) { f.itemHeight = value; }
    public static int getDayStart(LazyBaseFragment_231 f) { return f.listWidth; }
    public static void setDayStart(LazyBaseFragment_231 f, int value) { f.listWidth = value; }
    public static void setLimitCount(LazyBaseFragment_231 f, int value) { f.listLeft = value; }
    public static void setRewardCount(LazyBaseFragment_231 f, int value) { f.listTop = value; }
    public static int getDayCount(LazyBaseFragment_231 f) { return f.itemLeft; }
    public static void setDayCount(LazyBaseFragment_231 f, int value) { f.itemLeft = value; }
    public static int getTaskCount(LazyBaseFragment_231 f) { return f.itemTop; }
    public static void setTaskCount(LazyBaseFragment_231 f, int value) { f.itemTop = value; }
    public static int getDoneCount(LazyBaseFragment_231 f) { return f.listHeight; }
    public static void setDoneCount(LazyBaseFragment_231 f, int value) { f.listHeight = value; }

    /**
     * Created on first use by getTodayDate and reused afterwards.
     */
    public SimpleDateFormat dateFormat;

    public View.OnClickListener clickListener = new FragmentActionClickListener(this);

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycler_cashgood_list)
    public RecyclerView goodListRecyclerview;
    @BindView(R.id.ll_tx_mission_box)
    public LinearLayout llTxMissionBox;
    @BindView(R.id.ll_tx_mission)
    public LinearLayout llTxMission;
    @BindView(R.id.ll_tx_warnang_box)
    public LinearLayout llTxWarnangBox;
    @BindView(R.id.tv_tx_warnang)
    public TextView tvTxWarnang;
    @BindView(R.id.tv_account_yue)
    public TextView tvAccountYue;
    @BindView(R.id.btn_tx_go)
    public Button btnTxGo;
    @BindView(R.id.fl_tx_daeguid)
    public FrameLayout flTxDaeguid;
    @BindView(R.id.btn_tx_daeguid)
    public TextView btnTxDaeguid;

    /**
     * Weak, so the fragment does not by itself keep a detached view alive; while the view is still
     * reachable, onCreateView returns it instead of inflating again.
     */
    public WeakReference<View> cachedView;

    public int getTabIndex() {

        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {

        this.tabIndex = tabIndex;
    }

    /**
     * Requires the host to be an AppCompatActivity whose application is a TaoApplication;
     * otherwise the casts throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        attachedContext = context;
        activity = (AppCompatActivity) context;
        app = (TaoApplication) activity.getApplication();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Inflates and binds only when there is no live cached view; otherwise it reuses that view, so
     * its bindings and state survive the view hierarchy being destroyed and recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (cachedView == null || cachedView.get() == null) {
            View view = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, view);
            cachedView = new WeakReference<>(view);
            viewCreated = true;
            // Covers the case where the tab became visible before its view existed.
            initIfReady();
        } else {
            // A view can have only one parent, so the cached view is detached from its previous
            // container before being returned; returning it still attached would make adding it
            // throw IllegalStateException.
            ViewGroup parent = (ViewGroup) cachedView.get().getParent();
            if (parent != null) {
                parent.removeView(cachedView.get());
            }

        }

        // Layouts without a back button skip this; a layout with im_item_back must also contain
        // tv_title, which is used without a null check.
        backButton = (ImageView) cachedView.get().findViewById(R.id.im_item_back);
        if (backButton != null) {
            backButton.setOnClickListener(new FinishFragmentClickListener(this));
            titleView = (TextView) cachedView.get().findViewById(R.id.tv_title);
            titleView.setText(null);
        }
        return cachedView.get();
    }

    /**
     * Runs the setup once both conditions hold; whichever of onCreateView and setUserVisibleHint
     * happens second triggers it. setupGoodList comes first because it creates goodListAdapter,
     * which setGoods needs.
     */
    public void initIfReady() {

        if (viewCreated && hasBeenVisible) {
            ready = true;
            setupGoodList();
            setupListeners();
            setupAdapter();
            setupViews();
        }
    }

    /**
     * Reloads on every resume, independent of ready and pendingRefresh.
     */
    @Override
    public void onResume() {

        super.onResume();
        reload();
    }

    public void reload() {

        loadData();
    }

    /**
     * Only the first change to visible counts; later visibility changes do not run setup again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !hasBeenVisible) {
            hasBeenVisible = true;
            initIfReady();
        }
    }

    /**
     * Exceptions from show are printed and swallowed, so a failed show leaves the dialog object in
     * place for the next attempt.
     */
    public void showLoading() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCancelable(false);
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while the dialog is showing; a dialog that exists but is hidden keeps its
     * reference. Errors are ignored so a failed dismiss does not propagate.
     */
    public void dismissLoading() {

        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
                loadingDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the selection, shows the guide overlay or the action button, rebuilds the mission
     * rows and notes, then chooses the button look from dynamic_type and button_status. Two later
     * steps can downgrade it: insufficient balance for status 1, and the saved day limit.
     */
    @Override
    public void onGoodSelected(MultiLineRadioGroup_231 rg, int checkedIdx, CashOutGoodsEntity newSelected, boolean needScroll) {

        selectedGood = newSelected;

        if (newSelected.getIs_guid_open() == 1) { //打开就显示新手引导
            flTxDaeguid.setVisibility(View.VISIBLE);
            btnTxDaeguid.setText("攒够0.3元即可提现");
            Animation scaler = AnimationUtils.loadAnimation(context, R.anim.anim_daeguid_btn);
            scaler.setInterpolator(attachedContext, android.R.interpolator.linear);
            // A repeat count of -1 is Animation.INFINITE, so the pulse runs until the animation is
            // replaced.
            scaler.setRepeatCount(-1);
            btnTxDaeguid.setAnimation(scaler);
            scaler.start();
        } else {
            // Only this branch makes btnTxGo visible; the guide branch leaves its visibility as it
            // was.
            flTxDaeguid.setVisibility(View.GONE);
            btnTxGo.setVisibility(View.VISIBLE);
        }
        Logger.log(TAG, "选中" + newSelected.getGood_name());
        List<TaskStandardEntity> taskStandards = newSelected.getTaskStandard();
        if (taskStandards != null && taskStandards.size() > 0) {
            llTxMissionBox.setVisibility(View.VISIBLE);
            // Old rows are removed first because each selection rebuilds the list from the new
            // good's standards.
            llTxMission.removeAllViews();
            for (int i = 0; i < taskStandards.size(); i++) {
                TaskStandardEntity taskStandard = taskStandards.get(i);
                // For dynamic_type 2 the target is forced to 45 on the TaskStandardEntity itself,
                // so the change stays on that entity beyond this row.
                if (newSelected.getDynamic_type() == 2) {
                    taskStandard.setStandard(45);
                }
                MissionItemHolder itemHolder = new MissionItemHolder(taskStandard.getText(), taskStandard.getProgress(), taskStandard.getStandard());
                llTxMission.addView(itemHolder.itemView);
            }
        } else {
            llTxMissionBox.setVisibility(View.GONE);
        }

        String notes = newSelected.getNotes();
        if (!TextUtils.isEmpty(notes)) {
            llTxWarnangBox.setVisibility(View.VISIBLE);
            // Notes are parsed as HTML, so tags in the text format the warning.
            tvTxWarnang.setText(Html.fromHtml(notes));
        } else {
            llTxWarnangBox.setVisibility(View.GONE);
        }

        // dynamic_type 3 always shows the mall entry and returns early, skipping both
        // button_status and the day-limit check.
        if (newSelected.getDynamic_type() == 3) {
            btnTxGo.setBackgroundResource(R.drawable.btn_tx_lijitixian);
            btnTxGo.setText(R.string.tx_status_jinrushangcheng);
            return;
        }

        // Statuses outside 1 to 5 keep the previous background and text but still reach the
        // day-limit check; status 5 returns before it.
        switch (newSelected.getButton_status()) {
            case 1:
                btnTxGo.setBackgroundResource(R.drawable.btn_tx_lijitixian);
                btnTxGo.setText(R.string.tx_status_lijitixian);
                // Status 1 can still turn into status 2 here when the price exceeds the balance.
                markInsufficientBalance();
                break;
            case 2:
                btnTxGo.setBackgroundResource(R.drawable.btn_tx_yuebuzu);
                btnTxGo.setText(R.string.tx_status_yuebuzu);
                break;
            case 4:
                btnTxGo.setBackgroundResource(R.drawable.btn_tx_shouqing);
                btnTxGo.setText(R.string.tx_status_shouqing);
                break;
            case 3:
                btnTxGo.setBackgroundResource(R.drawable.btn_tx_tiaojian);
                btnTxGo.setText(R.string.tx_status_tiaojian);
                break;
            case 5:
                btnTxGo.setBackgroundResource(R.drawable.btn_tx_lijitixian);
                btnTxGo.setText(R.string.tx_status_lijitixian);
                return;
        }

        // user must be set by now. A missing key yields 0. yyyyMMdd ints sort like dates, so a
        // value stored today equals getTodayDate() and keeps the button at status 4 for the rest
        // of that day; any later day is larger and lifts it, and a good never limited compares
        // today against 0 and stays unchanged.
        int localLimit = (int) PrefsHelper.getValue(activity, NOMINGE_PREFIX + user.user_id + selectedGood.getId(), 0);
        if (getTodayDate() <= localLimit) {
            selectedGood.setButton_status(4);
            btnTxGo.setBackgroundResource(R.drawable.btn_tx_shouqing);
            btnTxGo.setText(R.string.tx_status_shouqing);
        }

    }

    /**
     * Returns today as an int in yyyyMMdd form, or 0 if the formatted text does not parse.
     */
    public int getTodayDate() {

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        }
        String format = dateFormat.format(new Date());
        int today = 0;
        try {
            today = Integer.parseInt(format);
        } catch (Exception e) {
        }
        return today;
    }

    public void markInsufficientBalance() {

        // Changes the entity's status to 2, so later reads of button_status see the downgrade. For
        // example, a price of 5 against a balance of 3 turns status 1 into 2.
        if (selectedGood.getPrice() > cashOut.getBalance()) {
            selectedGood.setButton_status(2);
            btnTxGo.setBackgroundResource(R.drawable.btn_tx_yuebuzu);
            btnTxGo.setText(R.string.tx_status_yuebuzu);
        }
    }

    public void showNotReachedDialog() {

        // No dialog is shown once the host activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_what_is_haoyou);
        dialog
                .setTitleText("条件未达成？")
                .setMessage("抱歉 , 您还没有完成该商品的提现要求。<br/><br/>请查看商品下方的【提现说明】,完成相应任务即可提现！")
                .setSureButton("我知道了", new DismissDialogEventClickListener(this, dialog))
                .show();
    }

    /**
     * Opens the certification screen only for goods whose need_real_auth is 1. When cashOut
     * already has is_real_auth set, its ID card is passed along under IDCARD_KEY; the result comes
     * back under REQUEST_CERTIFICATION.
     */
    public void openCertification() {

        if (selectedGood != null && selectedGood.getNeed_real_auth() == 1) {
            Intent certIntent = new Intent(activity, CertificationActivity.class);
            if (cashOut.getIs_real_auth() == 1) {
                certIntent.putExtra("IDCARD_KEY", cashOut.getId_card());
            }
            startActivityForResult(certIntent, REQUEST_CERTIFICATION);
        }
    }

    /**
     * Expects the IDCARD_KEY extra from the certification result. It marks the cached cashOut as
     * authenticated, reloads this tab and asks the host to pause the other tabs.
     */
    public void onCertificationResult(Intent data) {

        String idcard = data.getStringExtra("IDCARD_KEY");
        cashOut.setIs_real_auth(1);
        cashOut.setId_card(idcard);
        reload();
        refreshCashOutTab();
    }


    /**
     * Requires the host to be a CashOutActivity; the cast throws otherwise.
     */
    public void refreshCashOutTab() {

        ((CashOutActivity) activity).pauseOtherFragments(getTabIndex());
    }

    /**
     * Dismisses the loading dialog shown by requestCashOut, then lets the host handle error codes
     * first; a true return ends handling. Only outer code 0 with inner code 0 counts as success,
     * inner code 6013 shows the limit dialog, and other inner codes show nothing.
     */
    public void handleCashResult(BaseEntity<CashResultEntity> result) {

        ((BaseActivity) activity).dismissLoadingDialog();
        if (((CashOutActivity) activity).handleErrorCode(result)) {
            return;
        }

        if (result != null) {
            int code = result.code;
            if (code == 0) {
                CashResultEntity data = result.data;
                if (data != null) {
                    int resultCode = data.getCode();
                    if (resultCode == 0) {
                        final CashSuccessDialog dialog = new CashSuccessDialog(activity);
                        dialog.setOnClickListener(new CashSuccessDialogActionListener(this, dialog));
                        // The host is notified before the dialog appears, however the dialog is
                        // later closed.
                        refreshCashOutTab();
                        dialog.setOnDismissListener(new FragmentDismissListener(this));
                        dialog.show();
                    } else {

                        if (resultCode == 6013) {
                            int day_limit_cnt = data.getDay_limit_cnt();
                            CashNoMingeDialog dialog = new CashNoMingeDialog(activity, String.valueOf(day_limit_cnt), data.getReward() + "金币");
                            dialog.setOkClickListener(new CashFailDialogClickListener(this, dialog));
                            dialog.show();
                            // Stores today's yyyyMMdd number under the per-user, per-good key.
                            // onGoodSelected reads it back and keeps this good at status 4 for the
                            // rest of the day, even after the list reloads.
                            PrefsHelper.putValue(activity, NOMINGE_PREFIX + user.user_id + selectedGood.getId(), getTodayDate()); // 缓存记录
                            selectedGood.setButton_status(4);
                            btnTxGo.setBackgroundResource(R.drawable.btn_tx_shouqing);
                            btnTxGo.setText(R.string.tx_status_shouqing);
                        }
                    }

                } else {
                    // A success code without data falls back to showing the server message as a
                    // toast.
                    ToastUtils.showShortText(activity, result.message);
                }
            } else {
                ToastUtils.showShortText(activity, result.message);
            }
            return;
        }
    }


    /**
     * Requires setupGoodList to have run, since goodListAdapter is created there; calling it
     * before initIfReady completes throws NullPointerException.
     */
    public void setGoods(List<CashOutGoodsEntity> goods1) {

        goodListAdapter.setGoods(goods1);
        registerLayoutListener();
    }


    /**
     * Adds a GoodsLayoutListener to the grid's tree observer unless layoutListened is already set;
     * this class sets the flag only through setLayoutListened.
     */
    private void registerLayoutListener() {

        if (!layoutListened) {
            final ViewTreeObserver observer = goodListRecyclerview.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new GoodsLayoutListener(this));
        }
    }

    private void setupGoodList() {

        // The layout manager also receives the fragment, and setListener registers this fragment
        // with the adapter so selections come back here.
        NonScrollingGridLayoutManager goodListLayoutManager = new NonScrollingGridLayoutManager(this, attachedContext, SPAN_COUNT);
        goodListRecyclerview.setLayoutManager(goodListLayoutManager);
        goodListAdapter = new GoodListAdapter();
        goodListRecyclerview.setAdapter(goodListAdapter);
        goodListAdapter.setListener(this);

    }

    public void startActivityOf(Class<?> clazz) {

        Intent intent = new Intent(activity, clazz);
        startActivity(intent);
    }

    public void startActivityOf(Class<?> clazz, Bundle bundle) {

        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * True means the mall was opened for a dynamic_type 3 good; other types return false and open
     * nothing.
     */
    public boolean openFuliMallIfNeeded() {

        if (selectedGood.getDynamic_type() == 3) {
            startActivity(new Intent(activity, FuliMallActivity.class));
            return true;
        }
        return false;
    }


    /**
     * Routes by dynamic_type: 0 submits at once, while 1 and 2 first show their own dialog, whose
     * listener carries the same string on; any other type does nothing.
     */
    public void submitCash(String captcha) {

        if (selectedGood.getDynamic_type() == 0) {
            requestCashOut(captcha);
        } else if (selectedGood.getDynamic_type() == 1) {
            final XiaoeCashDialog dialog = new XiaoeCashDialog(attachedContext);
            dialog.setButtonClickListener(new CashSuccessDialogClickListener(this, dialog, captcha));
            dialog.show();
        } else if (selectedGood.getDynamic_type() == 2) {
            final DaeCashDialog dialog = new DaeCashDialog(attachedContext);
            dialog.setOnClickListener(new DaeCashSuccessDialogClickListener(this, dialog, captcha));
            dialog.show();
        }
    }

    /**
     * The string argument is sent as the type parameter, together with the app token and the
     * good's id. The request runs on the IO scheduler and its result is delivered on the main
     * thread; the loading dialog shown here is dismissed in handleCashResult.
     */
    public void requestCashOut(final String captcha) {

        ((BaseActivity) getActivity()).showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("goodsId", selectedGood.getId());
        params.put("type", captcha);
        ApiClient
                .getInstance(attachedContext)
                .api
                .cashAction(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CashResultSubscriber(this));
    }


    /**
     * Ignored until setup has run, so requests made before initIfReady completes are dropped
     * rather than queued.
     */
    public void setPendingRefresh(boolean pendingRefresh) {

        if (ready) {
            this.pendingRefresh = pendingRefresh;
        }
    }

    /**
     * One-shot: the flag is cleared before reloading, so each request causes at most one reload.
     */
    public void refreshOnResume() {

        if (pendingRefresh) {
            pendingRefresh = false;
            reload();
        }
    }

    /**
     * Opens MainActivity with a JUMP_TYPE extra and FLAG_ACTIVITY_NEW_TASK; the intent uses
     * context, which is filled only by onAttach(Activity).
     */
    @OnClick(R.id.btn_tx_daeguid)
    public void onBtnTxDaeguidClicked() {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("JUMP_TYPE", "任务");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds one mission row for llTxMission; being an inner class, it reaches the fragment's
     * activity and container, and the caller adds itemView.
     */
    class MissionItemHolder {

        @BindView(R.id.pb_mission_progress)
        public ProgressBar pbMissionProgress;
        @BindView(R.id.tv_tx_mission_current)
        public TextView tvTxMissionCurrent;
        @BindView(R.id.tv_tx_mission_total)
        public TextView tvTxMissionTotal;
        @BindView(R.id.tx_mission_item_detail)
        public TextView txMissionItemDetail;
        /**
         * Field initializers run before the constructor body, so itemView already exists when
         * ButterKnife binds to it. Inflating against the container without attaching gives the row
         * that container's layout parameters and leaves addView to the caller.
         */
        public View itemView = LayoutInflater.from(LazyBaseFragment_231.this.activity)
                .inflate(R.layout.layout_tx_mission_item, LazyBaseFragment_231.this.llTxMission, false);

        public MissionItemHolder(String text, int progress, int standard) {

            ButterKnife.bind(this, itemView);
            // A null text becomes an empty string before HTML parsing.
            txMissionItemDetail.setText(Html.fromHtml(text == null ? "" : text));
            tvTxMissionCurrent.setText(String.valueOf(progress));
            tvTxMissionTotal.setText(String.valueOf(standard));
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With the default max of 100, a progress of 120 set first would stay at 100 even
            // after setMax(150).
            pbMissionProgress.setMax(standard);
            pbMissionProgress.setProgress(progress);
        }
    }
}

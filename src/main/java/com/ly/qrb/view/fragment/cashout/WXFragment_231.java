/*
 * Runs the WeChat cash-out tab on the shared lazy cash-out fragment base. loadData requests the
 * main data with type "weixin_getCash" and passes it to WxCashOutObserver. The wxBound flag, set
 * through setWxBound or by a result 11 from the account screen, decides whether a cash-out tap
 * submits or first opens WXAccountActivity. A submit goes through submitCash or one of two quick
 * endpoints chosen by the item's quick_cash_flag. showCashResult is private and reachable from
 * outside only through dispatchCashResult. Selecting an item also logs one analytics event per
 * position.
 */
package com.ly.qrb.view.fragment.cashout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.CashOutGoodsEntity;
import com.ly.qrb.model.cashout.WxInfoEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.cashout.WXAccountActivity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;
import com.ly.qrb.view.dialog.CashSuccessDialog;
import com.ly.qrb.widget.MultiLineRadioGroup_231;
import com.umeng.analytics.MobclickAgent;

import app.network.ApiClient;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.ui.cashout.callback.CashSuccessDialogClick;
import app.ui.cashout.callback.WxCashOutObserver;
import app.ui.cashout.callback.WxDialogDismissListener;
import app.ui.cashout.callback.OneYuanCashObserver;
import app.ui.cashout.callback.FiveYuanCashObserver;
import app.ui.cashout.callback.WxShowNoNetworkTask;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信提现
 */
public class WXFragment_231 extends LazyBaseFragment_231 {

    @BindView(R.id.tv_wchat_account)
    public TextView tvWchatAccount;

    /**
     * False until setWxBound or a result 11 from the account screen sets it. While false, a
     * cash-out tap opens the account screen instead of submitting.
     */
    public boolean wxBound;

    /**
     * Request code for WXAccountActivity: result 11 carries the chosen account, and result 20 only
     * triggers a reload.
     */
    public static final int REQUEST_WX_ACCOUNT = 10;

    /**
     * Keys under which the current account's real name, nickname and icon are passed to the
     * account screen.
     */
    public static final String EXTRA_REAL_NAME = "REAL_NAME";
    public static final String EXTRA_NICK_NAME = "NICK_NAME";
    public static final String EXTRA_ICON = "ICON";

    @Override
    public void setupViews() {
        loadData();
    }

    @Override
    public void setupAdapter() {
        mMultipleStatusView.setOnRetryClickListener(clickListener);
    }

    @Override
    public void loadData() {
        user = app.getCurrentUser();
        btnTxGo.setVisibility(View.GONE);
        llTxWarnangBox.setVisibility(View.GONE);
        llTxMissionBox.setVisibility(View.GONE);

        mMultipleStatusView.showLoading();
        // Offline: WxShowNoNetworkTask is posted to run after 2500 ms while the loading view stays
        // up, and no request is made.
        if (!NetworkUtils.isConnected(activity)) {
            mMultipleStatusView.postDelayed(new WxShowNoNetworkTask(this), 2500);
        } else {
            // Without an app or a token, nothing is requested.
            if (app != null && !TextUtils.isEmpty(app.getToken())) {
                Map<String, String> params = new HashMap<>();
                params.put("token", app.getToken());
                // Selects the WeChat data set; the normal submit path later uses the same
                // "weixin_getCash" type.
                params.put("type", "weixin_getCash");

                ApiClient.getInstance(attachedContext).api.getCashMain(ParamUtils.buildQueryString(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WxCashOutObserver(this));
            }
        }
    }

    /**
     * Left empty; in this tab loadData alone shows the loading view.
     */
    @Override
    public void setupListeners() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 200 goes to the inherited certification handler; request 101
        // with result 100 refreshes and reloads after phone binding.
        if (requestCode == 100 && resultCode == 200) {
            onCertificationResult(data);
        }
        if (requestCode == 101 && resultCode == 100) {
            refreshCashOutTab();
            reload();
        }
        // Result 11: the returned WX_* extras build a new WxInfoEntity. It replaces cashOut's
        // account info and marks real-name verification as done, and the nickname goes straight
        // into the account text before the tab is refreshed and reloaded.
        if (requestCode == REQUEST_WX_ACCOUNT && resultCode == 11) {
            String wxId = data.getStringExtra("WX_ID");
            String wxIcon = data.getStringExtra("WX_ICON");
            String wxNick = data.getStringExtra("WX_NICK");
            String wxRealName = data.getStringExtra("WX_REAL_NAME");
            tvWchatAccount.setText(wxNick);

            WxInfoEntity wxInfo = new WxInfoEntity();
            wxInfo.setWx_id(wxId);
            wxInfo.setWx_icon(wxIcon);
            wxInfo.setWx_name(wxNick);
            wxInfo.setReal_name(wxRealName);

            // If cashOut is still null, only the text, the wxBound flag and the reload take
            // effect.
            if (cashOut != null) {
                cashOut.setWx_info(wxInfo);
                cashOut.setIs_real_auth(1);
            }
            wxBound = true;
            refreshCashOutTab();
            reload();
        }
        if (requestCode == REQUEST_WX_ACCOUNT && resultCode == 20) {
            reload();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multipwx_231;
    }

    @OnClick(R.id.ll_set_wx_account_go)
    public void onLlSetWxAccountGoClicked() {
        Intent intent = new Intent(attachedContext, WXAccountActivity.class);
        WxInfoEntity wxInfo = cashOut.getWx_info();
        // Null account fields are sent as empty strings, so when account info exists the screen
        // gets a String for each of the three extras.
        if (wxInfo != null) {
            String real_name = wxInfo.getReal_name();
            String wx_nick = wxInfo.getWx_name();
            String wx_icon = wxInfo.getWx_icon();
            intent.putExtra(EXTRA_REAL_NAME, real_name == null ? "" : real_name);
            intent.putExtra(EXTRA_NICK_NAME, wx_nick == null ? "" : wx_nick);
            intent.putExtra(EXTRA_ICON, wx_icon == null ? "" : wx_icon);
        }
        // The stored ID card number is passed only when cashOut reports real-name verification as
        // done.
        if (cashOut.getIs_real_auth() == 1) {
            intent.putExtra("IDCARD_KEY", cashOut.getId_card());
        }
        startActivityForResult(intent, REQUEST_WX_ACCOUNT);
    }

    @OnClick(R.id.btn_tx_go)
    public void onBtnTxGoClicked() {
        if (selectedGood != null && (selectedGood.getButton_status() == 1 || selectedGood.getButton_status() == 5)) {
            // Here the mall check runs only for a cashable status (1 or 5).
            if (openFuliMallIfNeeded()) return;
            // && binds tighter than ||, so this reads as (needs real name and not verified) or not
            // bound. Example: need_real_auth 0 with wxBound false still opens the account screen;
            // need_real_auth 1, is_real_auth 1 and wxBound true go on to the mobile check.
            if (selectedGood.getNeed_real_auth() == 1 && cashOut.getIs_real_auth() == 0 || !wxBound) {
                onLlSetWxAccountGoClicked();
            } else {
                // An empty user.mobile sends the user to phone binding with request 101 before any
                // submit.
                if (TextUtils.isEmpty(user.mobile)) {
                    ToastUtils.showShortText(getActivity(), "请先绑定手机");
                    startActivityForResult(new Intent(activity, BindMobileActivity.class), 101);
                } else {
                    // quick_cash_flag 0 uses the normal submitCash path, 1 and 2 call the two
                    // quick endpoints, and any other value does nothing.
                    int quick_cash_flag = selectedGood.getQuick_cash_flag();
                    switch (quick_cash_flag) {
                        case 0:
                            submitCash("weixin_getCash");
                            break;
                        case 1:
                            submitQuickCashOne();
                            break;
                        case 2:
                            submitQuickCashTwo();
                            break;
                        default:
                            break;
                    }
                }
            }
        } else if (selectedGood != null && selectedGood.getButton_status() == 3) {
            showNotReachedDialog();
        }
    }

    @Override
    public void onGoodSelected(MultiLineRadioGroup_231 group, int checkedId, CashOutGoodsEntity selectedGood, boolean motivate) {
        // The base handler runs first; positions 0 to 4 each log their own analytics event, and
        // other positions log none.
        super.onGoodSelected(group, checkedId, selectedGood, motivate);
        switch (checkedId) {
            case 0:
                MobclickAgent.onEvent(attachedContext, "diyigeshangpindianji");
                break;
            case 1:
                MobclickAgent.onEvent(attachedContext, "diergeshangpindianji");
                break;
            case 2:
                MobclickAgent.onEvent(attachedContext, "disangeshangpindianji");
                break;
            case 3:
                MobclickAgent.onEvent(attachedContext, "disigeshangpindianji");
                break;
            case 4:
                MobclickAgent.onEvent(attachedContext, "diwugeshangpindianji");
                break;
            default:
                break;
        }
    }

    /**
     * Returns the value it was given, so a caller can set and test the flag in one expression.
     */
    public static boolean setWxBound(WXFragment_231 fragment, boolean wxBound) {
        fragment.wxBound = wxBound;
        return wxBound;
    }

    /**
     * Static bridge to the private showCashResult.
     */
    public static void dispatchCashResult(WXFragment_231 fragment, BaseEntity result) {
        fragment.showCashResult(result);
    }

    private void showCashResult(BaseEntity result) {
        ((BaseActivity) getActivity()).dismissLoadingDialog();
        // When the activity's error handler returns true, no dialog or toast is shown here.
        if (((CashOutActivity) getActivity()).handleErrorCode(result)) return;
        if (result != null) {
            // Code 0 is success: the tab is refreshed at once, and WxDialogDismissListener takes
            // over when the dialog closes. Any other code shows the server's message as a toast.
            if (result.code == 0) {
                final CashSuccessDialog dialog = new CashSuccessDialog(getActivity());
                dialog.setOnClickListener(new CashSuccessDialogClick(this, dialog));
                refreshCashOutTab();
                dialog.setOnDismissListener(new WxDialogDismissListener(this));
                dialog.show();
            } else {
                ToastUtils.showShortText(getActivity(), result.message);
            }

        }
    }

    private void submitQuickCashOne() {
        // The quick requests send only the token; the endpoint called decides which quick cash-out
        // is made.
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        ApiClient.getInstance(getActivity()).api.requestOneYuanCash(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneYuanCashObserver(this));
    }

    private void submitQuickCashTwo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());

        // Same as submitQuickCashOne, but it calls requestFiveYuanCash and reports to
        // FiveYuanCashObserver.
        ApiClient.getInstance(getActivity()).api.requestFiveYuanCash(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FiveYuanCashObserver(this));
    }

}

/*
 * Runs the phone-credit cash-out tab on top of the shared lazy cash-out fragment base. loadData
 * puts the current user's mobile into the header. It then either schedules an offline view after
 * 2.5 s or requests the main cash-out data with type "spend" and hands the response to
 * PhoneDataSubscriber. A cash-out tap checks the selected item's status, the real-name flag on
 * cashOut and the bound mobile before calling submitCash with the same "spend" type. Results from
 * the mobile-binding screen refresh the tab and reload it.
 */
package com.ly.qrb.view.fragment.cashout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;

import app.network.ApiClient;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.ui.cashout.callback.PhoneDataSubscriber;
import app.ui.cashout.callback.PhoneNoNetworkRunnable;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 话费提现
 */
public class PhoneFragment_231 extends LazyBaseFragment_231 {
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.tv_manufacturer)
    public TextView tvManufacturer;

    /**
     * Last mobile read from the current user. It keeps its earlier value (null at first) when no
     * user is logged in, and an empty value lets the set-phone row open the binding screen.
     */
    public String mobile;

    /**
     * Static read of the value loadData last stored, for code that holds only a fragment
     * reference.
     */
    public static String getMobile(PhoneFragment_231 fragment) {
        return fragment.mobile;
    }

    @Override
    public void setupAdapter() {
        // Retry taps on the status view are routed to the inherited clickListener.
        mMultipleStatusView.setOnRetryClickListener(clickListener);
    }

    @Override
    public void setupListeners() {
        mMultipleStatusView.showLoading();
    }

    @Override
    public void setupViews() {
        loadData();
    }

    @Override
    public void loadData() {
        user = app.getCurrentUser();
        // The action button and both info boxes are hidden while a fresh load runs, so values from
        // an earlier item list do not stay on screen meanwhile.
        btnTxGo.setVisibility(View.GONE);
        llTxWarnangBox.setVisibility(View.GONE);
        llTxMissionBox.setVisibility(View.GONE);

        mMultipleStatusView.showLoading();

        user = app.getCurrentUser();
        if (user != null) {
            mobile = user.getMobile();
        }
        if (!TextUtils.isEmpty(mobile)) {
            tvPhoneNumber.setText(mobile);
        }
        // Offline: the loading view stays up for 2500 ms, then PhoneNoNetworkRunnable runs on the
        // status view's handler, and no request is sent.
        if (!NetworkUtils.isConnected(activity)) {
            mMultipleStatusView.postDelayed(new PhoneNoNetworkRunnable(this), 2500);
        } else {
            // With no app instance or an empty token, no request is made and the loading view
            // shown above stays as it is.
            if (app != null && !TextUtils.isEmpty(app.getToken())) {
                Map<String, String> params = new HashMap<>();
                params.put("token", app.getToken());
                // The type value selects the phone-credit data set; submitCash later sends the
                // same "spend" string.
                params.put("type", "spend");

                ApiClient.getInstance(attachedContext).api.getCashMain(ParamUtils.buildQueryString(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PhoneDataSubscriber(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 200 passes the returned intent to the inherited certification
        // handler.
        if (requestCode == 100 && resultCode == 200) {
            onCertificationResult(data);
        }
        // Request 101 is the mobile-binding screen started below; result 100 refreshes the tab and
        // reloads, so loadData reads the new mobile again.
        if (requestCode == 101 && resultCode == 100) {
            refreshCashOutTab();
            reload();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multipphone_231;
    }

    @OnClick(R.id.ll_set_phone_go)
    public void onllSetPhoneGoClicked() {
        // Opens the binding screen only when no mobile is known; with a bound number the tap does
        // nothing.
        if (TextUtils.isEmpty(mobile)) {
            startActivityForResult(new Intent(getActivity(), BindMobileActivity.class), 101);
        }
    }

    @OnClick(R.id.btn_tx_go)
    public void onBtnTxGoClicked() {
        // The inherited mall check runs before any status check and ends the tap when it returns
        // true.
        if (openFuliMallIfNeeded()) return;
        // Status 1 or 5 allows cashing out, status 3 shows the not-reached dialog, and any other
        // status or a null selection does nothing. Example: status 5 with need_real_auth 1 and
        // is_real_auth 0 stops at the real-name toast.
        if (selectedGood != null && (selectedGood.getButton_status() == 1 || selectedGood.getButton_status() == 5)) {
            if (selectedGood.getNeed_real_auth() == 1 && cashOut.getIs_real_auth() == 0) {//需要实名认证但未实名认证
                ToastUtils.showShortText(getActivity(), "需要通过实名认证");
                return;
            }
            // Reads user.mobile directly rather than the mobile field. An empty value shows a
            // bind-phone toast and opens the binding screen with request 101, whose result
            // onActivityResult handles.
            if (TextUtils.isEmpty(user.mobile)) {
                ToastUtils.showShortText(getActivity(), "请先绑定手机");
                startActivityForResult(new Intent(activity, BindMobileActivity.class), 101);
            } else {
                submitCash("spend");
            }
        } else if (selectedGood != null && selectedGood.getButton_status() == 3) {
            showNotReachedDialog();
        }
    }

}

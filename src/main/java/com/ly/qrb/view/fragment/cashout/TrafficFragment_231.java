/*
 * Runs the data-traffic cash-out tab on the shared lazy cash-out fragment base. It follows the
 * same flow as the phone-credit tab, but its query and submitCash both use the type "flow" and it
 * loads a traffic layout. loadData shows the user's mobile and then either schedules
 * TrafficNoNetworkRunnable when offline or fetches the main data into TrafficDataSubscriber. A
 * cash-out tap checks item status, real-name state and the bound mobile before submitting.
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
import app.ui.cashout.callback.TrafficDataSubscriber;
import app.ui.cashout.callback.TrafficNoNetworkRunnable;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 流量提现
 */
public class TrafficFragment_231 extends LazyBaseFragment_231 {
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.tv_manufacturer)
    public TextView tvManufacturer;

    /**
     * Mobile taken from the current user in loadData. It is left unchanged when there is no user,
     * and an empty value makes the set-phone row open the binding screen.
     */
    public String mobile;

    /**
     * Static read of the mobile loadData last stored.
     */
    public static String getMobile(TrafficFragment_231 fragment) {
        return fragment.mobile;
    }

    @Override
    public void loadData() {
        user = app.getCurrentUser();
        // Hides the action button and both info boxes for the duration of the new load.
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
        // When offline, the loading view stays up and TrafficNoNetworkRunnable is posted to run
        // after 2500 ms instead of a request.
        if (!NetworkUtils.isConnected(activity)) {
            mMultipleStatusView.postDelayed(new TrafficNoNetworkRunnable(this), 2500);
        } else {
            // A missing app or empty token skips the request entirely.
            if (app != null && !TextUtils.isEmpty(app.getToken())) {
                Map<String, String> params = new HashMap<>();
                params.put("token", app.getToken());
                // "flow" picks the traffic data set and matches the type later sent by submitCash.
                params.put("type", "flow");

                ApiClient.getInstance(attachedContext).api.getCashMain(ParamUtils.buildQueryString(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TrafficDataSubscriber(this));
            }
        }
    }

    @Override
    public void setupAdapter() {
        // Retry on the status view goes to the inherited clickListener.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 200 forwards the intent to the inherited certification handler.
        if (requestCode == 100 && resultCode == 200) {
            onCertificationResult(data);
        }
        // Request 101, the binding screen, with result 100 refreshes the tab and reloads so the
        // newly bound mobile is picked up.
        if (requestCode == 101 && resultCode == 100) {
            refreshCashOutTab();
            reload();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiptraffic_231;
    }

    @OnClick(R.id.ll_set_phone_go)
    public void onllSetPhoneGoClicked() {
        // Does nothing once a mobile is known.
        if (TextUtils.isEmpty(mobile)) {
            startActivityForResult(new Intent(getActivity(), BindMobileActivity.class), 101);
        }
    }

    @OnClick(R.id.btn_tx_go)
    public void onBtnTxGoClicked() {
        // The mall check comes first and ends the tap when it returns true.
        if (openFuliMallIfNeeded()) return;
        // Only status 1 or 5 goes on to submit; status 3 shows the not-reached dialog; other
        // statuses and a null selection are ignored. Example: need_real_auth 1 with is_real_auth 0
        // shows the real-name toast and returns.
        if (selectedGood != null && (selectedGood.getButton_status() == 1 || selectedGood.getButton_status() == 5)) {
            if (selectedGood.getNeed_real_auth() == 1 && cashOut.getIs_real_auth() == 0) {//需要实名认证但未实名认证
                ToastUtils.showShortText(getActivity(), "需要通过实名认证");
                return;
            }
            // Uses user.mobile rather than the mobile field. If it is empty, the user is sent to
            // binding with request 101; otherwise the cash-out is submitted.
            if (TextUtils.isEmpty(user.mobile)) {
                ToastUtils.showShortText(getActivity(), "请先绑定手机");
                startActivityForResult(new Intent(activity, BindMobileActivity.class), 101);
            } else {
                submitCash("flow");
            }
        } else if (selectedGood != null && selectedGood.getButton_status() == 3) {
            showNotReachedDialog();
        }
    }

}

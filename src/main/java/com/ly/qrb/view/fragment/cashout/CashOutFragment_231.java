/*
 * A cash-out screen built on LazyBaseFragment_231 that loads the withdrawal data and lets the user
 * submit a withdrawal. The inherited setup hooks attach the retry listener, show the loading state
 * and call loadData. loadData hides the action views and then either posts a no-network task or
 * requests the cash data on an IO thread, with AlipayCashOutObserver getting the response on the
 * main thread. The Alipay account page and the mobile binding page both report back through
 * onActivityResult with REQUEST_CODE. Their result codes decide which state is refreshed.
 */
package com.ly.qrb.view.fragment.cashout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.model.cashout.AlipayInfoEntity;
import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;

import app.network.ApiClient;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.ui.cashout.callback.CashOutShowNoNetworkTask;
import app.ui.cashout.callback.AlipayCashOutObserver;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class CashOutFragment_231 extends LazyBaseFragment_231 {

  /**
   * One request code covers every activity this fragment starts, so results are told apart only by
   * resultCode.
   */
  public static final int REQUEST_CODE = 0X65;


  @BindView(R.id.tv_alipay_account)
  public TextView tvAlipayAccount;


  /**
   * Becomes true when an account comes back from the account page, or when it is set through
   * setAlipayBound. While false, a withdrawal click opens the account page instead.
   */
  public boolean alipayBound;

  /**
   * A static setter, so code outside the class can set the flag on a given instance.
   */
  public static void setAlipayBound(CashOutFragment_231 fragment, boolean alipayBound) { fragment.alipayBound = alipayBound; }


  @Override
  public void setupAdapter() {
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
  public int getLayoutId() {
    return R.layout.fragment_multipcash_231;
  }

  @Override
  public void loadData() {
    user = app.getCurrentUser();
    btnTxGo.setVisibility(View.GONE);
    llTxWarnangBox.setVisibility(View.GONE);
    llTxMissionBox.setVisibility(View.GONE);
    mMultipleStatusView.showLoading();
    if (!NetworkUtils.isConnected(activity)) {
      // When offline, the loading view stays up for 2500 ms before the no-network task runs.
      mMultipleStatusView.postDelayed(new CashOutShowNoNetworkTask(this),2500);
    } else {
      // Without a token no request is made, and the loading view stays shown.
      if (app != null && !TextUtils.isEmpty(app.getToken())) {
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("type", "getCash");
        ApiClient
            .getInstance(attachedContext)
            .api
            .getCashMain(ParamUtils.buildQueryString(params))
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new AlipayCashOutObserver(this));
      }
    }

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This is a separate request code from REQUEST_CODE, and its result goes to the inherited
    // onCertificationResult.
    if (requestCode == 100 && resultCode == 200) {
      onCertificationResult(data);
    }
    if (requestCode == REQUEST_CODE && resultCode == 100) {
      refreshCashOutTab();
      reload();
    }
    // data must be non-null for this result code. The returned account is stored in cashOut and
    // shown before the tab is refreshed and reloaded.
    if (requestCode == REQUEST_CODE && resultCode == 101) {//设置支付宝账号
      AlipayInfoEntity alipayInfoEntity = new AlipayInfoEntity();
      String account = data.getStringExtra("account");
      String realName = data.getStringExtra("realName");
      alipayInfoEntity.setAccount(account);
      alipayInfoEntity.setReal_name(realName);
      cashOut.setAlipay_info(alipayInfoEntity);
      tvAlipayAccount.setText(account);
      alipayBound = true;
      refreshCashOutTab();
      reload();
    }
    if (requestCode == REQUEST_CODE && resultCode == 20) {
      reload();
    }
  }

  @OnClick(R.id.btn_tx_go)
  public void onBtnTxGoClicked() {
    if(openFuliMallIfNeeded()) return;
    if (selectedGood != null) {
      if (selectedGood.getButton_status() == 1
          || selectedGood.getButton_status() == 5
          ) {
        // && binds tighter than ||, so this reads (needs auth and not authed) or not bound.
        // Example: need_real_auth 0 with alipayBound false still opens the account page.
        if (selectedGood.getNeed_real_auth() == 1
            && cashOut.getIs_real_auth() == 0
            || !alipayBound) {
          onLlSetAlipayAccountGo();
          return;
        }
        // user is set in loadData, so it must have run before a click.
        if (TextUtils.isEmpty(user.mobile)) {
          ToastUtils.showShortText(getActivity(), "请先绑定手机");
          startActivityForResult(new Intent(activity, BindMobileActivity.class), REQUEST_CODE);
        } else {
          submitCash("getCash");
        }
      } else {
        // Status 3 shows the not-reached dialog. Any status other than 1, 3 or 5 does nothing.
        if (selectedGood != null && selectedGood.getButton_status() == 3) {
          showNotReachedDialog();
        }

      }
    }
  }

  @OnClick(R.id.ll_set_alipay_account_go)
  public void onLlSetAlipayAccountGo() {
    Intent intent = new Intent(getActivity(), AlipayAccountActivity.class);
    // cashOut must already be loaded. Account and name are prefilled only when Alipay info exists.
    AlipayInfoEntity info = cashOut.getAlipay_info();
    if (info != null) {
      String alipayAccount = info.getAccount();
      String realName = info.getReal_name();
      intent.putExtra("account", alipayAccount);
      intent.putExtra("realName", realName);
    }

    // The ID card value is passed only when the real-auth flag is exactly 1.
    if (cashOut.getIs_real_auth() == 1) {
      String name = cashOut.getId_card();
      intent.putExtra("IDCARD_KEY", name);
    }
    startActivityForResult(intent, REQUEST_CODE);
  }
}

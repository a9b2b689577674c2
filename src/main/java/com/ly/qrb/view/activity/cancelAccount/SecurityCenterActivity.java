/*
 * Security center screen with nothing to load. Tapping the cancel-account entry opens
 * CancelAccountActivity and finishes this screen, so going back from there does not return here.
 */
package com.ly.qrb.view.activity.cancelAccount;

import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;

public class SecurityCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.security_center);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.v_cancel_account)
    public void cancelAccount() {
        openActivity(CancelAccountActivity.class);
        finish();
    }
}

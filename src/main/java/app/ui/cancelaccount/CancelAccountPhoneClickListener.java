/*
 * Routes clicks on the phone verification page by view id. The get-code button checks the typed
 * number and asks the activity to request an SMS code, and the continue button checks the number
 * and the code before opening the confirmation window. The activity's input fields are read
 * directly at click time, so they must be bound before any click arrives. Each failed check shows
 * a short toast and returns without calling the activity.
 */
package app.ui.cancelaccount;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cancelAccount.CancelAccountPhoneNumVerifyActivity;

import app.callback.DebouncedClickListener;

/**
 * 手机号验证页的点击处理：获取验证码 / 继续注销
 */
public class CancelAccountPhoneClickListener extends DebouncedClickListener {
    public final CancelAccountPhoneNumVerifyActivity activity;

    public CancelAccountPhoneClickListener(CancelAccountPhoneNumVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Ids other than the two buttons reach the default branch and do nothing.
        switch (v.getId()) {
            case R.id.btn_mobile_login_get_authcode:
                String mobileNumber = activity.etMobileLoginMobile.getText().toString();
                // Only emptiness and a minimum length of 11 are checked here. Longer input or
                // non-digits pass through to the server.
                if (TextUtils.isEmpty(mobileNumber)) {
                    Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, a 10-character entry such as "1380013800" is rejected here, while
                // 11 or more characters pass.
                if (mobileNumber.length() < 11) {
                    Toast.makeText(activity.getApplicationContext(), "输入的手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.requestSmsCode(mobileNumber);
                break;

            // Continuing repeats the phone checks in the same order, then requires a non-empty
            // code. The code itself is not verified here; this only opens the confirmation window.
            case R.id.btn_continue_cancel: {
                String mobileNumber2 = activity.etMobileLoginMobile.getText().toString();
                String authCode2 = activity.etMobileLoginAuthcode.getText().toString();
                if (TextUtils.isEmpty(mobileNumber2)) {
                    Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mobileNumber2.length() < 11) {
                    Toast.makeText(activity.getApplicationContext(), "输入的手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(authCode2)) {
                    Toast.makeText(activity.getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                CancelAccountPhoneNumVerifyActivity.invokeConfirmCancelWindow(activity);
            }
            // The break sits after the block, so control leaves the switch instead of falling into
            // the default branch.
            break;

            default:
                break;
        }
    }
}

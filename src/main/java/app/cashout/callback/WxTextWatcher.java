/*
 * Re-enables the withdraw button of WXAccountActivity on every text change, deletions included;
 * the before and after callbacks do nothing.
 */
package app.cashout.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.ly.qrb.view.activity.cashout.WXAccountActivity;

/**
 * 输入变化时启用提现按钮
 */
public class WxTextWatcher implements TextWatcher {

    public final WXAccountActivity activity;

    public WxTextWatcher(WXAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.btnWxOut.setEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

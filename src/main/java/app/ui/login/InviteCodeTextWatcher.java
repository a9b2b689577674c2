/*
 * Updates InviteCodeActivity's hint text and clear button as the invite code is typed. Empty input
 * shows the no-code hint and hides the button, and a complete code shows the normal hint. Anything
 * else shows the button and, unless it is still a prefix, the error hint.
 */
package app.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.login.InviteCodeActivity;

import java.util.regex.Pattern;

public class InviteCodeTextWatcher implements TextWatcher {

    public final InviteCodeActivity activity;

    public InviteCodeTextWatcher(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            activity.tvInviteHint.setText(activity.getString(R.string.invite_code_no_hint));
            activity.btnClear.setVisibility(View.GONE);
        } else if (Pattern.matches("^[q|Q][r|R][b|B]\\d+$", s.toString())) {
            activity.btnClear.setVisibility(View.VISIBLE);
            activity.tvInviteHint.setText(activity.getString(R.string.invite_code_hint));
        } else {
            activity.btnClear.setVisibility(View.VISIBLE);
            // A partial prefix such as "Qr" returns here after showing the clear button, leaving
            // the previous hint text unchanged.
            if (Pattern.matches("^[q|Q]([r|R]([b|B])?)?$", s.toString())) {
                return;
            }
            activity.tvInviteHint.setText(activity.getString(R.string.invite_code_error_hint));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

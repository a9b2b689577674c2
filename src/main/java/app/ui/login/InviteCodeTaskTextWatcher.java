/*
 * Validates the invite code as it is typed and shows or hides the error text in
 * InviteCodeTaskActivity.
 */
package app.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.login.InviteCodeTaskActivity;

import java.util.regex.Pattern;

public class InviteCodeTaskTextWatcher implements TextWatcher {

    public final InviteCodeTaskActivity activity;

    public InviteCodeTaskTextWatcher(InviteCodeTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input hides the message but keeps its space, because INVISIBLE is used rather than
        // GONE.
        if (s.length() == 0) {
            activity.tvInviteResult.setVisibility(View.INVISIBLE);
        } else if (Pattern.matches("^[q|Q][r|R][b|B]\\d+$", s.toString())) {
            //do nothing...
        } else {
            // An unfinished prefix such as "q" or "qR" is left alone, so no error appears while
            // typing. A complete code like "QRB123" matched the branch above, while "QRX" falls
            // through to the error.
            if (Pattern.matches("^[q|Q]([r|R]([b|B])?)?$", s.toString())) {
                return;
            }
            activity.tvInviteResult.setVisibility(View.VISIBLE);
            activity.tvInviteResult.setText(activity.getString(R.string.invite_code_error_hint));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Makes a view act as the back button by forwarding each click to the activity's onBackPressed.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.BaseActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackPressClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

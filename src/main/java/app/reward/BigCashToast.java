/*
 * Builds a Toast whose custom view is inflated from the toast_big_cash layout. The source argument
 * goes into the reward-number view and toastText into the source view. create is only a factory
 * over the constructor. show and setGravity forward to the toast and do nothing once the public
 * toast field has been set to null.
 */
package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ly.qrb.R;

public class BigCashToast {
    public Toast toast;

    public BigCashToast(Context context, CharSequence source, int duration, String toastText) {
        this.toast = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.toast_big_cash, null);
        TextView tvRewardNum = layout.findViewById(R.id.tv_reward_cash_num);
        TextView tvRewardSource = layout.findViewById(R.id.tv_reward_cash_source);
        tvRewardNum.setText(source);
        tvRewardSource.setText(toastText);
        toast.setDuration(duration);
        toast.setView(layout);
    }

    public static BigCashToast create(Context context, CharSequence source, int duration, String toastText) {
        return new BigCashToast(context, source, duration, toastText);
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }

    public void setGravity(int gravity, int x, int y) {
        if(toast!=null){
            toast.setGravity(gravity,x,y);
        }
    }
}

/*
 * Inflates the time-reward layout, fills its name field with a constant string and gives the time
 * row 10 dp side margins. It then shows the view through ToastUtils.
 */
package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ScreenSizeUtils;
import app.util.ToastUtils;

import com.ly.qrb.R;

public class TimeRewardToast {
    public Context context;
    public View view;
    public int duration;

    public TimeRewardToast(Context context, int duration) {
        this.view = LayoutInflater.from(context).inflate(R.layout.toast_time_reward, null);
        TextView tvAppName = view.findViewById(R.id.tv_app_name);
        tvAppName.setText("\u793a\u4f8b\u5e94\u7528");
        RelativeLayout rlTime = view.findViewById(R.id.rl_time);
        // These new params replace whatever the layout declared for rl_time, giving it full width
        // and wrapped height.
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.leftMargin = ScreenSizeUtils.dp2px(context, 10.0F);
        rlParams.rightMargin = ScreenSizeUtils.dp2px(context, 10.0F);
        rlTime.setLayoutParams(rlParams);

        this.duration = duration;
        this.context = context;
    }

    public static TimeRewardToast create(Context context, int duration) {
        return new TimeRewardToast(context, duration);
    }

    public void show() {
        // Passes fixed arguments in the slots that RewardToast uses for x offset, y offset and
        // gravity.
        ToastUtils.makeCustomToast(context, view, duration, 55, 0, 0);
    }
}

/*
 * Shows a Toast hinting at a video switch and picks the arrow image, text and screen position from
 * a direction constant. All setup happens in the constructor; show and cancel only act on the held
 * Toast.
 */
package app.reward;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ScreenSizeUtils;

import com.ly.qrb.R;

public class VideoSwitchToast {
    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_UP = 2;
    public Toast toast;

    public VideoSwitchToast(Context context, int duration, int direction) {
        // If the Toast constructor throws, for example on a thread without a Looper, construction
        // stops with toast null, so show and cancel then do nothing.
        try { toast = new Toast(context);} catch (Exception e) { return; }
        View videoSwitchView = LayoutInflater.from(context).inflate(R.layout.toast_video_switch, null);
        ImageView imgImageView = videoSwitchView.findViewById(R.id.img);
        TextView tvTextView = videoSwitchView.findViewById(cn.jzvd.R.id.text);
        // Any direction other than DIRECTION_DOWN or DIRECTION_UP leaves the image, text and
        // gravity at the layout and Toast defaults.
        switch (direction) {
            case DIRECTION_DOWN:
                imgImageView.setImageResource(R.mipmap.video_switch_down_arrow);
                tvTextView.setText(R.string.video_switch_down);
                // Down places the toast 30 dp below the top and up places it 140 dp above the
                // bottom, with dp2px converting to pixels.
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, ScreenSizeUtils.dp2px(context, 30.0F));
                break;
            case DIRECTION_UP:
                imgImageView.setImageResource(R.mipmap.video_switch_upward_arrow);
                tvTextView.setText(R.string.video_switch_upward);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, ScreenSizeUtils.dp2px(context, 140.0F));
                break;
        }

        toast.setDuration(duration);
        toast.setView(videoSwitchView);
    }

    public static VideoSwitchToast create(Context context, int duration, int direction) {
        return new VideoSwitchToast(context, duration, direction);
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}

/*
 * Builds a custom Toast from an inflated layout and puts the caller's text into its message. An
 * optional icon can be shown, and when it is, the message text is also recoloured. The constructor
 * configures the Toast fully, create is a plain factory, and show and setGravity forward to the
 * held Toast.
 */
package app.reward;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ly.qrb.R;

public class EplayToast {
    public Toast toast;

    public EplayToast(Context context, CharSequence text, int duration, boolean showIcon) {
        toast = new Toast(context);
        View eplayView = LayoutInflater.from(context).inflate(R.layout.view_eplay_toast, null);
        TextView message = eplayView.findViewById(R.id.tv_message);
        ImageView icon = eplayView.findViewById(R.id.iv_icon);
        // Without showIcon, the icon's visibility and the text colour stay as the layout defines
        // them.
        if (showIcon) {
            icon.setVisibility(View.VISIBLE);
            message.setTextColor(Color.parseColor("#fffffe89"));
        }
        message.setText(text);
        toast.setDuration(duration);
        toast.setView(eplayView);
    }

    public static EplayToast create(Context context, CharSequence text, int duration, boolean showIcon) {
        return new EplayToast(context, text, duration, showIcon);
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (toast != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
    }
}

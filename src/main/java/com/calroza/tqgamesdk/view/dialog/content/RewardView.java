package com.calroza.tqgamesdk.view.dialog.content;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The stage reward's notice: the reward text in the middle of a dimmed screen.
 */
public class RewardView {

    public final View rootView;

    public RewardView(Context context, String message) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#FFD54F"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        text.setBackgroundColor(Color.argb(160, 0, 0, 0));
        rootView = text;
    }
}

/*
 * Builds a toast whose view is a padded TextView on a rounded GradientDrawable, sized and coloured
 * by whether it shows a reward. makeText scales the padding and corner radius by the display
 * density and returns the toast unshown, so the caller must call show.
 */
package com.sdk.searchsdk.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The search pages' toast: white text on a rounded plate, orange for a reward text and dark grey
 * for a hint.
 */
public class CoustomToast extends Toast {

    /**
     * The same TextView that is set as the toast's view, kept so callers can reach it after
     * creation.
     */
    public final TextView textView;

    public CoustomToast(Context context, TextView textView) {
        super(context);
        this.textView = textView;
    }

    public static CoustomToast makeText(Context context, String text, int duration, boolean isReward) {
        Context appContext = context.getApplicationContext();
        float density = appContext.getResources().getDisplayMetrics().density;
        TextView view = new TextView(appContext);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, isReward ? 16 : 14);
        // At density 3 the padding is 36 px top and bottom and 72 px left and right, because the
        // sides are doubled.
        int padding = (int) (12 * density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable plate = new GradientDrawable();
        plate.setCornerRadius(8 * density);
        plate.setColor(isReward ? Color.parseColor("#E8FF7A00") : Color.parseColor("#CC333333"));
        view.setBackground(plate);
        CoustomToast toast = new CoustomToast(appContext, view);
        // setView is still needed, because the constructor only stores the view in the field.
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}

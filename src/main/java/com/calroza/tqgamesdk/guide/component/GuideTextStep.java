package com.calroza.tqgamesdk.guide.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * A line of guide text placed beside the highlighted view: anchor is the side (1 left, 2 right,
 * 3 above, 4 below, 5 over the view), gravity its alignment along that side (Gravity LEFT, RIGHT
 * or CENTER_HORIZONTAL / TOP, BOTTOM or CENTER_VERTICAL; anything else aligns to the start), x and
 * y a further shift in dp.
 */
public class GuideTextStep {
    public final Context context;
    public final String text;
    public final int anchor;
    public final int gravity;
    public final int x;
    public final int y;

    public GuideTextStep(Context context, String text, int anchor, int gravity, int x, int y) {
        this.context = context;
        this.text = text;
        this.anchor = anchor;
        this.gravity = gravity;
        this.x = x;
        this.y = y;
    }

    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return view;
    }
}

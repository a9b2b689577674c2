package com.calroza.tqgamesdk.guide.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A pointing-hand picture placed beside the highlighted view; anchor, gravity, x and y as for
 * GuideTextStep.
 */
public class GuideHandImage {
    public final int imageRes;
    public final int anchor;
    public final int gravity;
    public final int x;
    public final int y;

    public GuideHandImage(int imageRes, int anchor, int gravity, int x, int y) {
        this.imageRes = imageRes;
        this.anchor = anchor;
        this.gravity = gravity;
        this.x = x;
        this.y = y;
    }

    public View createView(Context context) {
        ImageView view = new ImageView(context);
        view.setImageResource(imageRes);
        return view;
    }
}

/*
 * Shows a load-more footer: a loading icon with a tip label to its right, centered horizontally.
 * The spin starts from onLayout because the rotation pivot needs the icon's laid-out size, which
 * is 0 until layout.
 */
package com.ly.qrb.widget.refreshRecycleview.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.qrb.R;

/**
 * 上拉加载更多显示的布局
 */
public class PullView extends LinearLayout {
    public ImageView loadingImage;
    public TextView tipText;
    public Context context;
    public RotateAnimation rotateAnimation;

    public PullView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(R.drawable.ic_default_loading);
        tipText = new TextView(context);
        tipText.setText("");
        tipText.setTextSize(12);
        // The 20-pixel left padding keeps the label from touching the icon.
        tipText.setPadding(20, 0, 0, 0);
        addView(loadingImage);
        addView(tipText);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass builds and starts a fresh animation around the icon's center, replacing
        // the running one, so the spin restarts whenever the view is laid out again; one turn
        // takes 800 ms.
        rotateAnimation = new RotateAnimation(0, 359, loadingImage.getWidth() / 2, loadingImage.getHeight() / 2);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        loadingImage.startAnimation(rotateAnimation);
    }
}

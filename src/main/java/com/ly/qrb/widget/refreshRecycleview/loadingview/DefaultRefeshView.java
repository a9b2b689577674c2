/*
 * Builds a pull-to-refresh header with an arrow icon and a small grey tip label side by side,
 * centered in a horizontal row. The arrowFlipped flag ties onPull to onRelease: onRelease turns
 * the arrow from 0 to 180 degrees and sets the flag, and the next onPull turns it back and clears
 * the flag. Because of this, the flip back plays once rather than on every pull callback. reset
 * restores the arrow icon and drops animations, startLoading swaps in a spinning loading icon, and
 * finish blanks both views.
 */
package com.ly.qrb.widget.refreshRecycleview.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.qrb.R;

/**
 * 下拉刷新(手指下拉过程中的现实的布局)
 */
public class DefaultRefeshView extends RefreshView {

    public ImageView arrowImage;
    public TextView tipText;
    /**
     * True after onRelease has left the arrow at 180 degrees; onPull reads it to decide whether to
     * rotate the arrow back.
     */
    public boolean arrowFlipped;
    /**
     * Holds the most recent animation started on arrowImage; each state method replaces it with a
     * new one.
     */
    public RotateAnimation rotateAnimation;

    public DefaultRefeshView(Context context) {
        super(context);
        //线性布局
        LinearLayout linearLayout = new LinearLayout(context);
        //方向设置为水平
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        //居中
        linearLayout.setGravity(Gravity.CENTER);
        arrowImage = new ImageView(context);
        tipText = new TextView(context);
        tipText.setTextSize(12);
        tipText.setTextColor(getResources().getColor(R.color.color_515151));
        linearLayout.addView(arrowImage);
        linearLayout.addView(tipText);
        addView(linearLayout);
    }

    @Override
    public void onPull(float downRate) {
        Log.d("TAG", "downRate=" + downRate);
        // Guarded by the flag so the 180-to-0 turn runs only once after a release, not on every
        // pull callback during a drag.
        if (arrowFlipped) {
            //当前布局的箭头状态为旋转180度状态，所以这里是将状态恢复
            arrowFlipped = false;
            //恢复旋转状态
            rotateAnimation = new RotateAnimation(180, 0,
                    arrowImage.getWidth() / 2,
                    arrowImage.getHeight() / 2);
            //旋转持续时间500毫秒
            rotateAnimation.setDuration(500);
            //动画完成后保持结束状态
            rotateAnimation.setFillAfter(true);
            arrowImage.startAnimation(rotateAnimation);

        }
        tipText.setText("继续下拉可刷新");
    }

    @Override
    public void onRelease() {
        // This runs without checking the flag, so two releases in a row replay the 0-to-180 flip.
        rotateAnimation = new RotateAnimation(0, 180,
                arrowImage.getWidth() / 2,
                arrowImage.getHeight() / 2);
        //旋转持续时间500毫秒
        rotateAnimation.setDuration(500);
        //动画完成后保持结束状态
        rotateAnimation.setFillAfter(true);
        arrowImage.startAnimation(rotateAnimation);
        //箭头停留在旋转180度的状态,下次下拉时恢复
        arrowFlipped = true;

        tipText.setText("松开手指即可刷新");
    }

    @Override
    public void reset() {
        // clearAnimation drops the transform that setFillAfter kept, so the next pull starts from
        // an upright arrow.
        arrowImage.setRotation(0);
        arrowImage.setImageResource(R.drawable.ic_default_refresh);
        tipText.setText("");
        arrowImage.clearAnimation();
    }

    @Override
    public void finish() {
        // Resource id 0 clears the image, so the header shows nothing after finishing.
        arrowImage.setImageResource(0);
        tipText.setText("");
    }

    @Override
    public void startLoading() {
        arrowImage.setImageResource(R.drawable.ic_default_loading);
        // Spins from 0 to 359 rather than 360, so the frame before a repeat differs from the first
        // frame; with a linear interpolator that is about 0.3 degrees per millisecond, one turn
        // every 1.2 seconds, repeated until another animation replaces it or reset clears it.
        rotateAnimation = new RotateAnimation(0, 359,
                arrowImage.getWidth() / 2,
                arrowImage.getHeight() / 2);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        arrowImage.startAnimation(rotateAnimation);
        tipText.setText("");
    }

}

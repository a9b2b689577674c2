/*
 * Binds the hand ImageView from a view and drives a looping ValueAnimator whose int values run
 * from the hand's current bottom margin up by 120 dp, handing each frame to a
 * DoubleYindaoHandAnimator built with this holder.
 */
package com.ly.qrb.view.adapter.news.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

import app.util.ScreenSizeUtils;
import app.news.guide.DoubleYindaoHandAnimator;

public class DoubleYindaoViewHolder {

    public final Context context;

    @BindView(R.id.iv_toast_double_yindao_hand)
    public ImageView iv_toast_double_yindao_hand;

    public DoubleYindaoViewHolder(Context context,View view){
        this.context = context;
        ButterKnife.bind(this, view);

    }

    public ValueAnimator animator;

    /**
     * animator is assigned only in startAnimation, so that must run first.
     */
    public void stopAnimation() {
        animator.cancel();
    }

    public void startAnimation() {
        // The hand's layout params must be RelativeLayout.LayoutParams, or this cast throws.
        int smallMargin = ((RelativeLayout.LayoutParams)iv_toast_double_yindao_hand.getLayoutParams()).bottomMargin;
        int largeMargin = ScreenSizeUtils.dp2px(context, 120.0F) + smallMargin;

        animator = ValueAnimator.ofInt(smallMargin,largeMargin);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new DoubleYindaoHandAnimator(this));
        animator.start();
    }
}

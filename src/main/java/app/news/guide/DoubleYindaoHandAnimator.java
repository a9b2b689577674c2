/*
 * Moves the guide hand image up and down by feeding each animator frame into the image's bottom
 * margin. The holder is captured once, and every update rewrites the margin of the same view.
 */
package app.news.guide;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.ly.qrb.view.adapter.news.viewholder.DoubleYindaoViewHolder;

/**
 * 双引导手势动画更新监听器
 * 该类实现了ValueAnimator.AnimatorUpdateListener接口，用于在动画更新时更新引导手势图标的下边距
 */
public class DoubleYindaoHandAnimator implements ValueAnimator.AnimatorUpdateListener {
    
    // 持有DoubleYindaoViewHolder的引用，用于访问UI元素
    public final DoubleYindaoViewHolder holder;

    /**
     * 构造函数
     * @param doubleYindaoViewHolder 双引导布局的ViewHolder
     */
    public DoubleYindaoHandAnimator(DoubleYindaoViewHolder doubleYindaoViewHolder) {
        holder = doubleYindaoViewHolder;
    }

    /**
     * Casts the animated value to int, so the animator must produce integers (for example one
     * built with ValueAnimator.ofInt). The cast to RelativeLayout.LayoutParams requires the hand
     * image to sit directly inside a RelativeLayout. Calling setLayoutParams again makes the
     * changed margin take effect on screen.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 获取动画当前的值，即下边距
        int bottomMargin = (int) animation.getAnimatedValue();
            // 获取iv_toast_double_yindao_hand的布局参数
            RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) holder.iv_toast_double_yindao_hand.getLayoutParams();
            // 更新下边距
            l.bottomMargin = bottomMargin;
            // 更新布局参数
            holder.iv_toast_double_yindao_hand.setLayoutParams(l);
    }
}

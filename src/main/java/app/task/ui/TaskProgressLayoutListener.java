/*
 * Positions the progress labels of a task row once layout has measured them. The progress bar's
 * measured width is split into three equal steps, and each child of the label frame is centred on
 * its step mark, shifted left by half of 11dp. The listener removes itself on its first callback,
 * so it runs once per registration.
 */
package app.task.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ly.qrb.view.adapter.task.MultTaskAdapter;

import app.util.ScreenSizeUtils;

/**
 * 任务进度布局监听器，用于设置任务进度文本的位置
 */
public class TaskProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MultTaskAdapter adapter;
    public final MultTaskAdapter.TaskGameInfoViewHolder holder;

    public TaskProgressLayoutListener(MultTaskAdapter adapter, MultTaskAdapter.TaskGameInfoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // 移除监听器，避免多次回调
        holder.llProgress.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // 获取进度条的总宽度并计算每个阶段对应的位置
        int progressWidth = holder.llProgress.getMeasuredWidth();
        // 计算每个阶段之间的间距（总宽度除以3）
        int step = progressWidth / 3; // 每段宽度

        int offset = ScreenSizeUtils.dp2px(adapter.context, 11.0F) / 2;

        // 遍历 FrameLayout 中的所有 TextView，设置每个 TextView 的 leftMargin
        for (int i = 0; i < holder.flProgressText.getChildCount(); i++) {
            // Every child is cast to TextView, so the frame must hold only TextViews.
            TextView textView = (TextView) holder.flProgressText.getChildAt(i);
            int textViewWidth = textView.getMeasuredWidth(); // 获取 TextView 的宽度

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
            // 进度点位置减去文本半宽和偏移量
            params.leftMargin = (step * (i + 1)) - textViewWidth / 2 - offset;
            textView.setLayoutParams(params); // 应用新的布局参数
        }
    }
}

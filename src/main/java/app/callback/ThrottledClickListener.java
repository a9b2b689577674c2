/*
 * Passes a click on to onThrottledClick only when more than CLICK_INTERVAL_MS has elapsed since
 * the last accepted click, going by the calendar clock.
 */
package app.callback;

import android.view.View;

import java.util.Calendar;

/**
 * 防抖点击监听器
 * 在指定时间间隔内重复调用只有第一次调用是有效的
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    // 防抖间隔（毫秒）
    public static final int CLICK_INTERVAL_MS = 1000;
    // 上一次点击的毫秒时间
    public long lastClickTime = 0;

    /**
     * 点击事件回调
     *
     * @param view 被点击的视图
     */
    public abstract void onThrottledClick(View view);

    @Override
    public void onClick(View view) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // 如果两次点击间隔大于防抖间隔，则触发点击回调
        if ((currentClickTime - lastClickTime) > CLICK_INTERVAL_MS) {
            // The time is stored before the callback runs, and the comparison is strict, so a
            // click exactly 1000 ms after the last accepted one is still dropped.
            lastClickTime = currentClickTime;
            onThrottledClick(view);
        }
    }
}

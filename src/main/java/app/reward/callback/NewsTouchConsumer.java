/*
 * Touch listener that returns true for every event; returning true marks each event as handled, so
 * the view's own onTouchEvent never receives it.
 */
package app.reward.callback;

import android.view.MotionEvent;
import android.view.View;

import com.ly.qrb.view.activity.NewsDetialTempActivity;

/**
 *
 * 消费所有触摸事件
 *
 */
public class NewsTouchConsumer implements View.OnTouchListener
{

    public final NewsDetialTempActivity activity;

    public NewsTouchConsumer(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

/*
 * Styles one task tab title as the indicator selects or leaves it. A selected title turns red and
 * bold, and its red dot shows only for two specific titles. A deselected title goes back to black
 * and normal weight.
 */
package app.ui.callback;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.view.fragment.TaskFragment;

import app.util.AnalyticsLogger;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabTitleListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    public final TaskTabAdapter adapter;
    public final ImageView redDot;
    public final TextView titleText;

    public TabTitleListener(TaskTabAdapter taskTabAdapter, TextView textView, ImageView imageView) {
        this.adapter = taskTabAdapter;
        this.titleText = textView;
        this.redDot = imageView;
    }

    @Override
    public void onDeselected(int index, int count) {
        titleText.setTextColor(Color.BLACK);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onSelected(int index, int count) {
        titleText.setTextColor(Color.parseColor("#FE4F40"));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        redDot.setVisibility("邀请赚钱".equals(adapter.taskFragment.titles.get(index)) || "邀请好友".equals(adapter.taskFragment.titles.get(index)) ? View.VISIBLE : View.GONE);
        // The static sTabIndex still holds the previous tab at this point, so the event is logged
        // only when tab 1 is entered from another tab. Writing it before this check would stop the
        // event from ever firing.
        if (index == 1 && TaskFragment.sTabIndex != 1) {
            AnalyticsLogger.getInstance().logEvent(adapter.taskFragment.app.getUid(), "tab2", 3, "20", -1);
        }
        TaskFragment.sTabIndex = index;
    }

    @Override
    public void onLeave(int index, int count, float fraction, boolean leftToRight) {
        // NOOP
    }

    @Override
    public void onEnter(int index, int count, float fraction, boolean leftToRight) {
        // NOOP
    }
}

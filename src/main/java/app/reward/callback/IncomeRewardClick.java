/*
 * Click handler for the reading-income screen that asks the activity for its reward list.
 * DebouncingOnClickListener ignores further clicks until the main thread runs its posted
 * re-enable, so quick repeat taps reach doClick only once.
 */
package app.reward.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ly.qrb.view.activity.ReadIncomeDdetailActivity;
import com.ly.qrb.view.activity.ReadIncomeDdetailActivity_ViewBinding;

public class IncomeRewardClick extends DebouncingOnClickListener {
    public final ReadIncomeDdetailActivity_ViewBinding binding;
    public final ReadIncomeDdetailActivity activity;

    public IncomeRewardClick(ReadIncomeDdetailActivity_ViewBinding binding, ReadIncomeDdetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.rewardList();
    }
}

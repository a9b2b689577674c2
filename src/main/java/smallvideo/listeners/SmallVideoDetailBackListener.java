/*
 * A debounced click listener that forwards a tap on the detail screen's back view to the
 * activity's onBack, keeping the view binding beside its target.
 */
package smallvideo.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ly.qrb.view.activity.smallvideo.SmallVideoDetailActivity;
import com.ly.qrb.view.activity.smallvideo.SmallVideoDetailActivity_ViewBinding;

/**
 * The back button of SmallVideoDetailActivity, bound by its view binding: it calls the activity's onBack.
 */
public class SmallVideoDetailBackListener extends DebouncingOnClickListener {
    public final SmallVideoDetailActivity_ViewBinding binding;
    public final SmallVideoDetailActivity target;

    public SmallVideoDetailBackListener(SmallVideoDetailActivity_ViewBinding binding, SmallVideoDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick only for taps that its debounce lets through, so a
     * quick second tap does not run onBack again.
     */
    @Override
    public void doClick(View v) {
        target.onBack();
    }
}

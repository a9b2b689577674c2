package smallvideo.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ly.qrb.view.activity.smallvideo.SmallVideoActivity;
import com.ly.qrb.view.activity.smallvideo.SmallVideoActivity_ViewBinding;

/**
 * The back button of SmallVideoActivity, bound by its view binding: it calls the activity's onBack.
 */
public class SmallVideoBackListener extends DebouncingOnClickListener {
    public final SmallVideoActivity_ViewBinding binding;
    public final SmallVideoActivity target;

    public SmallVideoBackListener(SmallVideoActivity_ViewBinding binding, SmallVideoActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onBack();
    }
}

/*
 * Click listener built with the video's view binding; its ButterKnife debouncing base drops rapid
 * repeat clicks, and each accepted click calls clickPlayBtn on the video.
 */
package app.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ly.qrb.widget.SmallVideoJzvdStd;
import com.ly.qrb.widget.SmallVideoJzvdStd_ViewBinding;

public class VideoClickListener extends DebouncingOnClickListener {
    public final SmallVideoJzvdStd video;
    public final SmallVideoJzvdStd_ViewBinding binding;

    public VideoClickListener(SmallVideoJzvdStd_ViewBinding b, SmallVideoJzvdStd video) {
        binding = b;
        this.video = video;
    }

    @Override
    public void doClick(View view) {
        video.clickPlayBtn();
    }
}

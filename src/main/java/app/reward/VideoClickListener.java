package app.reward;

import android.view.View;

import c.a.b_2;

import com.ly.qrb.widget.SmallVideoJzvdStd;
import com.ly.qrb.widget.SmallVideoJzvdStd_ViewBinding;

/**
 * Any click, whichever view is passed, calls clickPlayBtn on the video.
 */
public class VideoClickListener extends b_2 {
    public final SmallVideoJzvdStd video;
    public final SmallVideoJzvdStd_ViewBinding binding;

    public VideoClickListener(SmallVideoJzvdStd_ViewBinding b, SmallVideoJzvdStd video) {
        binding = b;
        this.video = video;
    }

    @Override
    public void a(View view) {
        video.clickPlayBtn();
    }
}

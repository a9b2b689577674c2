package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ly.qrb.R;

import com.blog.www.guideview.Component;

/**
 * Constant d_2 values for the guide animation.
 */
public class TaskGuideAnimConfig implements Component {
    @Override
    public int a() {
        return 5;
    }

    @Override
    public View a(LayoutInflater inflater) {
        // Inflated without a parent. The layout's root must be an ImageView or this cast throws.
        return (ImageView) inflater.inflate(R.layout.layout_taskcenter_guide_anim, null);
    }

    @Override
    public int c() {
        return 15;
    }

    @Override
    public int d() {
        return 15;
    }

    @Override
    public int b() {
        return 32;
    }
}

package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ly.qrb.R;

import com.blog.www.guideview.Component;

/**
 * Constant d_2 values for the task guide. c and d are negative here, unlike TaskGuideAnimConfig.
 */
public class TaskGuideConfig implements Component {
    @Override
    public int a() {
        return 2;
    }

    @Override
    public View a(LayoutInflater inflater) {
        // Inflated without a parent. The layout root must be a RelativeLayout or the cast throws.
        return (RelativeLayout) inflater.inflate(R.layout.layout_taskcenter_guide, null);
    }

    @Override
    public int c() {
        return -20;
    }

    @Override
    public int d() {
        return -10;
    }

    @Override
    public int b() {
        return 48;
    }
}

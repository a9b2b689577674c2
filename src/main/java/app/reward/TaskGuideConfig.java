/*
 * Describes the task guide component: a view inflated from layout_taskcenter_guide, anchored at
 * the top of the target, fitted at the end, and shifted by -20 and -10.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ly.qrb.R;

import com.blog.www.guideview.Component;

/**
 * Constant values for the task guide. The offsets are negative here, unlike TaskGuideAnimConfig.
 */
public class TaskGuideConfig implements Component {
    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        return (RelativeLayout) inflater.inflate(R.layout.layout_taskcenter_guide, null);
    }

    @Override
    public int getXOffset() {
        return -20;
    }

    @Override
    public int getYOffset() {
        return -10;
    }

    @Override
    public int getFitPosition() {
        return FIT_END;
    }
}

/*
 * Describes the guide animation component: a view inflated from layout_taskcenter_guide_anim,
 * placed over the anchor, centered, with offsets of 15 and 15.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ly.qrb.R;

import com.blog.www.guideview.Component;

/**
 * Constant values for the guide animation.
 */
public class TaskGuideAnimConfig implements Component {
    @Override
    public int getAnchor() {
        return ANCHOR_OVER;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout's root must be an ImageView or the cast throws; with a null parent, the
        // root's layout_ attributes are not applied.
        return (ImageView) inflater.inflate(R.layout.layout_taskcenter_guide_anim, null);
    }

    @Override
    public int getXOffset() {
        return 15;
    }

    @Override
    public int getYOffset() {
        return 15;
    }

    @Override
    public int getFitPosition() {
        return FIT_CENTER;
    }
}

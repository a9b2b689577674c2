/*
 * Supplies one element for the guide view overlay: a plain View with the rounded guide background,
 * sized and rounded by constructor arguments.
 */
package app.reward;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ly.qrb.R;

/**
 * width, height and round are kept exactly as passed. getWidth(), getHeight() and getCornerRadius() return them unchanged, and
 * the other overrides return constants.
 */
public class GuideBackgroundView extends com.blog.www.guideview.SizedComponent {
    public int width;
    public int height;
    public int round;

    public GuideBackgroundView(int width, int height, int round) {
        this.width = width;
        this.height = height;
        this.round = round;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        Context context = inflater.getContext();
        // Each call builds a new View with its own background drawable, so repeated calls never
        // share a view instance.
        View llreward = new View(context);
        Drawable d = context.getResources().getDrawable(R.drawable.bg_newuser_guide_round);
        llreward.setBackground(d);
        return llreward;
    }

    @Override
    public int getFitPosition() {
        // FIT_CENTER and ANCHOR_OVER are constants from the SizedComponent base. With zero
        // offsets, any position comes entirely from those two values.
        return FIT_CENTER;
    }

    @Override
    public int getAnchor() {
        return ANCHOR_OVER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getCornerRadius() {
        return this.round;
    }
}

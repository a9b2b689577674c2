/*
 * Describes one image for the app.overlay ItemSpec contract: createView builds an ImageView that
 * shows the drawable resource, and the getters report a constant gravity of 48, a constant width
 * of 2 and the x/y start position given to the constructor.
 */
package app.reward;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import app.overlay.ItemSpec;

public class FixedResourceImageItem implements ItemSpec {
    public int drawableRes;
    public int x;
    public int y;

    /**
     * 起点位置
     *
     * @param drawableRes 图片ID
     * @param x           起点x
     * @param y           起点y
     */
    public FixedResourceImageItem(int drawableRes, int x, int y) {
        this.drawableRes = drawableRes;
        this.x = x;
        this.y = y;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The context comes from the inflater, so the drawable is resolved against the caller's
        // resources and theme. The inflater is not used to inflate any layout.
        final ImageView imageView = new ImageView(inflater.getContext());
        Drawable drawable = inflater.getContext().getResources().getDrawable(drawableRes);
        imageView.setImageDrawable(drawable);
        return imageView;
    }

    @Override
    public int getGravity() {
        return 48;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getWidth() {
        // The width is constant here, while ResourceImageItem takes it as a constructor argument.
        return 2;
    }
}

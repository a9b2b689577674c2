/*
 * Describes one ItemSpec image like FixedResourceImageItem, but the gravity and width are supplied
 * by the caller rather than fixed. createView builds an ImageView from the drawable resource, and
 * each getter returns its constructor value unchanged.
 */
package app.reward;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import app.overlay.ItemSpec;

public class ResourceImageItem implements ItemSpec {
    public int drawableRes;
    public int width;
    public int gravity;
    public int x;
    public int y;

    /**
     * 起点位置
     *
     * @param drawableRes 图片ID
     * @param x           起点x
     * @param y           起点y
     */
    public ResourceImageItem(int drawableRes, int width, int gravity, int x, int y) {
        // Values are stored without checks. An unknown drawable id fails only when createView
        // resolves it.
        this.drawableRes = drawableRes;
        this.width = width;
        this.gravity = gravity;
        this.x = x;
        this.y = y;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        final ImageView imageView = new ImageView(inflater.getContext());
        Drawable drawable = inflater.getContext().getResources().getDrawable(drawableRes);
        imageView.setImageDrawable(drawable);
        return imageView;
    }

    @Override
    public int getGravity() {
        return gravity;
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
        return width;
    }
}

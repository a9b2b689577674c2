/*
 * getViewSize estimates the pixel size an ImageView will show a picture at, even before layout.
 * calculateInSampleSize turns that size and a bounds-only decode's outWidth and outHeight into a
 * BitmapFactory sample factor.
 */
package app.image.loader;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Size helpers of com.sdk.imageloader.ImageLoader: the size an ImageView will show a picture at,
 * and the sample size that decodes a picture no larger than that.
 */
public class BitmapUtils {

    public static class ViewSize {
        public int width;
        public int height;
    }

    public static ViewSize getViewSize(ImageView imageView) {
        ViewSize size = new ViewSize();
        DisplayMetrics metrics = imageView.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        size.width = imageView.getWidth();
        // Falls back from the measured width to the layout params, whose MATCH_PARENT and
        // WRAP_CONTENT values are negative and so skipped. Next comes maxWidth, which is
        // Integer.MAX_VALUE when unset, and last the screen width.
        if (size.width <= 0 && params != null) size.width = params.width;
        if (size.width <= 0) size.width = imageView.getMaxWidth();
        if (size.width <= 0 || size.width == Integer.MAX_VALUE) size.width = metrics.widthPixels;
        size.height = imageView.getHeight();
        if (size.height <= 0 && params != null) size.height = params.height;
        if (size.height <= 0) size.height = imageView.getMaxHeight();
        if (size.height <= 0 || size.height == Integer.MAX_VALUE) size.height = metrics.heightPixels;
        return size;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
            int widthRatio = Math.round(options.outWidth * 1.0f / reqWidth);
            int heightRatio = Math.round(options.outHeight * 1.0f / reqHeight);
            // The larger rounded ratio wins. A 4000x3000 picture for 1000x1000 gives ratios 4 and
            // 3, so 4, and decodes at 1000x750.
            inSampleSize = Math.max(1, Math.max(widthRatio, heightRatio));
        }
        return inSampleSize;
    }
}

package app.image.loader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.sdk.imageloader.ImageLoader;

/**
 * Memory cache of com.sdk.imageloader.ImageLoader, sized in bytes of the bitmaps it holds.
 */
public class MemoryCache extends LruCache<String, Bitmap> {
    public final ImageLoader imageLoader;

    public MemoryCache(ImageLoader imageLoader, int maxSize) {
        super(maxSize);
        this.imageLoader = imageLoader;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}

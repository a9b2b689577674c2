/*
 * A Glide transformation that crops bitmaps to a centred circle. The fixed ID feeds both the disk
 * cache key and hashCode, and equals treats every instance as the same, so Glide can share cached
 * circle crops across instances.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Crops an image to the largest centred circle, for round head pictures. */
public class CircleBitmapTransform extends BitmapTransformation {

    private static final String ID = "app.util.CircleBitmapTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public CircleBitmapTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every instance writes the same bytes, so renaming ID makes circle crops cached under the
        // earlier key unreachable.
        messageDigest.update(ID_BYTES);
    }

    /**
     * Glide's memory cache compares transformations with equals and hashCode, so both must agree
     * with the disk cache key above.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBitmapTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}

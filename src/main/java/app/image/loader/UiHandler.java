package app.image.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sdk.imageloader.ImageLoader;

/**
 * Main-thread handler of com.sdk.imageloader.ImageLoader: shows a loaded bitmap when its view
 * still waits for that path (the view's tag).
 */
public class UiHandler extends Handler {
    public final ImageLoader imageLoader;

    public UiHandler(ImageLoader imageLoader) {
        super(Looper.getMainLooper());
        this.imageLoader = imageLoader;
    }

    @Override
    public void handleMessage(Message msg) {
        ImageLoader.LoadResult result = (ImageLoader.LoadResult) msg.obj;
        if (result.imageView != null && result.tag != null && result.tag.equals(result.imageView.getTag())) {
            result.imageView.setImageBitmap(result.bitmap);
        }
    }
}

/*
 * Runs one image load on a pool thread: run calls load, which either decodes a local path directly
 * or fetches a web picture into a disk cache file, then stores the bitmap in the loader's memory
 * cache and posts a LoadResult tagged with the path to the loader's uiHandler. The finally block
 * gives back the threadSemaphore permit that PollThread takes after handing this task to the pool,
 * so PollThread can go on to the next queued task.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

import com.sdk.imageloader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One load of com.sdk.imageloader.ImageLoader: a web picture is downloaded to the disk cache
 * (reused when isFromCache and already there), a local path is read as it is; the picture is
 * decoded at the view's size, kept in the memory cache and posted to the view.
 */
public class LoadTask implements Runnable {
    public final ImageLoader imageLoader;
    public final boolean isFromCache;
    public final ImageView imageView;
    public final String path;

    public LoadTask(ImageLoader imageLoader, boolean isFromCache, ImageView imageView, String path) {
        this.imageLoader = imageLoader;
        this.isFromCache = isFromCache;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = load();
            if (bitmap != null) {
                imageLoader.putToMemory(path, bitmap);
                ImageLoader.LoadResult result = imageLoader.new LoadResult();
                result.bitmap = bitmap;
                result.tag = path;
                result.imageView = imageView;
                Message message = Message.obtain();
                message.obj = result;
                imageLoader.uiHandler.sendMessage(message);
            }
        } finally {
            // Released on every exit, including a null bitmap or an exception from load; a task
            // that skipped this would leave PollThread blocked in acquire.
            imageLoader.threadSemaphore.release();
        }
    }

    private Bitmap load() {
        // A null or empty path yields no bitmap, so run posts nothing and only releases the
        // permit.
        if (path == null || path.length() == 0) return null;
        BitmapUtils.ViewSize size = BitmapUtils.getViewSize(imageView);
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return imageLoader.decodeSampledBitmap(path, size.width, size.height);
        }
        String key = imageLoader.md5(path);
        // When md5 gives null, the path's hashCode in hex names the cache file instead.
        if (key == null) key = Integer.toHexString(path.hashCode());
        File file = imageLoader.getDiskCacheFile(imageView.getContext(), key);
        // A download happens when isFromCache is false or the file is absent; if it fails, null is
        // returned and nothing is decoded.
        if ((!isFromCache || !file.exists()) && !download(file)) return null;
        return imageLoader.decodeSampledBitmap(file.getPath(), size.width, size.height);
    }

    private boolean download(File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 returns false without opening the output file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Any exception deletes the file so a partial download is not reused as a cache hit.
            file.delete();
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}

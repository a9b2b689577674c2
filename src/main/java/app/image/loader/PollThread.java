package app.image.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sdk.imageloader.ImageLoader;

/**
 * Task thread of com.sdk.imageloader.ImageLoader: on each message it takes one task from the queue
 * (first or last, by the loader's task order) and hands it to the thread pool, holding a permit of
 * threadSemaphore until that task gives it back.
 */
public class PollThread extends Thread {
    public final ImageLoader imageLoader;

    public PollThread(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void run() {
        Looper.prepare();
        imageLoader.poolHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Runnable task;
                synchronized (imageLoader) {
                    if (imageLoader.taskQueue.isEmpty()) return;
                    task = imageLoader.taskOrder == ImageLoader.TaskOrder.FIFO
                            ? imageLoader.taskQueue.removeFirst() : imageLoader.taskQueue.removeLast();
                }
                imageLoader.threadPool.execute(task);
                try {
                    imageLoader.threadSemaphore.acquire();
                } catch (InterruptedException ignored) {
                }
            }
        };
        imageLoader.poolReadySemaphore.release();
        Looper.loop();
    }
}

/*
 * Loads bitmaps into ImageViews, with an in-memory LRU cache sized to one eighth of the heap.
 * displayImage tags the view with its path, then either posts a cached bitmap straight to the UI
 * handler or queues a LoadTask. Queuing signals poolHandler; addTask waits on poolReadySemaphore
 * while that handler is still null. TaskOrder decides whether the oldest or newest queued task is
 * taken next, and threadSemaphore has as many permits as the pool has threads. Decoding samples
 * the file down to the view's size, and helpers build MD5 hex keys and choose a disk cache
 * directory.
 */
package com.sdk.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import app.image.loader.BitmapUtils;
import app.image.loader.LoadTask;
import app.image.loader.MemoryCache;
import app.image.loader.PollThread;
import app.image.loader.UiHandler;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class ImageLoader {
  //内存缓存
  public LruCache<String, Bitmap> memoryCache;
  //任务列表
  public LinkedList<Runnable> taskQueue;
  public static ImageLoader instance;
  /**
   * LIFO is only the starting value; init overwrites it with the order passed to the constructor.
   */
  public TaskOrder taskOrder = TaskOrder.LIFO;
  //发送图片处理完成后Handler
  public Handler uiHandler;
  //消息处理子线程Handler
  public Handler poolHandler;
  //如果poolHandler为空则等待直至poolHandler不为空
  public Semaphore poolReadySemaphore = new Semaphore(0);
  //线程池
  public ExecutorService threadPool;
  //消息处理任务线程
  public Thread pollThread;
  //本类是否运行
  public boolean running = true;
  //限制同时执行的任务数
  public Semaphore threadSemaphore;

  public ImageLoader(int threadCount, TaskOrder taskOrder) {
    init(threadCount, taskOrder);
  }

  /**
   * 启动消息处理线程
   */
  private void startPollThread() {
    pollThread = new PollThread(this);
    pollThread.start();
  }

  /**
   * 从列表中获取一个Runnable
   */
  private Runnable pollTask() {
    // With FIFO the head is taken; with LIFO the tail is taken, so adding A, B, C gives C first.
    // On an empty queue both removals throw NoSuchElementException.
    if (taskOrder == TaskOrder.FIFO) {//FIFO 先进先出
      return taskQueue.removeFirst();
    } else if (taskOrder == TaskOrder.LIFO) {//LIFO 后进先出
      return taskQueue.removeLast();
    }
    return null;
  }

  private Runnable createLoadTask(String path, ImageView imageView, boolean isFromCache) {
    return new LoadTask(this, isFromCache, imageView, path);
  }


  private void init(int threadCount, TaskOrder taskOrder) {
    // The poll thread is started before the cache, pool, queue and semaphore are created in the
    // lines below.
    startPollThread();
    //应用程序最大可用内存的八分之一获取内存缓冲区
    int maxMemory = (int) Runtime.getRuntime().maxMemory();
    int lruCacheSize = maxMemory/8;
    memoryCache = new MemoryCache(this, lruCacheSize);
    //线程池
    threadPool = Executors.newFixedThreadPool(threadCount);
    //任务队列
    taskQueue = new LinkedList<>();
    //任务队列获取方式，内部规定了两种，先进先出和后进先出
    this.taskOrder = taskOrder;
    //Semaphore(信号量)控制对公共资源的访问，threadCount的数量来创造访问这些公共资源的线程的数量
    threadSemaphore = new Semaphore(threadCount);
  }

  public static boolean hasStoragePermission(Context context) {
    // 0 is PackageManager.PERMISSION_GRANTED, so this is true only when the write-storage
    // permission is held.
    int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    return perm == 0;
  }

  private Bitmap getFromMemory(String url) {
    return memoryCache.get(url);
  }

  /**
   * The shared loader uses one thread and LIFO order; the second null check inside the lock keeps
   * two racing callers from both constructing it.
   */
  public static ImageLoader getInstance() {
    if (instance == null) {
      synchronized (ImageLoader.class) {
        if (instance == null) {
          instance = new ImageLoader(1, TaskOrder.LIFO);
        }
      }
    }
    return instance;
  }

  /**
   * 对外公布三个参数的函数
   */
  public void displayImage(final String path, final ImageView imageView, boolean isFromCache) {
    // The view is tagged with the path, and LoadResult carries the same path as its tag, so a
    // result can be matched against the latest request for that view.
    imageView.setTag(path);
    // The UI handler is created lazily on the first display call and then reused.
    if (uiHandler == null) {
      uiHandler = new UiHandler(this);
    }
    //从内存缓存中获取图片
    Bitmap bitmap = getFromMemory(path);
    if (bitmap != null) {
      //如果图片已经被缓存，将其提供给显示的结果
      postResultToUi(path, imageView, bitmap);
    } else {
      //任务队列，任务添加
      addTask(createLoadTask(path, imageView, isFromCache));
    }
  }


  private Bitmap loadBitmap(String path, ImageView imageView) {
    BitmapUtils.ViewSize viewSize = BitmapUtils.getViewSize(imageView);
    return decodeSampledBitmap(path, viewSize.width, viewSize.height);
  }


  /**
   * Returns 32 lowercase hex characters, or null if MD5 is unavailable; the bytes come from the
   * platform default charset.
   */
  public String md5(String url) {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      byte[] cacheKey = digest.digest(url.getBytes());
      String cacheKeyStr = bytesToHex(cacheKey);
      return cacheKeyStr;
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return null;
  }

  public String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      //将字节按无符号值转换为十六进制
      String hex = Integer.toHexString(b & 0xFF);
      if (hex.length() == 1) {
        hex = '0' + hex;
      }
      sb.append(hex);
    }
    return sb.toString();
  }

  private void postResultToUi(final String path, final ImageView imageView, final Bitmap bitmap) {
    //将处理后的结果通过Hanlder发送消息回UI线程
    Message message = Message.obtain();
    LoadResult loadResult = new LoadResult();
    loadResult.bitmap = bitmap;
    loadResult.tag = path;
    loadResult.imageView = imageView;
    message.obj = loadResult;
    uiHandler.sendMessage(message);
  }

  public void putToMemory(String path, Bitmap bitmap) {
    // Stores only non-null bitmaps whose path is not cached yet; an existing entry is never
    // replaced.
    if (getFromMemory(path) == null && bitmap != null) {
      memoryCache.put(path, bitmap);
    }
  }


  /**
   * 通过设定options.inJustDecodeBounds为true
   * 先不为bitmap分配内存，只decode出原始图片的大小，
   * 从而节约内存（为了防止内存溢出）
   */
  public Bitmap decodeSampledBitmap(String path, int width, int height) {
    // The first decode reads only the size into options; the sample size is computed from that
    // size and the target, then the second decode allocates the reduced bitmap.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize = BitmapUtils.calculateInSampleSize(options, width, height);
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(path, options);
  }

  /**
   *在任务队列中添加一个任务
   */
  private synchronized void addTask(Runnable task) {
    taskQueue.add(task);
    try {
      //等待poolHandler初始化完成
      if (poolHandler == null) {
        // Blocks until a permit is released; if the wait is interrupted, the exception is
        // swallowed and the send below still runs.
        poolReadySemaphore.acquire();
      }

    } catch (InterruptedException e) {
    }
    // Sends message code 272 with no payload; the task itself stays in taskQueue for pollTask to
    // remove.
    poolHandler.sendEmptyMessage(272);
  }

  /**
   * 获取磁盘缓存中的文件
   */
  public File getDiskCacheFile(Context context, String fileName) {
    String cachePath;
    // External storage is used only when it is mounted and the write permission is held;
    // otherwise, or when the external directory cannot be created, the app's internal cache
    // directory is used.
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
      if (getExternalCacheDir(context) == null) {
        cachePath = context.getCacheDir().getPath();
      } else {
        cachePath = getExternalCacheDir(context).getPath();
      }
    } else {
      cachePath = context.getCacheDir().getPath();
    }
    return new File(cachePath + File.separator + fileName);
  }

  public static File getExternalCacheDir(Context context) {
    // Builds the path external storage/Android/data/package name/cache.
    File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
    File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
    if (!appCacheDir.exists()) {
      if (!appCacheDir.mkdirs()) {
        Log.d("ImageLoader", "Unable to create external cache directory");
        return null;
      }
      try {
        // The .nomedia file is created only when the directory is first made; if that fails it is
        // just logged, and the directory is still returned.
        new File(appCacheDir, ".nomedia").createNewFile();
      } catch (IOException e) {
        Log.d("ImageLoader", "Can't create \".nomedia\" file in application external cache directory");
      }
    }
    return appCacheDir;
  }

  /**
   * Carries a decoded bitmap, its path tag and its target view to the UI handler inside a message.
   */
  public class LoadResult {
    public Bitmap bitmap;
    public String tag;
    public ImageView imageView;
  }

  public enum TaskOrder {
    FIFO, LIFO
  }

}

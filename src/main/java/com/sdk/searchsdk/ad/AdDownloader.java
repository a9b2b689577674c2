/*
 * Downloads a URL to a local file on a background thread and reports start, percent progress and
 * the final result to a listener under a random id, which download returns at once. download
 * builds an AsyncTask whose onPreExecute, onProgressUpdate and onPostExecute call the listener,
 * while doInBackground runs downloadFile. downloadFile streams the response body to the file and
 * calls publishProgress each time the whole percent rises. The task runs on a thread pool held in
 * a static field, so all instances share it and at most five downloads run at the same time.
 */
package com.sdk.searchsdk.ad;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdDownloader {
    /**
     * Callbacks come from the AsyncTask's main-thread hooks; downloadId is the value download
     * returned, and fileName is the target path on success or an empty string on failure.
     */
    public interface DownloadListener2 {
        void onStarted(int downloadId);

        void onProgress(int downloadId, int percent);

        void onFinished(boolean success, int downloadId, String fileName);
    }

    public  int download(final String url, final String fileName,
                            final DownloadListener2 listener) {
        // The id is drawn at random below the bound, and nothing checks it against other running
        // downloads, so two calls can receive the same id.
        final int mId = new Random().nextInt(196609);
        new AsyncTask<String, Integer, String>() {
            // doInBackground运行在子线程（工作线程），这里执行下载
            @Override
            protected String doInBackground(String... params) {
                // params come from the array passed to executeOnExecutor below, in the order url
                // then fileName.
                String url = params[0];
                String fileName = params[1];
                // A null return is how failure reaches onPostExecute, which turns it into
                // onFinished(false, ...).
                boolean result = downloadFile(url, fileName);
                if (result) {
                    return fileName;
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (null != listener) {
                    listener.onStarted(mId);
                }
            }

            // doInBackground中可以调用publishProgress方法最终调用到这里，参数就是传过去的参数，这里运行在主线程
            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                if (null != listener) {
                    // 回调下载进度
                    listener.onProgress(mId, values[0]);
                }
            }

            // doInBackground的返回值就是参数，这里运行在主线程
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (null != listener) {
                    // 回调下载结果
                    if (s != null) {
                        listener.onFinished(true, mId, s);
                    } else {
                        // Failure reports an empty file name rather than null, so listeners need
                        // no null check on it.
                        listener.onFinished(false, mId, "");
                    }
                }
            }

            // Returns true only after the whole body has been written and flushed; any exception,
            // including the IOException getInputStream throws for an error HTTP status, is caught
            // and yields false.
            private boolean downloadFile(String directUrl, String fileName) {
                File file = new File(fileName);
                File dir = file.getParentFile();
                // A missing parent directory is created first; if mkdirs fails, the download ends
                // before any connection is opened.
                if (!(dir.exists() && dir.isDirectory())) {
                    //创建目录，如果创建失败
                    if (!dir.mkdirs()) {
                        return false;
                    }
                }
                FileOutputStream fileOutputStream = null;
                InputStream in = null;
                HttpURLConnection openedConn = null;
                try {
                    boolean isHttps = false;
                    Uri uri2 = Uri.parse(directUrl);
                    // Only a scheme equal to the lower-case string https takes the TLS branch;
                    // every other URL goes through the plain branch below.
                    if ("https".equals(uri2.getScheme())) {
                        isHttps = true;
                    }
                    URL url =
                            new URL(directUrl);
                    if (isHttps) {
                        // The key store is loaded from null, so it is empty and the key manager
                        // built from it has no client keys to offer.
                        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                        ks.load(null, null);
                        KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
                        kmf.init(ks, "password".toCharArray());

                        // 打开连接和创建流
                        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                        openedConn = connection;

                        // 使用系统默认的证书校验
                        SSLContext ctx = SSLContext.getInstance("SSL", "AndroidOpenSSL");
                        ctx.init(kmf.getKeyManagers(), null, new SecureRandom());
                        // The socket factory must be set before getInputStream below, because that
                        // call is what opens the connection.
                        connection.setSSLSocketFactory(ctx.getSocketFactory());

                        connection.setDoInput(true);
                        // The 1000 ms limit applies to setting up the connection.
                        connection.setConnectTimeout(1000);
                        connection.setInstanceFollowRedirects(true);
                        in = connection.getInputStream();
                        //获得文件长度
                        int fileLength = connection.getContentLength();
                        // 读取数据
                        byte[] buffer = new byte[1024];
                        // total counts bytes received so far and preParcent holds the last percent
                        // published, so each percent value is sent at most once.
                        int total = 0;
                        int count;
                        int preParcent = 0;
                        int progress;
                        fileOutputStream = new FileOutputStream(fileName);
                        while ((count = in.read(buffer)) != -1) {
                            // 下载中
                            total += count;
                            // Multiplying by 100L does the math in long so total * 100 cannot
                            // overflow an int on large files; for example 1024 of 2048 bytes gives
                            // 102400 / 2048 = 50. When the server sends no length,
                            // getContentLength returns -1, progress stays 0 and nothing is
                            // published.
                            progress = fileLength > 0 ? (int) (total * 100L / fileLength) : 0;
                            // Publishing only on a rise keeps onProgressUpdate from running for
                            // every 1 KB chunk; a jump from 3 to 7 sends 7 alone.
                            if (progress > preParcent) {
                                publishProgress(progress);
                                preParcent = progress;
                            }
                            fileOutputStream.write(buffer, 0, count);
                        }
                        fileOutputStream.flush();
                    } else {
                        // Same steps as the HTTPS branch, using the connection's default socket
                        // factory.
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        openedConn = conn;
                        conn.setDoInput(true);
                        conn.setConnectTimeout(1000);
                        conn.setInstanceFollowRedirects(true);
                        in = conn.getInputStream();
                        //获得文件长度
                        int fileLength = conn.getContentLength();
                        // 读取数据
                        byte[] buffer = new byte[1024];
                        int total = 0;
                        int count;
                        int preParcent = 0;
                        int progress;
                        fileOutputStream = new FileOutputStream(fileName);
                        while ((count = in.read(buffer)) != -1) {
                            // 下载中
                            total += count;
                            progress = fileLength > 0 ? (int) (total * 100L / fileLength) : 0;
                            if (progress > preParcent) {
                                publishProgress(progress);
                                preParcent = progress;
                            }
                            fileOutputStream.write(buffer, 0, count);
                        }
                        fileOutputStream.flush();
                    }
                    // Reached only when the stream ended normally; the finally block still runs
                    // before true is returned.
                    return true;
                } catch (Exception el) {
                    el.printStackTrace();
                } finally {
                    // Cleanup runs on success and failure alike; each resource is closed only if
                    // it was created before any exception, and a failing close is logged without
                    // changing the result.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (openedConn != null) {
                        openedConn.disconnect();
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached only after an exception was caught above.
                return false;
            }


        }.executeOnExecutor(getExecutor(), new String[]{url, fileName});
        // Returns while the download is still queued or running; its outcome arrives through the
        // listener.
        return mId;
    }

    /**
     * Static, so every AdDownloader shares one pool, created by the first download call.
     */
    public static ScheduledExecutorService executor;
    /**
     * Five core threads with an unbounded queue: a sixth concurrent download waits until one of
     * the five finishes.
     */
    private ScheduledExecutorService getExecutor() {
        if (null == executor) {
            executor = Executors.newScheduledThreadPool(5);
        }
        return executor;
    }
}

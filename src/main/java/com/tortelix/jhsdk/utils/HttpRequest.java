/*
 * Performs HTTP GET requests and passes parsed ad responses to a RequestListener. getHttpRequest
 * lazily creates one shared instance; its constructor stores the application context, a
 * single-thread scheduler and the default user agent. doGetRequest runs doGet on AsyncTask's
 * thread pool, and onPostExecute then parses the body on the main thread. Successful bodies are
 * cached through SharedPreferencesUtil under key plus suffix before onSuccess is called. Every
 * other outcome ends in onError.
 */
package com.tortelix.jhsdk.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tortelix.jhsdk.interfaces.RequestListener;
import com.tortelix.jhsdk.model.AdModels;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.HttpsURLConnection;

/**
 * http请求类
 */

public class HttpRequest {

    /**
     * Application context, kept so the cached instance does not hold an Activity.
     */
    public Context mContext;
    /**
     * Shared instance returned by getHttpRequest; it is created with the first caller's context
     * and reused afterwards.
     */
    public static HttpRequest httpRequest;
    /**
     * Single-thread scheduled executor created per instance and only exposed through getScheduler.
     */
    public ScheduledExecutorService scheduler;
    //http请求参数
    public static final String PARAMETERS_SEPARATOR = "&";
    public static final String EQUAL_SIGN = "=";


    /**
     * 15 × 1000 = 15000 ms, used for both the connect and read timeouts.
     */
    public static final int TIMEOUT_IN_MILLIONS = 15 * 1000;

    public static final String HTTP_USER_AGENT = "User-Agent";

    /**
     * Static and overwritten by each constructor call; doGet sends it as the User-Agent header.
     */
    public static String userAgent;

    public HttpRequest(Context context) {
        // Stores only the application context, so an Activity passed in is not kept alive.
        mContext = context.getApplicationContext();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        userAgent = DeviceUtils.getCurrentUserAgent(context);
    }

    public static HttpRequest getHttpRequest(Context context) {
        // The first context passed in decides mContext; later contexts are ignored.
        if (httpRequest == null) {
            httpRequest = new HttpRequest(context);
        }
        return httpRequest;
    }

    /**
     * get请求
     *
     * @param url
     * @return
     */
    public String doGet(String url) {
        HttpURLConnection httpConn = null;
        InputStream is = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            StringUtils.utf8Encode(url);
            URL httpUrl = new URL(url);
            // The cast to HttpsURLConnection only changes the declared type; both branches use the
            // same HttpURLConnection calls afterwards.
            if (url.startsWith("https://")) {
                httpConn = (HttpsURLConnection) httpUrl.openConnection();
            } else {
                httpConn = (HttpURLConnection) httpUrl.openConnection();
            }
            httpConn.setReadTimeout(TIMEOUT_IN_MILLIONS);
            httpConn.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            httpConn.setRequestMethod("GET");
            //设置请求头的accept和connection
            httpConn.setRequestProperty("accept", "*/*");
            httpConn.setRequestProperty("connection", "Keep-Alive");
            httpConn.setRequestProperty(HTTP_USER_AGENT, userAgent);
            //请求结果
            if (304 == httpConn.getResponseCode() || 200 == httpConn.getResponseCode() || 204 == httpConn.getResponseCode() || 400 == httpConn.getResponseCode()) {
                is = 400 == httpConn.getResponseCode() ? httpConn.getErrorStream() : httpConn.getInputStream();
                // Only 304, 200, 204 and 400 are read: 400 takes the body from the error stream,
                // the others from the input stream. Any other status throws, the exception is
                // caught below, and the method returns null.
                byteArrayOutputStream = new ByteArrayOutputStream();
                int len = 0;
                // Reads in 128-byte chunks until read returns -1, collecting the whole body in
                // memory.
                byte[] buffer = new byte[128];
                while ((len = is.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                byteArrayOutputStream.flush();

                // Decodes the collected bytes with the platform default charset.
                return byteArrayOutputStream.toString();
            } else {
                throw new RuntimeException(" responseCode is not 304 ... ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the streams and disconnects on both the success and failure
            // paths; close errors are ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                }
            }
            if (httpConn != null) {
                try {
                    httpConn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // null reaches onPostExecute, which reports it as "request error".
        return null;
    }

    /**
     * get请求使用
     *
     * @param key
     * @param suffix
     * @param url
     * @param listener
     */
    public void doGetRequest(String key, String suffix, String url, RequestListener listener) {
        // THREAD_POOL_EXECUTOR lets several requests run at once instead of queueing on
        // AsyncTask's serial executor.
        new HttpRequestAsyncTask(key, suffix, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * 异步执行get请求并解析返回结果
     */
    private class HttpRequestAsyncTask extends AsyncTask<String, Void, String> {
        private String key = "";
        private String suffix = "";
        private RequestListener requestListener;

        public HttpRequestAsyncTask(String key, String suffix, RequestListener listener) {
            this.key = key;
            this.suffix = suffix;
            requestListener = listener;
        }

        @Override
        protected String doInBackground(String... params) {
            if (StringUtils.isEmpty(params.toString())) {
                return null;
            }

            // Only the first URL of the varargs is fetched.
            return doGet(params[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                //初始化请求结果
                String error = "request error";
                // error starts as "request error" and is cleared only when the body parses into a
                // non-null AdModels. An empty body or a failed parse therefore reaches onError("",
                // "request error").
                if (!TextUtils.isEmpty(result)) {
                    AdModels adModels = JSONUtils.getModelByJson(result, key, suffix);
                    if (adModels != null) {
                        if (adModels.getError_code() == 0) {
                            // Only responses with error_code 0 are cached; the raw JSON is stored
                            // under key + suffix, for example key "banner" and suffix "_1" give
                            // "banner_1".
                            SharedPreferencesUtil.saveData(mContext, key + suffix, result);
                            if (requestListener != null) {
                                requestListener.onSuccess(key, suffix, adModels);
                            }

                        } else {
                            if (requestListener != null) {
                                // A non-zero error_code reports the model's request string and
                                // message.
                                requestListener.onError(adModels.getRequest_str(), adModels.getMessage());
                            }
                        }
                        // Clears error so the generic failure below is skipped after onSuccess or
                        // the model-specific onError.
                        error = "";
                    }
                }

                if (!TextUtils.isEmpty(error)) {
                    if (requestListener != null) {
                        requestListener.onError("", error);
                    }

                }
            } catch (Exception e) {
                if (requestListener != null) {
                    // Any exception while parsing or in a listener callback is reported as onError
                    // with the exception message.
                    requestListener.onError("", e.getMessage());
                }
            }
        }

    }

    /**
     * Returns the executor created in the constructor.
     */
    public final ScheduledExecutorService getScheduler() {
        return scheduler;
    }


}

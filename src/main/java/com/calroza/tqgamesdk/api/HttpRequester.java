/*
 * Runs GET and POST requests with HttpURLConnection on AsyncTask's thread pool and reports results
 * to a listener on the main thread. getAsync and postAsync pack the method and URL into a map for
 * RequestTask. doInBackground dispatches to doGet or doPost, and each returns a Bundle holding
 * code 1 with the body on HTTP 200, or code 2 with the status or exception message. deliverResult
 * turns the code into onSuccess or onFailure, and on success it tries to Base64-decode and decrypt
 * the body first. POST bodies are form-encoded and then encrypted. One shared instance holds the
 * timeouts and headers, so setHeaders affects every later request.
 */
package com.calroza.tqgamesdk.api;

import android.os.AsyncTask;
import android.os.Bundle;

import com.calroza.tqgamesdk.utils.Base64Util;
import com.calroza.tqgamesdk.utils.CipherUtil;
import com.calroza.tqgamesdk.utils.KeyUtil;
import com.calroza.tqgamesdk.utils.LevelLogUtils;
import com.calroza.tqgamesdk.utils.UrlUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求：粗略封装了网络请求的方法
 */

public class HttpRequester {
    /**
     * Created eagerly, and its fields are public and mutable, so any change applies to all
     * callers' requests.
     */
    public static HttpRequester instance = new HttpRequester();

    /**
     * Milliseconds, applied by both doGet and doPost.
     */
    public int readTimeout = 3000;
    public int connectTimeout = 3000;
    public boolean doInput = true;
    /**
     * null means no extra request properties are added; SdkApi's constructor installs them once.
     */
    public Map<String, String> headers = null;

    public HttpRequester setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public static HttpRequester getInstance() {//单例模式
        return instance;
    }

    /**
     * get请求。参数放到url中
     */
    public void getAsyncWithParams(String url, Map<String, Object> parameters, ResponseListener listener) {
        // A null map leaves the URL unchanged; otherwise UrlUtil's output is appended directly to
        // the URL.
        String params = parameters != null ? "" + UrlUtil.buildQuery(parameters) : "";
        getAsync(url + params, listener);
    }

    /**
     * get请求
     */
    public void getAsync(String url, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "GET");
        params.put("url", url);

        RequestTask task = new RequestTask(listener);
        // The thread-pool executor lets several requests run at once instead of queuing them on
        // AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Map[]{params});
    }

    /**
     * post请求
     */
    public void postAsync(String url, Map<String, String> parameters, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "POST");
        params.put("url", url);
        RequestTask task = new RequestTask(listener);
        // The form map travels as the second array element, which executeRequest reads as
        // params[1].
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Map[]{params, parameters});
    }


    public interface ResponseListener {
        void onSuccess(String responseString);

        void onFailure(String msg);
    }

    /**
     * A raw AsyncTask whose input is an array of maps and whose result is a Bundle or null.
     */
    private class RequestTask extends AsyncTask {
        public ResponseListener listener;

        public RequestTask(ResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            Map<String, String>[] params = (Map<String, String>[]) objects;
            return executeRequest(params);
        }

        @Override
        public void onPostExecute(Object bundle) {
            // onPostExecute runs on the main thread, so both listener callbacks do too.
            deliverResult((Bundle) bundle);
        }

        public Bundle executeRequest(Map<String, String>... params) {
            // Returning null here makes deliverResult return without calling the listener at all.
            if (params == null || params.length == 0 || params[0] == null) {
                return null;
            } else {
                Map requestParams = params[0];
                String method = (String) requestParams.get("method");
                String urlString = (String) requestParams.get("url");
                if ("POST".equals(method)) {
                    // params[1] may be null, and encodeForm then yields an empty form.
                    return doPost(urlString, params[1]);
                } else if ("GET".equals(method)) {
                    return doGet(urlString);
                }
                // Any method other than POST or GET yields null, so the listener is never called.
                return null;
            }
        }

        public void deliverResult(Bundle data) {
            if (data == null) {
                return;
            }
            // A missing code reads as 2 and counts as failure.
            if (data.getInt("code", 2) != 1) {
                if (listener != null) {
                    listener.onFailure(data.getString("result", ""));
                }
            } else {
                if (listener != null) {
                    String result = data.getString("result", "");
                    // When Base64Util returns null, the body is passed on as received. Otherwise
                    // the body is decrypted with KeyUtil.getKey(null).
                    byte[] bd = Base64Util.decode(result);
                    if (bd != null) {
                        result = CipherUtil.decrypt(bd, KeyUtil.getKey(null));
                    }
                    LevelLogUtils.debug("HttpUrlConnectionUtil", "" + result);
                    listener.onSuccess(result);
                }
            }
        }
    }

    /**
     * Reports every outcome, including exceptions, in the returned Bundle instead of throwing.
     */
    public Bundle doGet(String urlString) {
        HttpURLConnection con = null;
        InputStream is = null;
        Bundle data = new Bundle();
        try {
            URL url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            // Every stored header is set on the connection before the method and timeouts.
            if (headers != null) {
                Iterator iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    con.setRequestProperty(key, headers.get(key));
                }
            }
            con.setRequestMethod("GET");
            con.setUseCaches(false);
            con.setConnectTimeout(connectTimeout);
            con.setReadTimeout(readTimeout);
            con.setDoInput(doInput);
            // Only exactly 200 counts as success, so any other status, even another 2xx, is
            // reported as failure with the status number as text.
            if (con.getResponseCode() == 200) {
                is = con.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                // readLine strips line breaks, so a multi-line body is joined with no separators.
                for (String tmp = ""; (tmp = br.readLine()) != null; ) {
                    sb.append(tmp);
                }
                data.putInt("code", 1);
                data.putString("result", sb.toString());
            } else {
                data.putInt("code", 2);
                data.putString("result", String.valueOf(con.getResponseCode()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            data.putInt("code", 2);
            // getMessage may be null. Bundle.getString with a default returns that default for a
            // null value, so the listener then receives an empty string.
            data.putString("result", e.getMessage());
        } finally {
            // The connection is closed before its input stream, and each is closed only if it was
            // opened.
            if (con != null) {
                con.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * post请求，参数加密后提交
     */
    public Bundle doPost(String url, Map<String, String> parameters) {
        LevelLogUtils.debug("HttpUrlConnectionUtil", "post------------------init");
        // For example, {a=1, b=2} becomes "a=1&b=2", with pairs in the map's iteration order. That
        // text is then encrypted and sent as bytes in the platform default charset.
        String data = encodeForm(parameters).toString();
        byte[] bufData = CipherUtil.encrypt(data, KeyUtil.getKey(null)).getBytes();//加密数据
        HttpURLConnection con = null;
        InputStream is = null;
        Bundle data0 = new Bundle();
        try {
            URL httpUrl = new URL(url);
            con = (HttpURLConnection) httpUrl.openConnection();
            if (headers != null) {
                Iterator iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    con.setRequestProperty(key, headers.get(key));
                }
            }
            con.setRequestMethod("POST");
            con.setUseCaches(false);
            con.setConnectTimeout(connectTimeout);
            con.setReadTimeout(readTimeout);
            con.setDoInput(doInput);
            con.setDoOutput(true);
            con.setRequestProperty("Connection", "Keep-Alive");//维持长连接
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // getResponseCode below completes the request and reads the status.
            OutputStream os = con.getOutputStream();
            os.write(bufData);

            if (con.getResponseCode() == 200) {
                is = con.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                for (String tmp = ""; (tmp = br.readLine()) != null; ) {
                    sb.append(tmp);
                }
                LevelLogUtils.debug("HttpUrlConnectionUtil", "post------------------init2");
                data0.putInt("code", 1);
                data0.putString("result", sb.toString());
            } else {
                data0.putInt("code", 2);
                data0.putString("result", String.valueOf(con.getResponseCode()));
            }
        } catch (Exception e) {
            // Unlike doGet, the exception is not printed here, and only its message is returned.
            data0.putInt("code", 2);
            data0.putString("result", e.getMessage());
        } finally {
            if (con != null) {
                con.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data0;
    }

    /**
     * Keys and values are appended exactly as given, and a null map gives an empty buffer.
     */
    private StringBuffer encodeForm(Map<String, String> parameters) {
        StringBuffer buffer = new StringBuffer();
        if (parameters == null) {
            return buffer;
        }
        Iterator iterator = parameters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            buffer.append(key).append('=').append(value);
            // '&' goes only between pairs, so the form has no trailing separator.
            if (iterator.hasNext()) {
                buffer.append('&');
            }
        }
        return buffer;
    }
}

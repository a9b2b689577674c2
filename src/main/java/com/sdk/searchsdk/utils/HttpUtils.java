/*
 * Wraps HttpURLConnection for blocking GET and POST calls and for AsyncTask versions that hand the
 * result to an HttpCallback on the main thread. getAsync adds a token to the parameter map, turns
 * the map into a query string with buildQuery, and runs httpGet on a worker thread. httpGet
 * decrypts the whole response body with CryptoUtils before returning it. The static userAgent is
 * shared by every request in the process and is sent as the User-Agent header, so setUserAgent
 * should be called before the first request.
 */
package com.sdk.searchsdk.utils;

import android.os.AsyncTask;
import android.support.annotation.Keep;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtils {

    /**
     * Stays null until setUserAgent runs, and is read on each GET and POST when the headers are
     * built.
     */
    public static String userAgent;

    public static void setUserAgent(String userAgent) {
        HttpUtils.userAgent = userAgent;
    }

    public static String httpGet(String url) {

        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        ByteArrayOutputStream bos = null;
        try {

            // Escapes each literal percent sign before the URL is parsed, so "a%20b" is requested
            // as "a%2520b".
            url = url.replaceAll("%", "%25");
            URL urlobj = new URL(url);


            // The prefix test is case-sensitive; the cast only narrows the type, and both branches
            // store the connection in the same HttpURLConnection variable.
            if (url.startsWith("https://")) {
                httpURLConnection = (HttpsURLConnection) urlobj.openConnection();
            } else {
                httpURLConnection = (HttpURLConnection) urlobj.openConnection();
            }

            httpURLConnection.setReadTimeout(15 * 1000);
            httpURLConnection.setConnectTimeout(15 * 1000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("accept", "*/*");
            httpURLConnection.setRequestProperty("connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("User-Agent", userAgent);

            // This call sends the request and blocks for up to the 15-second connect and read
            // timeouts set above.
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 304 || responseCode == 200 || responseCode == 204) {
                inputStream = httpURLConnection.getInputStream();
            } else {
                // Any status other than 200, 204 or 304 throws here, and the catch below turns
                // that into a null return.
                throw new RuntimeException(" responseCode is not 304 ... ");
            }
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[128];
            int len = -1;
            // Copies the stream in 128-byte chunks until read returns -1 at end of stream, so the
            // whole body is held in memory before it is decrypted.
            while ((len = inputStream.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            bos.flush();

            byte[] body = bos.toByteArray();
            SdkLogger.logInfo(HttpUtils.class.getName() , "============url===" + url);
            SdkLogger.logInfo(HttpUtils.class.getName() , "============body===" + body.length);
            // The body is decrypted as one block with a fixed key, so a plain-text or truncated
            // response makes decrypt fail and the method returns null.
            String body2 = CryptoUtils.decrypt(body, "DECRYPTION_KEY_PLACEHOLDER");
            SdkLogger.logInfo(HttpUtils.class.getName() , "============解密后的数据===" + body2);

            return body2;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * When params is non-null the map is changed in place: a "token" entry is added and the URL
     * becomes url + "?" + query. Missing keys are passed to generateToken as the string "null",
     * except flag, which becomes "". Because the token is always added, buildQuery never sees an
     * empty map here. An empty URL returns without starting a task, so the callback is never
     * called.
     */
    public static void getAsync(String url, Map<String, Object> params, final HttpCallback callback) {

        if (params != null) {
            params.put("token", HashUtils.generateToken(String.valueOf(params.get("pid")), String.valueOf(params.get("pn")),
                    String.valueOf(params.get("sv")), String.valueOf(params.get("sn")), String.valueOf(params.get("flag") == null ? "" : params.get("flag"))));
            url = url + "?" + buildQuery(params);
        }

        if (TextUtils.isEmpty(url)) return;

        new HttpRequestAsyncTask(callback).execute(url);
    }

    /**
     * Joins entries as key=value pairs separated by "&" in the map's iteration order, without
     * URL-encoding; for example {pid=1, token=abc} in a LinkedHashMap gives "pid=1&token=abc".
     * Null values become "null", and a null or empty map returns null.
     */
    public static String buildQuery(Map<String, Object> params) {

        if (params == null || params.size() == 0) return null;

        Iterator<Map.Entry<String, Object>> params_set = params.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (params_set.hasNext()) {

            Map.Entry entry = params_set.next();
            String key = (String) entry.getKey();
            String value = String.valueOf(entry.getValue());

            // Only a "words" value that contains a closing font tag is passed through
            // HtmlUtils.stripHtml; all other values are sent unchanged.
            if ("words".equals(key)) {//过滤html
                if (value.contains("</font>")) {
                    value = HtmlUtils.stripHtml(value);
                }
            }

            sb.append(key);
            sb.append("=");
            sb.append(value);

            if (params_set.hasNext()) {
                sb.append("&");
            }
        }

        return sb.toString();
    }

    /**
     * onResult runs on the main thread from onPostExecute and receives null whenever the request
     * or decryption failed.
     */
    public interface HttpCallback {
        void onResult(String resultValue);
    }

    @Keep
    private static class HttpRequestAsyncTask extends AsyncTask<String, Void, String> {

        public HttpCallback callBack;

        public HttpRequestAsyncTask(HttpCallback callBack) {
            this.callBack = callBack;
        }

        @Keep
        @Override
        public String doInBackground(String... params) {

            // params[0] is the full request URL; an empty one skips the request and delivers null.
            if (HtmlUtils.isEmpty(params[0])) {
                return null;
            }

            String res = HttpUtils.httpGet(params[0]);

            return res;
        }

        @Keep
        @Override
        public void onPostExecute(String s) {

            if (callBack != null) {
                callBack.onResult(s);
            }
        }
    }

    /**
     * Unlike httpGet, the response is returned as plain text and failures return "" (or the lines
     * read before the error), not null. The status code is not checked: for error statuses
     * getInputStream throws, and the result stays "".
     */
    public static String httpPost(String urladdr, String param) {
        BufferedReader reader = null;
        String result = "";
        SdkLogger.logInfo( "param====" + param);
        PrintWriter out = null;
        try {
            URL url = new URL(urladdr);
            HttpURLConnection connection = null;

            if (urladdr.startsWith("https://")) {
                connection = (HttpsURLConnection) url.openConnection();
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }

            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("charset", "utf-8");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);

            connection.setReadTimeout(15 * 1000);
            connection.setConnectTimeout(15 * 1000);

            // The body is written only when param is not blank, so a null or whitespace-only param
            // sends a POST with no body.
            if (param != null && !"".equals(param.trim())) {
                out = new PrintWriter(connection.getOutputStream());
                out.print(param);
                out.flush();
            }
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String line = null;
            // readLine drops the line breaks, so a response of "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    @Keep
    private static class HttpPostAsyncTask extends AsyncTask<String, Void, String> {

        public HttpCallback callBack;

        public HttpPostAsyncTask(HttpCallback callBack) {
            this.callBack = callBack;
        }

        @Keep
        @Override
        public String doInBackground(String... params) {

            if (params == null) {
                return null;
            }

            // The task must be run with two strings: params[0] is the URL and params[1] is the
            // form-encoded body.
            String res = HttpUtils.httpPost(params[0], params[1]);

            return res;
        }

        @Keep
        @Override
        public void onPostExecute(String s) {

            if (callBack != null) {
                callBack.onResult(s);
            }
        }
    }
}

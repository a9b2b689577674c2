/*
 * Builds one shared client. It holds an OkHttpClient whose interceptor reroutes requests carrying
 * the url_name header, and a Retrofit ApiService on the base URL with an RxJava call adapter and
 * scalar and Gson converters. It also holds a main-looper Handler. The fetch, fetchAsync, postJson
 * and postForm helpers enqueue plain OkHttp calls. Each call has a callback object that receives
 * this client, so it can post results through getManager, as FormPostCallback does.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.manager.ResponseCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求客户端：应用接口（ApiService）与普通 OkHttp 请求。
 * The server address is the system property qrb.server (e.g. "http://127.0.0.1:12345"), read
 * when the client is created: the app API is at qrb.server + "/", the video host at
 * qrb.server + "/video/".
 */
public class ApiClient {

    public static final String SERVER_PROPERTY = "qrb.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080";
    /** ApiService methods marked @Headers("url_name:video") go to the video host. */
    public static final String URL_NAME_HEADER = "url_name";
    public static final String VIDEO_HOST = "video";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static ApiClient instance;

    public final ApiService api;
    private final OkHttpClient client;
    private final Handler manager;
    private final HttpUrl baseUrl;
    private final HttpUrl videoUrl;

    private ApiClient() {
        // The property is read once, when the single instance is built; later changes have no
        // effect, and DEFAULT_SERVER is used when it is unset.
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        // Retrofit requires a base URL ending in "/", and switchHost strips this base path to find
        // the part to move onto the video host.
        baseUrl = HttpUrl.get(server + "/");
        videoUrl = HttpUrl.get(server + "/video/");
        manager = new Handler(Looper.getMainLooper());
        // The interceptor sits on the shared client, so the plain helper requests pass through
        // switchHost too.
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(switchHost(chain.request()));
                    }
                })
                .build();
        // Retrofit tries converters in order, so scalars handles String and primitive bodies
        // before Gson handles the rest.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The context argument is not used; synchronization makes concurrent first calls build only
     * one client.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * 主线程 Handler，回调经它转到主线程
     */
    public static Handler getManager(ApiClient apiClient) {
        return apiClient.manager;
    }

    /**
     * 去掉 url_name 头，把请求改发到视频服务器（路径接在视频服务器的路径之后）
     */
    Request switchHost(Request request) {
        String urlName = request.header(URL_NAME_HEADER);
        // Requests without the header pass through untouched.
        if (urlName == null) {
            return request;
        }
        // The header is always removed; a value other than "video" keeps the original URL.
        Request.Builder builder = request.newBuilder().removeHeader(URL_NAME_HEADER);
        if (VIDEO_HOST.equals(urlName)) {
            HttpUrl url = request.url();
            String path = url.encodedPath();
            String relative = path.startsWith(baseUrl.encodedPath())
                    ? path.substring(baseUrl.encodedPath().length()) : path.substring(1);
            builder.url(videoUrl.newBuilder()
                    .encodedPath(videoUrl.encodedPath() + relative)
                    .encodedQuery(url.encodedQuery())
                    .build());
        }
        return builder.build();
    }

    /**
     * GET 请求，不关心结果
     */
    public void fetch(String url) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new EmptyCallback(this));
    }

    /**
     * GET 请求
     */
    public void fetchAsync(String url, ResponseCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new ListenerCallback(this, callback));
    }

    /**
     * GET 请求，参数拼在地址的查询串后
     */
    public void fetchAsync(String url, Map<String, String> params, ResponseCallback callback) {
        // Parameters are added through HttpUrl.Builder, which encodes them; a null map sends the
        // URL as given.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        client.newCall(new Request.Builder().url(builder.build()).build())
                .enqueue(new ListenerCallback(this, callback));
    }

    /**
     * POST JSON 请求
     */
    public void postJson(String url, String json, ResponseCallback callback) {
        // The JSON string is sent as-is with a UTF-8 application/json content type.
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new LoggingCallback(this, callback));
    }

    /**
     * POST 表单请求
     */
    public void postForm(String url, Map<String, String> params, ResponseCallback callback) {
        // A null map posts an empty form.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(new FormPostCallback(this, callback));
    }
}

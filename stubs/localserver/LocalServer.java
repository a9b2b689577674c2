/*
 * Replacement server for the app's API: a small HTTP server on a free loopback port (127.0.0.1),
 * built on the JDK's com.sun.net.httpserver and Gson. It stands in for the app's own API server,
 * which can't be had. The app's API is served at "<qrb.server>/" and the video host
 * (@Headers("url_name:video")) at "<qrb.server>/video/"; each other host gets its own route
 * prefix. Answers follow the app's model classes ({server_time, code, message, data}); all values
 * come from the in-memory state in Store, seeded from data/content.json.
 * Start: LocalServer.start() (once; sets the system property qrb.server and returns its value).
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class LocalServer {

    /** The system property that points the app's clients at this server. */
    public static final String PROPERTY = "qrb.server";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler answers the data of a code-0 answer, or throws ApiError. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** An answer with a non-zero code: {server_time, code, message, data}. */
    public static class ApiError extends RuntimeException {
        public final int code;
        public final Object data;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A whole answer that is not wrapped in BaseEntity (e.g. VideoBaseEntity, LogTokenEntity), or a page. */
    public static class Raw {
        final Object body;
        final String type;

        public Raw(Object body) {
            this(body, "application/json; charset=utf-8");
        }

        public Raw(Object body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** One request: the path below its host prefix, and every parameter of query and body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key, "").trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final Map<String, Route> routes = new HashMap<>();
    private static final Map<String, byte[]> images = new HashMap<>();
    private static HttpServer server;
    private static String base;

    private LocalServer() {
    }

    /** Starts the server once; sets (each call) and returns "http://127.0.0.1:<port>". */
    public static synchronized String start() {
        if (server != null) {
            // Each Robolectric sandbox (one per graphics mode) loads a server of its own: the
            // process-wide settings point back at this one.
            System.setProperty(PROPERTY, base);
            System.setProperty(GameSdkApi.SERVER_PROPERTY, GameSdkApi.base());
            return base;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("local server failed to start", e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Store.reset(base);
        routes.clear();
        AppApi.register();
        RewardApi.register();
        SearchSdkApi.register(base);
        GameSdkApi.register(base);
        AdSdkApi.register();
        NewsSourceApi.register();
        TaskPagesApi.register();
        CrashLogApi.register();
        server.createContext("/", LocalServer::serve);
        server.start();
        System.setProperty(PROPERTY, base);
        System.out.println("[LocalServer] serving the app API at " + base + "/");
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(PROPERTY);
        }
    }

    /** The base URL while running, else null. */
    public static synchronized String baseUrl() {
        return server == null ? null : base;
    }

    /** The last SMS code sent to the phone, or null. */
    public static String lastSmsCode(String phone) {
        synchronized (Store.class) {
            Store.Sms sms = Store.get() == null ? null : Store.get().sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** Makes a token expire now, as if its lifetime had run out: calls with it get code 142. */
    public static void expireToken(String token) {
        Store.expireToken(token);
    }

    /** Refuses a cash-out order under review, as a reviewer would: the money goes back. */
    public static boolean refuseOrder(String orderId, String reason) {
        return RewardApi.refuse(orderId, reason);
    }

    /** Sets what the feed's ad card pays, as an operator would: reward type ("coin" or "cash") and amount. */
    public static void setAdCardReward(String type, int num) {
        synchronized (Store.class) {
            JsonObject card = Store.get().settings.getAsJsonObject("ad_card");
            card.addProperty("reward_type", type);
            card.addProperty("reward", num);
        }
    }

    /** Sets the kind of the feed's ad card, as an operator would: 1 reward video, 2 page link, 3 full-screen ad. */
    public static void setAdCardType(int type) {
        synchronized (Store.class) {
            Store.get().settings.getAsJsonObject("ad_card").addProperty("type", type);
        }
    }

    /** Sets the device count the app's ad levels read (auth/device/count), as an operator would: 4 splash, 6 feed, 7 grid. */
    public static void setDeviceCount(int count) {
        synchronized (Store.class) {
            Store.get().rules.addProperty("device_count", count);
        }
    }

    /** Shows the splash ad from the next start (init ad_display_control.screen), as an operator would. */
    public static void setSplashAd(boolean show) {
        synchronized (Store.class) {
            Store.get().settings.getAsJsonObject("init").getAsJsonObject("ad_display_control").addProperty("screen", show ? 1 : 0);
        }
    }

    /** Shows the novel tab with this reader page, as an operator would; null hides it again. */
    public static void setNovelSetting(String url) {
        synchronized (Store.class) {
            JsonObject novel = new JsonObject();
            novel.addProperty("switch_flag", "1");
            novel.addProperty("url", url);
            Store.get().settings.getAsJsonObject("init").add("novel_setting_info", url == null ? null : novel);
        }
    }

    /**
     * Publishes a newer version of the app with this package name for a channel (null: every
     * channel) with its update text, as an operator would; a null text withdraws it.
     */
    public static void publishVersion(String bundleid, String channel, String content) {
        synchronized (Store.class) {
            JsonArray releases = Store.get().settings.getAsJsonObject("version").getAsJsonArray("releases");
            for (int i = releases.size() - 1; i >= 0; i--) {
                JsonObject release = releases.get(i).getAsJsonObject();
                if (AppApi.str(release, "bundleid").equals(bundleid) && AppApi.str(release, "channel").equals(channel == null ? "" : channel)) {
                    releases.remove(i);
                }
            }
            if (content != null) {
                JsonObject release = new JsonObject();
                release.addProperty("bundleid", bundleid);
                release.addProperty("channel", channel);
                release.addProperty("content", content);
                release.addProperty("download_url", base + "/download/" + bundleid + ".apk");
                releases.add(release);
            }
        }
    }

    /** Puts the next starts in this small-video group (init_config ab_small_video), as an operator would; 0 is none. */
    public static void setSmallVideoGroup(int group) {
        synchronized (Store.class) {
            Store.get().settings.getAsJsonObject("init_config").addProperty("ab_small_video", group);
        }
    }

    /** Registers a route; a path ending in "/*" takes any last segment; the path is the full path on this server, e.g. "/auth/login/mobile". */
    static void route(String path, Route route) {
        routes.put(trim(path), route);
    }

    private static String trim(String path) {
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = trim(exchange.getRequestURI().getPath());
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image(path.substring(5)));
                return;
            }
            if (path.startsWith("/download/")) {
                // The package that a published release names (publishVersion), while it stays published: a
                // stand-in body, as no package is built.
                boolean published = false;
                synchronized (Store.class) {
                    for (JsonElement release : Store.get().settings.getAsJsonObject("version").getAsJsonArray("releases")) {
                        published |= (base + path).equals(AppApi.str(release.getAsJsonObject(), "download_url"));
                    }
                }
                send(exchange, published ? 200 : 404, published ? "application/vnd.android.package-archive" : "text/plain; charset=utf-8",
                        ((published ? "stand-in package " : "no release at ") + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null && path.lastIndexOf('/') > 0) {
                route = routes.get(path.substring(0, path.lastIndexOf('/')) + "/*");
            }
            if (route == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(body, params);
            } else {
                params.putAll(parseBody(body));
            }
            Request request = new Request(exchange.getRequestMethod(), path, params);
            Object answer;
            synchronized (Store.class) {
                try {
                    Object data = route.handle(request);
                    answer = data instanceof Raw ? data : entity(0, "ok", data);
                } catch (ApiError e) {
                    answer = entity(e.code, e.getMessage(), e.data);
                }
            }
            if (answer instanceof Raw && ((Raw) answer).body instanceof String) {
                send(exchange, 200, ((Raw) answer).type, ((String) ((Raw) answer).body).getBytes(StandardCharsets.UTF_8));
            } else {
                Object json = answer instanceof Raw ? ((Raw) answer).body : answer;
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> entity(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("server_time", System.currentTimeMillis() / 1000);
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    /**
     * Parses a body in any of the forms the app posts: JSON ({"a":"b"}), Map.toString() ({a=b, c=d})
     * or a query string (a=b&c=d, not URL-encoded). A value may itself hold JSON.
     */
    static Map<String, String> parseBody(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        String text = body == null ? "" : body.trim();
        if (text.isEmpty()) {
            return params;
        }
        if (text.startsWith("{\"") || text.equals("{}")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            return params;
        }
        String separator = "&";
        if (text.startsWith("{") && text.endsWith("}")) {
            text = text.substring(1, text.length() - 1);
            separator = ", ";
        }
        for (String pair : text.split(separator + "(?=[A-Za-z_][A-Za-z0-9_.]*=)")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1));
            }
        }
        return params;
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A placeholder picture for "/img/<name>": one solid colour, picked from the name. */
    private static synchronized byte[] image(String name) throws IOException {
        byte[] bytes = images.get(name);
        if (bytes == null) {
            BufferedImage picture = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < 180; y++) {
                for (int x = 0; x < 320; x++) {
                    picture.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            bytes = out.toByteArray();
            images.put(name, bytes);
        }
        return bytes;
    }
}

/*
 * Stand-in for the mini-game SDK's game server (com.calroza.tqgamesdk), which is not rebuilt. It
 * speaks the SDK's wire format: a POST body is the form text encrypted with AES (ECB, PKCS#5) under
 * the MD5 of the shared key and Base64-encoded, and every answer {code, message, data} is encrypted
 * the same way; the key is the system property qrb.game.key on both sides (the SDK's KeyUtil). The
 * game list, the stages and their rewards come from data/games.json; a user's best scores, claimed
 * stages and coins are kept in memory. The H5 games are not rebuilt either: "play/<id>" is a plain
 * local page that reports a score through the SDK's JavaScript bridge.
 * The SDK sends every request with a header whose name the code leaves blank (": <sign>"), which
 * the JDK's HttpServer refuses with 400; so this stand-in reads HTTP/1.1 itself on its own loopback
 * port. LocalServer.start() starts it (register) and it sets the system property qrb.game.server,
 * which the SDK's SdkApi reads as its server.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import localserver.LocalServer.Raw;
import localserver.LocalServer.Request;

public final class GameSdkApi {

    /** The system property that holds the key shared with the SDK. */
    public static final String KEY_PROPERTY = "qrb.game.key";
    /** The system property set to this stand-in's address, "http://127.0.0.1:<port>". */
    public static final String SERVER_PROPERTY = "qrb.game.server";

    /** One route: the answer to a request and its body. */
    interface Handler {
        Raw handle(Request request, String body) throws Exception;
    }

    /** One user of the games: best score per game, claimed stages ("game:stage"), coins. */
    static final class Player {
        final Map<String, Integer> scores = new HashMap<>();
        final List<String> claimed = new ArrayList<>();
        float todayCoin;
        float totalCoin;
    }

    private static JsonObject data;
    private static String imageBase;
    private static String base;
    private static ServerSocket socket;
    private static ExecutorService workers;
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Map<String, Player> players = new HashMap<>();
    private static final List<Map<String, String>> events = new ArrayList<>();

    private GameSdkApi() {
    }

    /** Loads the data, clears the users and starts listening (once); imageBase serves the pictures. */
    static synchronized void register(String serverImageBase) {
        try (InputStream in = GameSdkApi.class.getResourceAsStream("data/games.json")) {
            data = JsonParser.parseString(LocalServer.read(in).replace("{base}", serverImageBase)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("localserver/data/games.json missing", e);
        }
        imageBase = serverImageBase;
        players.clear();
        events.clear();
        routes.put("/init/main/init", (r, body) -> answer(0, "ok", init()));
        routes.put("/auth/login/sdk", GameSdkApi::login);
        routes.put("/task/game/index", GameSdkApi::index);
        routes.put("/task/game/confirm", GameSdkApi::confirm);
        routes.put("/system/main/getTime", (r, body) -> answer(0, "ok", time()));
        routes.put("/plugins/game/sync", (r, body) -> sync(r));
        routes.put("/system/main/logger", GameSdkApi::logger);
        routes.put("/play", (r, body) -> play(r));
        if (socket == null) {
            try {
                socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new IllegalStateException("game server stand-in failed to start", e);
            }
            base = "http://127.0.0.1:" + socket.getLocalPort();
            workers = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "game-server");
                thread.setDaemon(true);
                return thread;
            });
            workers.execute(GameSdkApi::accept);
        }
        System.setProperty(SERVER_PROPERTY, base);
    }

    private static void accept() {
        while (true) {
            try {
                Socket client = socket.accept();
                workers.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads one request (any header line, a body of Content-Length bytes), answers, closes. */
    private static void serve(Socket client) {
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            String requestLine = line(in);
            int length = 0;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                    length = Integer.parseInt(header.substring(colon + 1).trim());
                }
            }
            byte[] body = new byte[length];
            for (int read = 0, n; read < length && (n = in.read(body, read, length - read)) > 0; ) {
                read += n;
            }
            String[] parts = requestLine.split(" ");
            String target = parts.length > 1 ? parts[1] : "/";
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> params = new LinkedHashMap<>();
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            Handler handler = routes.get(path.startsWith("/play/") ? "/play" : path);
            Raw answer;
            int status = 200;
            if (handler == null) {
                status = 404;
                answer = new Raw("no route " + path, "text/plain; charset=utf-8");
            } else {
                synchronized (GameSdkApi.class) {
                    answer = handler.handle(new Request(parts[0], path, params), new String(body, StandardCharsets.UTF_8));
                }
            }
            byte[] bytes = String.valueOf(answer.body).getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + answer.type
                    + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                bytes.write(b);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** This stand-in's address, "http://127.0.0.1:<port>". */
    static synchronized String base() {
        return base;
    }

    /** The user's best score in a game, 0 before any. */
    public static synchronized int score(String userId, String gameId) {
        Player player = players.get(userId);
        Integer score = player == null ? null : player.scores.get(gameId);
        return score == null ? 0 : score;
    }

    /** How many usage events the SDK has sent with this event code. */
    public static synchronized int events(String event) {
        int count = 0;
        for (Map<String, String> e : events) {
            if (event.equals(e.get("event"))) {
                count++;
            }
        }
        return count;
    }

    // ---- wire format ----

    static String key() {
        return System.getProperty(KEY_PROPERTY, "");
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5")
                .digest(key().getBytes(StandardCharsets.UTF_8)), "AES"));
        return cipher;
    }

    static Raw answer(int code, String message, Object payload) throws Exception {
        String json = LocalServer.GSON.toJson(LocalServer.entity(code, message, payload));
        return new Raw(Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE)
                .doFinal(json.getBytes(StandardCharsets.UTF_8))), "text/plain; charset=utf-8");
    }

    /** The decrypted form of a POST: name=value pairs joined by '&', values as the SDK wrote them. */
    static Map<String, String> form(String body) throws Exception {
        String plain = new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : plain.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return form;
    }

    // ---- routes ----

    private static JsonObject init() {
        JsonObject answer = new JsonObject();
        answer.add("reward", data.get("reward"));
        return answer;
    }

    private static Raw login(Request r, String body) throws Exception {
        String userId = form(body).get("userId");
        if (userId == null || userId.isEmpty()) {
            return answer(1, "缺少用户", null);
        }
        player(userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("user_id", userId);
        return answer(0, "ok", answer);
    }

    private static synchronized Player player(String userId) {
        Player player = players.get(userId);
        if (player == null) {
            player = new Player();
            players.put(userId, player);
        }
        return player;
    }

    /** The game list with the user's coins and each stage's state: 0 to do, 1 to claim, 2 claimed. */
    private static Raw index(Request r, String body) throws Exception {
        String userId = form(body).get("userId");
        Player player = userId == null || userId.isEmpty() ? new Player() : player(userId);
        JsonArray list = new JsonArray();
        int stagesTotal = 0;
        int stagesClaimed = 0;
        for (JsonElement element : data.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject().deepCopy();
            String id = game.get("id").getAsString();
            Integer best = player.scores.get(id);
            JsonArray stages = new JsonArray();
            for (JsonElement s : game.remove("stages").getAsJsonArray()) {
                JsonObject stage = s.getAsJsonObject().deepCopy();
                int status = player.claimed.contains(id + ":" + stage.get("stage").getAsString()) ? 2
                        : best != null && best >= stage.get("score").getAsInt() ? 1 : 0;
                stage.addProperty("btn_status", status);
                stage.addProperty("btn_msg", status == 2 ? "已领取" : status == 1 ? "领取" : "去完成");
                stage.addProperty("score_msg", "得" + stage.get("score").getAsInt() + "分");
                stage.addProperty("reward", "+" + stage.get("reward_num").getAsInt());
                stages.add(stage);
                stagesTotal++;
                stagesClaimed += status == 2 ? 1 : 0;
            }
            game.add("reward_stage_list", stages);
            game.addProperty("url", base + "/play/" + id);
            game.addProperty("game_max_banner", imageBase + "/img/tq_game_" + id + "_max");
            game.addProperty("game_min_banner", imageBase + "/img/tq_game_" + id + "_min");
            list.add(game);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("today_coin", player.todayCoin);
        answer.addProperty("total_coin", player.totalCoin);
        answer.add("game_times", data.get("game_times"));
        answer.addProperty("task_finish_ratio", stagesTotal == 0 ? 0f : 100f * stagesClaimed / stagesTotal);
        answer.add("game_list", list);
        return answer(0, "ok", answer);
    }

    /** Claims a stage reached by the user's best score: adds its coins once. */
    private static Raw confirm(Request r, String body) throws Exception {
        Map<String, String> form = form(body);
        String userId = form.get("userId");
        String gameId = form.get("gameId");
        String stageName = form.get("stage");
        Player player = player(userId);
        JsonObject stage = null;
        int stagesTotal = 0;
        for (JsonElement element : data.getAsJsonArray("games")) {
            for (JsonElement s : element.getAsJsonObject().getAsJsonArray("stages")) {
                stagesTotal++;
                if (element.getAsJsonObject().get("id").getAsString().equals(gameId)
                        && s.getAsJsonObject().get("stage").getAsString().equals(stageName)) {
                    stage = s.getAsJsonObject();
                }
            }
        }
        if (stage == null) {
            return answer(1, "没有这个任务", null);
        }
        Integer best = player.scores.get(gameId);
        if (best == null || best < stage.get("score").getAsInt()) {
            return answer(2, "任务还没有完成", null);
        }
        if (player.claimed.contains(gameId + ":" + stageName)) {
            return answer(3, "奖励已领取", null);
        }
        player.claimed.add(gameId + ":" + stageName);
        int coins = stage.get("reward_num").getAsInt();
        player.todayCoin += coins;
        player.totalCoin += coins;
        JsonObject answer = new JsonObject();
        answer.addProperty("reward_num", coins);
        answer.addProperty("reward_desc", "恭喜获得" + coins + data.getAsJsonObject("reward").get("reward_unit").getAsString());
        answer.addProperty("task_finish_ratio", 100f * player.claimed.size() / stagesTotal);
        return answer(0, "ok", answer);
    }

    private static JsonObject time() {
        JsonObject answer = new JsonObject();
        answer.addProperty("time", System.currentTimeMillis() / 1000);
        return answer;
    }

    /** A score from a game, signed by the SDK; the best score per game is kept. */
    private static Raw sync(Request r) throws Exception {
        String expected = md5(r.get("app_key", "") + r.get("curr_score", "") + r.get("game_form", "") + r.get("game_id", "")
                + r.get("game_type", "") + r.get("score", "") + r.get("timestamp", "") + r.get("user_id", ""));
        if (!expected.equals(r.get("sign"))) {
            return answer(4, "签名错误", null);
        }
        String userId = r.get("user_id", "");
        if (userId.isEmpty()) {
            return answer(1, "缺少用户", null);
        }
        int score = r.getInt("score", -1);
        Player player = player(userId);
        Integer best = player.scores.get(r.get("game_id"));
        if (score >= 0 && (best == null || score > best)) {
            player.scores.put(r.get("game_id"), score);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("score", score(userId, r.get("game_id")));
        return answer(0, "ok", answer);
    }

    private static Raw logger(Request r, String body) throws Exception {
        events.add(form(body));
        return answer(0, "ok", new JsonObject());
    }

    /** The plain page that stands in for an H5 game: "play" reports a score of 10 to the SDK. */
    private static Raw play(Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        String title = "游戏 " + id;
        for (JsonElement element : data.getAsJsonArray("games")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                title = element.getAsJsonObject().get("title").getAsString();
            }
        }
        return new Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p>这里是游戏的占位页面。</p>"
                + "<button onclick=\"window.tqcallback &amp;&amp; tqcallback.onStartGame()\">开始</button> "
                + "<button onclick=\"window.tqcallback &amp;&amp; tqcallback.onResult(10, 10)\">结束（10 分）</button>"
                + "</body></html>", "text/html; charset=utf-8");
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

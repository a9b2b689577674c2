/*
 * Stand-in for the mini-game SDK's game server (com.calroza.tqgamesdk), which is not rebuilt: served
 * by LocalServer under "<qrb.server>/tqgame/". It speaks the SDK's wire format: a POST body is the
 * form text encrypted with AES (ECB, PKCS#5) under the MD5 of the shared key and Base64-encoded, and
 * every answer {code, message, data} is encrypted the same way; the key is the system property
 * qrb.game.key on both sides (the SDK's KeyUtil). The game list, the stages and their rewards come
 * from data/games.json; a user's best scores, claimed stages and coins are kept in memory. The H5
 * games are not rebuilt either: "play/<id>" is a plain local page that reports a score through the
 * SDK's JavaScript bridge.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import localserver.LocalServer.Raw;
import localserver.LocalServer.Request;

public final class GameSdkApi {

    /** The system property that holds the key shared with the SDK. */
    public static final String KEY_PROPERTY = "qrb.game.key";

    /** One user of the games: best score per game, claimed stages ("game:stage"), coins. */
    static final class Player {
        final Map<String, Integer> scores = new HashMap<>();
        final List<String> claimed = new ArrayList<>();
        float todayCoin;
        float totalCoin;
    }

    private static JsonObject data;
    private static String base;
    private static final Map<String, Player> players = new HashMap<>();
    private static final List<Map<String, String>> events = new ArrayList<>();

    private GameSdkApi() {
    }

    static void register(String serverBase) {
        try (InputStream in = GameSdkApi.class.getResourceAsStream("data/games.json")) {
            data = JsonParser.parseString(LocalServer.read(in).replace("{base}", serverBase)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("localserver/data/games.json missing", e);
        }
        base = serverBase;
        synchronized (GameSdkApi.class) {
            players.clear();
            events.clear();
        }
        LocalServer.route("/tqgame/init/main/init", r -> answer(0, "ok", init()));
        LocalServer.route("/tqgame/auth/login/sdk", GameSdkApi::login);
        LocalServer.route("/tqgame/task/game/index", GameSdkApi::index);
        LocalServer.route("/tqgame/task/game/confirm", GameSdkApi::confirm);
        LocalServer.route("/tqgame/system/main/getTime", r -> answer(0, "ok", time()));
        LocalServer.route("/tqgame/plugins/game/sync", GameSdkApi::sync);
        LocalServer.route("/tqgame/system/main/logger", GameSdkApi::logger);
        LocalServer.route("/tqgame/play/*", GameSdkApi::play);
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

    /**
     * The decrypted form of a POST (name=value pairs joined by '&', values as the SDK wrote them,
     * not URL-encoded). LocalServer has read the Base64 body as a form, so its one
     * "name=value" pair is put back together ('+' had become ' ') and re-padded first.
     */
    static Map<String, String> form(Request r) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : r.params.entrySet()) {
            text.append(entry.getKey().replace(' ', '+')).append(entry.getValue() == null ? "" : entry.getValue());
        }
        String body = text.toString().replace("=", "");
        while (body.length() % 4 != 0) {
            body += "=";
        }
        String plain = new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(body)), StandardCharsets.UTF_8);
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

    private static Raw login(Request r) throws Exception {
        String userId = form(r).get("userId");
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
    private static synchronized Raw index(Request r) throws Exception {
        String userId = form(r).get("userId");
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
            game.addProperty("url", base + "/tqgame/play/" + id);
            game.addProperty("game_max_banner", base + "/img/tq_game_" + id + "_max");
            game.addProperty("game_min_banner", base + "/img/tq_game_" + id + "_min");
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
    private static synchronized Raw confirm(Request r) throws Exception {
        Map<String, String> form = form(r);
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
    private static synchronized Raw sync(Request r) throws Exception {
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

    private static synchronized Raw logger(Request r) throws Exception {
        events.add(form(r));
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

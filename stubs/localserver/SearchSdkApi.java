/*
 * Replacement server for the search SDK's servers (com.sdk.searchsdk), which can't be had: served by
 * LocalServer under "<qrb.server>/searchsdk/". It answers in the SDK's wire format: the JSON answer
 * {code, message, data} encrypted with AES (ECB, PKCS#5) under the MD5 of the key that the SDK's
 * HttpUtils names, then Base64, which the SDK's own CryptoUtils reads (the recommend words also as
 * plain JSON on encode=0, which the app's own HotWordLoader asks for). Settings, hot words, search
 * words, recommend words and the pages that a search finds come from data/searchsdk.json; the
 * rewards left per user and the reports received are kept in memory. "s?q=" is the search platform
 * (a results page of the pages that hold the word), "page?id=" one page, "ad" the banner server
 * (plain JSON, one placeholder ad).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import localserver.LocalServer.Raw;
import localserver.LocalServer.Request;

public final class SearchSdkApi {

    /** The key named by the SDK's HttpUtils for every answer. */
    static final String KEY = "DECRYPTION_KEY_PLACEHOLDER";

    private static JsonObject data;
    private static String base;
    private static final Map<String, Integer> rewardsLeft = new HashMap<>();
    private static final Map<String, Integer> reports = new HashMap<>();

    private SearchSdkApi() {
    }

    static void register(String serverBase) {
        try (InputStream in = SearchSdkApi.class.getResourceAsStream("data/searchsdk.json")) {
            data = JsonParser.parseString(LocalServer.read(in).replace("{base}", serverBase)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("localserver/data/searchsdk.json missing", e);
        }
        base = serverBase;
        synchronized (SearchSdkApi.class) {
            rewardsLeft.clear();
            reports.clear();
        }
        LocalServer.route("/searchsdk/v3/init", r -> answer(0, "ok", setting(r)));
        LocalServer.route("/searchsdk/v3/base", r -> answer(0, "ok", appSetting(r)));
        // The app's own hot-word loader asks with encode=0 for the plain JSON answer.
        LocalServer.route("/searchsdk/v3/words", r -> "0".equals(r.get("encode"))
                ? new Raw(LocalServer.entity(0, "ok", data.get("recommendWords"))) : answer(0, "ok", data.get("recommendWords")));
        LocalServer.route("/searchsdk/v3/reward", SearchSdkApi::reward);
        LocalServer.route("/searchsdk/suha", SearchSdkApi::hotWords);
        LocalServer.route("/searchsdk/etreport", r -> report("etreport"));
        LocalServer.route("/searchsdk/streport", r -> report("streport"));
        LocalServer.route("/searchsdk/scr/*", r -> report("scr/" + r.path.substring(r.path.lastIndexOf('/') + 1)));
        LocalServer.route("/searchsdk/s", SearchSdkApi::results);
        LocalServer.route("/searchsdk/page", SearchSdkApi::page);
        LocalServer.route("/searchsdk/ad", r -> new Raw(ad(r)));
    }

    /** How many rewards the user may still get today. */
    public static synchronized int rewardsLeft(String userId) {
        Integer left = rewardsLeft.get(userId);
        return left == null ? data.getAsJsonObject("setting").getAsJsonObject("base").get("rewardTimes").getAsInt() : left;
    }

    /** How many reports of this kind arrived: "etreport", "streport" or "scr/<type>". */
    public static synchronized int reports(String kind) {
        Integer count = reports.get(kind);
        return count == null ? 0 : count;
    }

    /** The encrypted answer, as the SDK's HttpUtils reads it. */
    static Raw answer(int code, String message, Object payload) throws Exception {
        String json = LocalServer.GSON.toJson(LocalServer.entity(code, message, payload));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                MessageDigest.getInstance("MD5").digest(KEY.getBytes(StandardCharsets.UTF_8)), "AES"));
        return new Raw(Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))),
                "text/plain; charset=utf-8");
    }

    private static JsonObject setting(Request r) {
        JsonObject setting = data.getAsJsonObject("setting").deepCopy();
        JsonObject app = setting.getAsJsonObject("app");
        int left = rewardsLeft(r.get("userid", "0"));
        app.addProperty("remainderTimes", left);
        setting.getAsJsonObject("base").addProperty("remainderTimes", left);
        return setting;
    }

    private static JsonObject appSetting(Request r) {
        JsonObject app = data.getAsJsonObject("setting").getAsJsonObject("app").deepCopy();
        app.addProperty("remainderTimes", rewardsLeft(r.get("userid", "0")));
        return app;
    }

    private static Raw hotWords(Request r) throws Exception {
        JsonObject words = new JsonObject();
        words.add("appHotWordsVersion", data.getAsJsonObject("setting").getAsJsonObject("app").get("appHotWordsVersion"));
        words.add("appHotWords", data.get("hotWords"));
        words.add("appSearchWords", data.get("searchWords"));
        return answer(0, "ok", words);
    }

    private static Raw reward(Request r) throws Exception {
        String userId = r.get("userid", "0");
        if ("0".equals(userId)) {
            return answer(1, "请先登录", null);
        }
        synchronized (SearchSdkApi.class) {
            int left = rewardsLeft(userId);
            if (left <= 0) {
                return answer(2, "今日搜索奖励次数已用完", null);
            }
            rewardsLeft.put(userId, left - 1);
        }
        JsonObject reward = new JsonObject();
        reward.addProperty("rewardText", String.format(data.get("rewardText").getAsString(), data.get("rewardCoins").getAsInt()));
        return answer(0, "ok", reward);
    }

    private static synchronized Raw report(String kind) throws Exception {
        reports.merge(kind, 1, Integer::sum);
        return answer(0, "ok", null);
    }

    /** The results page: every page whose title or text holds the word, linked to its page. */
    private static Raw results(Request r) throws Exception {
        String word = r.get("q", "").trim();
        StringBuilder html = new StringBuilder(head("搜索：" + word)).append("<h1>").append(escape(word)).append("</h1><ol>");
        JsonArray documents = data.getAsJsonArray("documents");
        int found = 0;
        for (int i = 0; i < documents.size(); i++) {
            JsonObject doc = documents.get(i).getAsJsonObject();
            String title = doc.get("title").getAsString();
            String text = doc.get("text").getAsString();
            if (!word.isEmpty() && (title.contains(word) || text.contains(word))) {
                found++;
                html.append("<li><a href=\"").append(base).append("/searchsdk/page?id=").append(i)
                        .append("&amp;q=").append(URLEncoder.encode(word, "UTF-8")).append("\">").append(escape(title))
                        .append("</a><p>").append(escape(text)).append("</p></li>");
            }
        }
        html.append("</ol>");
        if (found == 0) {
            html.append("<p>没有找到与“").append(escape(word)).append("”相关的结果</p>");
        }
        return new Raw(html.append("</body></html>").toString(), "text/html; charset=utf-8");
    }

    /** One page, with links to the other pages that hold the same word. */
    private static Raw page(Request r) throws Exception {
        JsonArray documents = data.getAsJsonArray("documents");
        int id = r.getInt("id", -1);
        if (id < 0 || id >= documents.size()) {
            return new Raw(head("没有这一页") + "<p>没有这一页</p></body></html>", "text/html; charset=utf-8");
        }
        JsonObject doc = documents.get(id).getAsJsonObject();
        String title = doc.get("title").getAsString();
        return new Raw(head(title) + "<h1>" + escape(title) + "</h1><p>" + escape(doc.get("text").getAsString())
                + "</p><p><a href=\"" + base + "/searchsdk/s?q=" + URLEncoder.encode(r.get("q", ""), "UTF-8")
                + "\">更多结果</a></p></body></html>", "text/html; charset=utf-8");
    }

    /** The banner server: one plain placeholder ad that opens a local page. */
    private static Map<String, Object> ad(Request r) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("title", "示例广告");
        ad.put("ad_text", "广告");
        ad.put("pic", base + "/img/search_ad_" + r.get("adspace", "banner"));
        ad.put("ad_category", "c");
        ad.put("click_url", base + "/searchsdk/page?id=0");
        ad.put("s", 1);
        ad.put("view_report", new String[0]);
        ad.put("click_report", new String[0]);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("ads", new Object[]{ad});
        return answer;
    }

    private static String head(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

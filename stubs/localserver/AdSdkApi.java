/*
 * Replacement server for the ad-aggregation SDK's server (com.tortelix.jhsdk), which can't be had:
 * served by LocalServer under "<qrb.server>/adsdk/". "sdk2" answers a slot's config in the SDK's
 * wire format ({error_code, message, request_str, weight_data: [{na, sid, pid, an, w, h, union_id,
 * pr, cnt}]}) from the slot -> network table in data/adsdk.json; "report/<kind>" counts the SDK's
 * reports (r request, i impression, c click, vl/vp/vcp/ve video) per slot; "activity" is a plain
 * placeholder page for the ad server's activity page.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdSdkApi {

    private static JsonObject table;
    /** Config requests per slot, and reports per "slot:kind". */
    private static final Map<String, Integer> requests = new HashMap<>();
    private static final Map<String, Integer> reports = new HashMap<>();

    private AdSdkApi() {
    }

    static void register() {
        try (InputStream in = AdSdkApi.class.getResourceAsStream("data/adsdk.json")) {
            table = JsonParser.parseString(LocalServer.read(in)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("localserver/data/adsdk.json missing", e);
        }
        requests.clear();
        reports.clear();
        LocalServer.route("/adsdk/sdk2", AdSdkApi::config);
        LocalServer.route("/adsdk/report/*", AdSdkApi::report);
        LocalServer.route("/adsdk/activity", r -> new LocalServer.Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>活动</title></head><body><h1>活动</h1><p>第 " + r.getInt("times", 0) + " 次进入</p></body></html>",
                "text/html; charset=utf-8"));
    }

    /** How many reports of this kind (r, i, c, vl, vp, vcp, ve) the slot has sent. */
    public static synchronized int reports(String slot, String kind) {
        Integer count = reports.get(slot + ":" + kind);
        return count == null ? 0 : count;
    }

    /** How many times the slot's config has been asked for. */
    public static synchronized int requests(String slot) {
        Integer count = requests.get(slot);
        return count == null ? 0 : count;
    }

    private static Object config(LocalServer.Request r) {
        String slot = r.get("adslot_id", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        JsonObject slots = table.getAsJsonObject("slots");
        synchronized (AdSdkApi.class) {
            requests.merge(slot, 1, Integer::sum);
        }
        if (!slots.has(slot)) {
            answer.put("error_code", 1);
            answer.put("message", "unknown ad slot: " + slot);
            answer.put("request_str", query(r));
            answer.put("weight_data", new ArrayList<>());
            return new LocalServer.Raw(answer);
        }
        JsonObject entry = slots.getAsJsonObject(slot);
        JsonObject networks = table.getAsJsonObject("networks");
        List<Object> weights = new ArrayList<>();
        int unionBase = 1000 * (1 + new ArrayList<>(slots.keySet()).indexOf(slot));
        int index = 0;
        for (Map.Entry<String, JsonElement> network : entry.getAsJsonObject("networks").entrySet()) {
            String na = network.getKey();
            JsonObject info = networks.getAsJsonObject(na);
            weights.add(Json.obj("na", na, "sid", na + "_" + slot, "pid", info.get("pid").getAsString(),
                    "an", info.get("an").getAsString(), "w", entry.get("w").getAsInt(), "h", entry.get("h").getAsInt(),
                    "union_id", unionBase + (++index), "pr", network.getValue().getAsInt(), "cnt", 0));
        }
        answer.put("error_code", 0);
        answer.put("message", "ok");
        answer.put("request_str", query(r));
        answer.put("weight_data", weights);
        return new LocalServer.Raw(answer);
    }

    /** The request's parameters as a query string, Base64-encoded. */
    private static String query(LocalServer.Request r) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(param.getValue());
        }
        return Base64.getEncoder().encodeToString(query.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** "?s=<Base64 of the report>&adslot_id=..&ak=..": counted per slot and kind. */
    private static Object report(LocalServer.Request r) throws Exception {
        String kind = r.path.substring(r.path.lastIndexOf('/') + 1);
        String slot = r.get("adslot_id", "");
        String report = new String(Base64.getDecoder().decode(r.get("s", "")), StandardCharsets.UTF_8);
        if (!report.contains("uqi=")) {
            throw new LocalServer.ApiError(1, "bad report");
        }
        synchronized (AdSdkApi.class) {
            reports.merge(slot + ":" + kind, 1, Integer::sum);
        }
        return new LocalServer.Raw(Json.obj("error_code", 0, "message", "ok"));
    }
}

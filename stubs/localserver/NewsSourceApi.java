/*
 * Replacement for the outside news and video feeds that the app's news sources read (app/news/source). Each source has
 * its own route prefix, "<qrb.server>/src/<source>/<its own path>", and answers in the wire format that its parser
 * reads, from the news and videos of data/content.json: east (dftoutiao), today (jrtoutiao, with its device token),
 * uc, fw (fanwen news and videos), baidu (baidu_news and baidu_video), huanqiu, yilan (haotu) and zaker. The channel key
 * that a source sends (the SourceEntity id in news_categories / video_categories) picks the category, and "推荐" holds
 * every item. A call gives at most PAGE_SIZE items, newest first, paged the way the source pages: page number, start
 * key, behot time, next URL, or, for the sources that send no cursor, the feed's own cursor per channel.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.LocalServer.ApiError;
import localserver.LocalServer.Raw;
import localserver.LocalServer.Request;

import static localserver.AppApi.img;
import static localserver.AppApi.st;
import static localserver.AppApi.str;

final class NewsSourceApi {

    static final int PAGE_SIZE = 6;

    /** The next index of the sources that page by themselves (uc, huanqiu, yilan), per source and channel. */
    private static final Map<String, Integer> cursors = new HashMap<>();

    private NewsSourceApi() {
    }

    static void register() {
        cursors.clear();
        LocalServer.route("/src/east/jsonnew/refresh", r -> east(r, false));
        LocalServer.route("/src/east/jsonnew/next", r -> east(r, true));
        LocalServer.route("/src/today/access_token/register/device/v1", NewsSourceApi::todayToken);
        LocalServer.route("/src/today/data/stream/v3", NewsSourceApi::today);
        LocalServer.route("/src/uc/openiflow/openapi/v3/channel/*", NewsSourceApi::uc);
        LocalServer.route("/src/fw/data/news", NewsSourceApi::fw);
        LocalServer.route("/src/fw/data/video", NewsSourceApi::fwVideo);
        LocalServer.route("/src/baidu/api/v2/data/list", NewsSourceApi::baidu);
        LocalServer.route("/src/huanqiu/index/uc_api/channel", NewsSourceApi::huanqiu);
        LocalServer.route("/src/yilan/plat/timeline", NewsSourceApi::yilan);
        LocalServer.route("/src/zaker/zaker/article_telecom.php", NewsSourceApi::zaker);
    }

    // ----- the sources -----

    /** dftoutiao: {stat, data:[row]}; "next" pages after the row whose rowkey is startkey. Values are strings. */
    private static Object east(Request r, boolean next) {
        List<JsonObject> items = items("news", r.get("type"));
        int from = next ? indexOf(items, r.get("startkey")) + 1 : 0;
        List<Object> data = new ArrayList<>();
        for (JsonObject n : slice(items, from, r.getInt("num", PAGE_SIZE))) {
            List<Object> pictures = pictures(n);
            data.add(Json.obj("type", r.get("type"), "ispicnews", "0", "rowkey", str(n, "id"), "date", str(n, "publish_time"),
                    "source", str(n, "source"), "topic", str(n, "title"), "url", article(n),
                    "miniimg_size", String.valueOf(pictures.size()), "miniimg", json(pictures), "lbimg", "[]"));
        }
        return new Raw(Json.obj("stat", 1, "data", data));
    }

    /** jrtoutiao device token: {ret, data:{access_token, expires_in}}. */
    private static Object todayToken(Request r) {
        if (r.get("partner", "").isEmpty() || r.get("signature", "").isEmpty()) {
            return new Raw(Json.obj("ret", 2, "msg", "partner or signature missing"));
        }
        String token = "tt" + Integer.toHexString((r.get("partner") + r.get("udid", "")).hashCode());
        return new Raw(Json.obj("ret", 0, "msg", "success", "data", Json.obj("access_token", token, "expires_in", "7776000")));
    }

    /**
     * jrtoutiao stream: {ret, data:[row]}, newest first. min_behot_time asks for the newest page, max_behot_time for
     * the items older than it; behot_time is the publish time in seconds. Without a token the answer is ret 1.
     */
    private static Object today(Request r) {
        if (r.get("access_token", "").isEmpty()) {
            return new Raw(Json.obj("ret", 1, "msg", "access_token invalid"));
        }
        List<JsonObject> items = items("news", r.get("category"));
        int from = 0;
        if (r.get("min_behot_time", "").isEmpty()) {
            long max = Long.parseLong(r.get("max_behot_time", "0"));
            while (from < items.size() && time(items.get(from)) >= max) {
                from++;
            }
        }
        List<Object> data = new ArrayList<>();
        for (JsonObject n : slice(items, from, PAGE_SIZE)) {
            List<Object> pictures = pictures(n);
            data.add(Json.obj("label", "新闻", "tag", r.get("category"), "cover_mode", String.valueOf(pictures.size() >= 3 ? 2 : 1),
                    "group_id", str(n, "id"), "publish_time", String.valueOf(time(n)), "source", str(n, "source"),
                    "title", str(n, "title"), "article_url", article(n), "abstract", str(n, "describe"),
                    "behot_time", String.valueOf(time(n)), "cover_image_list", json(pictures), "show_url", "[]", "click_url", "[]"));
        }
        return new Raw(Json.obj("ret", 0, "msg", "success", "has_more", from + PAGE_SIZE < items.size(), "data", data));
    }

    /** uc: {status, data:{items:[{id,map}], articles:{id: article as JSON text}}}; each call gives the channel's next items. */
    private static Object uc(Request r) {
        String channel = r.path.substring(r.path.lastIndexOf('/') + 1);
        Map<String, Object> articles = new HashMap<>();
        List<Object> list = new ArrayList<>();
        for (JsonObject n : next("uc:" + channel, items("news", channel))) {
            List<Object> thumbnails = new ArrayList<>();
            for (String url : images(n)) {
                thumbnails.add(Json.obj("url", url, "width", 320, "height", 180));
            }
            articles.put(str(n, "id"), json(Json.obj("id", str(n, "id"), "title", str(n, "title"), "subhead", str(n, "describe"),
                    "publish_time", time(n) * 1000, "url", article(n), "source_name", str(n, "source"),
                    "thumbnails", thumbnails, "style_type", 1, "item_type", 0)));
            list.add(Json.obj("id", str(n, "id"), "map", "articles"));
        }
        return new Raw(Json.obj("status", 0, "message", "ok", "data", Json.obj("items", list, "articles", articles)));
    }

    /** fanwen news: {code, data:[row]}, paged by page and limit; data_type "0" is an article. */
    private static Object fw(Request r) {
        List<Object> data = new ArrayList<>();
        for (JsonObject n : Json.page(items("news", r.get("channel")), r.getInt("page", 1), size(r, "limit"))) {
            List<String> images = images(n);
            data.add(Json.obj("data_type", "0", "channel", r.get("channel"), "category", String.valueOf(images.size()),
                    "data_id", str(n, "id"), "publish_time", str(n, "publish_time"), "source", str(n, "source"),
                    "title", str(n, "title"), "url", article(n), "shareUrl", article(n), "images", json(images)));
        }
        return new Raw(Json.obj("code", 0, "msg", "ok", "data", data));
    }

    /** fanwen videos: {code, data:[row]}, paged by page and limit. */
    private static Object fwVideo(Request r) {
        List<Object> data = new ArrayList<>();
        for (JsonObject v : Json.page(items("videos", r.get("channel")), r.getInt("page", 1), size(r, "limit"))) {
            data.add(Json.obj("id", str(v, "id"), "cover", img(str(v, "cover")), "create_time", "2026-12-15 12:00:00",
                    "play_count", String.valueOf(st().videoCounts.get(str(v, "id"))[0]), "url", media(v),
                    "content", str(v, "content"), "title", str(v, "title")));
        }
        return new Raw(Json.obj("code", 0, "msg", "ok", "data", data));
    }

    /**
     * baidu content API: a signed JSON body {signature, timestamp, appsid, token, data:{contentParams:{pageSize,
     * pageIndex, contentType, catIds}}}; answers {baseResponse:{code, msg}, items:[{type, data: entity as JSON text}]}.
     * contentType 0 asks for news, any other for videos; the category id is the channel key.
     */
    private static Object baidu(Request r) {
        if (r.get("signature", "").isEmpty() || r.get("appsid", "").isEmpty()) {
            return new Raw(Json.obj("baseResponse", Json.obj("code", 401, "msg", "signature missing"), "items", new ArrayList<>()));
        }
        JsonObject params = AppApi.json(r.get("data")).getAsJsonObject("contentParams");
        if (params == null) {
            throw new ApiError(400, "contentParams missing");
        }
        String channel = params.getAsJsonArray("catIds").get(0).getAsString();
        boolean news = params.get("contentType").getAsInt() == 0;
        int size = Math.min(params.get("pageSize").getAsInt(), PAGE_SIZE);
        List<Object> items = new ArrayList<>();
        for (JsonObject n : Json.page(items(news ? "news" : "videos", channel), params.get("pageIndex").getAsInt(), size)) {
            Object entity = news
                    ? Json.obj("id", str(n, "id"), "title", str(n, "title"), "detailUrl", article(n), "source", str(n, "source"),
                    "updateTime", str(n, "publish_time"), "images", images(n), "catInfo", Json.obj("id", channel, "name", str(n, "category")))
                    : Json.obj("id", str(n, "id"), "title", str(n, "title"), "updateTime", "2026-12-15 12:00:00",
                    "thumbUrl", img(str(n, "cover")), "duration", n.get("duration").getAsInt(),
                    "playCounts", st().videoCounts.get(str(n, "id"))[0], "detailUrl", media(n),
                    "catInfo", Json.obj("id", Integer.parseInt(channel), "name", str(n, "category")));
            items.add(Json.obj("type", news ? "news" : "video", "data", json(entity)));
        }
        return new Raw(Json.obj("baseResponse", Json.obj("code", 200, "msg", "ok"), "items", items));
    }

    /** huanqiu: {res, data:{status, data:{items:[{id,map}], articles:{id: article}}}}; each call gives the channel's next items. */
    private static Object huanqiu(Request r) {
        String channel = r.get("cid", "");
        Map<String, Object> articles = new HashMap<>();
        List<Object> list = new ArrayList<>();
        for (JsonObject n : next("huanqiu:" + channel, items("news", channel))) {
            List<Object> thumbnails = new ArrayList<>();
            for (String url : images(n)) {
                thumbnails.add(Json.obj("url", url, "width", 320, "height", 180, "type", "png"));
            }
            articles.put(str(n, "id"), Json.obj("id", str(n, "id"), "item_type", 0, "style_type", 1, "title", str(n, "title"),
                    "summary", str(n, "describe"), "source_name", str(n, "source"), "url", article(n),
                    "publish_time", time(n) * 1000, "grab_time", time(n) * 1000, "thumbnails", thumbnails));
            list.add(Json.obj("id", str(n, "id"), "map", "articles"));
        }
        return new Raw(Json.obj("res", 1, "msg", "ok",
                "data", Json.obj("status", 0, "message", "ok", "data", Json.obj("items", list, "articles", articles))));
    }

    /** yilan videos: {retcode, retmsg, logid, data:[row]}; each call gives the channel's next videos. */
    private static Object yilan(Request r) {
        if (r.get("sign", "").isEmpty()) {
            return new Raw(Json.obj("retcode", 401, "retmsg", "sign missing", "data", new ArrayList<>()));
        }
        String channel = r.get("channel_id", "");
        List<Object> data = new ArrayList<>();
        for (JsonObject v : next("yilan:" + channel, items("videos", channel))) {
            data.add(Json.obj("category", channel, "image", img(str(v, "cover")), "video_id", str(v, "id"),
                    "publish_date", "2026-12-15 12:00:00", "duration", String.valueOf(v.get("duration").getAsInt()),
                    "play_num", String.valueOf(st().videoCounts.get(str(v, "id"))[0]), "h5_url", st().base + "/page/video/" + str(v, "id"),
                    "title", str(v, "title")));
        }
        return new Raw(Json.obj("retcode", 200, "retmsg", "ok", "logid", "log" + r.get("timestamp", "0"), "data", data));
    }

    /** zaker: {stat, data:{next_url, list:[article]}}; next_url asks for the page after this one. */
    private static Object zaker(Request r) {
        List<JsonObject> items = items("news", r.get("app_id"));
        int page = r.getInt("page", 1);
        List<Object> list = new ArrayList<>();
        for (JsonObject n : Json.page(items, page, size(r, "num"))) {
            List<Object> media = new ArrayList<>();
            for (String url : images(n)) {
                media.add(Json.obj("url", url, "w", "320", "h", "180", "s_url", url, "m_url", url));
            }
            list.add(Json.obj("pk", str(n, "id"), "title", str(n, "title"), "author_name", str(n, "source"),
                    "thumbnail_pic", images(n).isEmpty() ? "" : images(n).get(0), "category", str(n, "category"),
                    "date", str(n, "publish_time"), "url", article(n), "media", media));
        }
        String next = st().base + "/src/zaker/zaker/article_telecom.php?app_id=" + r.get("app_id", "") + "&for=" + r.get("for", "")
                + "&num=" + size(r, "num") + "&page=" + (page + 1);
        return new Raw(Json.obj("stat", 1, "data", Json.obj("next_url", next, "list", list)));
    }

    // ----- the server's news and videos -----

    /**
     * The items of one channel ("news" or "videos"), newest first: the category whose id or source id is key (baidu
     * sends the category's number), all for "推荐" or an unknown key.
     */
    static List<JsonObject> items(String kind, String key) {
        String category = null;
        for (String categories : new String[]{"news_categories", "video_categories"}) {
            for (JsonElement element : st().data.getAsJsonObject(categories).getAsJsonArray("category")) {
                if (str(element.getAsJsonObject(), "id").equals(key)) {
                    category = str(element.getAsJsonObject(), "desc");
                }
                for (JsonElement detail : element.getAsJsonObject().getAsJsonArray("detail")) {
                    if (str(detail.getAsJsonObject(), "id").equals(key)) {
                        category = str(element.getAsJsonObject(), "desc");
                    }
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : st().data.getAsJsonArray(kind)) {
            JsonObject item = element.getAsJsonObject();
            if (category == null || "推荐".equals(category) || category.equals(str(item, "category"))) {
                items.add(item);
            }
        }
        if ("news".equals(kind)) {
            Collections.sort(items, (a, b) -> Long.compare(time(b), time(a)));
        }
        return items;
    }

    /** The next page of a feed that keeps its own cursor, starting over after the last item. */
    private static List<JsonObject> next(String feed, List<JsonObject> items) {
        int from = cursors.containsKey(feed) ? cursors.get(feed) : 0;
        if (from >= items.size()) {
            from = 0;
        }
        List<JsonObject> page = slice(items, from, PAGE_SIZE);
        cursors.put(feed, from + page.size());
        return page;
    }

    private static List<JsonObject> slice(List<JsonObject> items, int from, int size) {
        int start = Math.min(Math.max(from, 0), items.size());
        return new ArrayList<>(items.subList(start, Math.min(items.size(), start + Math.min(size, PAGE_SIZE))));
    }

    private static int size(Request r, String key) {
        return Math.min(r.getInt(key, PAGE_SIZE), PAGE_SIZE);
    }

    private static int indexOf(List<JsonObject> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (str(items.get(i), "id").equals(id)) {
                return i;
            }
        }
        return items.size();
    }

    /** The publish time in seconds. */
    static long time(JsonObject news) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(news, "publish_time")).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static List<String> images(JsonObject news) {
        List<String> urls = new ArrayList<>();
        if (news.has("images")) {
            for (JsonElement name : news.getAsJsonArray("images")) {
                urls.add(img(name.getAsString()));
            }
        }
        return urls;
    }

    private static List<Object> pictures(JsonObject news) {
        List<Object> pictures = new ArrayList<>();
        for (String url : images(news)) {
            pictures.add(Json.obj("src", url, "imgwidth", 320, "imgheight", 180));
        }
        return pictures;
    }

    private static String article(JsonObject news) {
        return st().base + "/page/news/" + str(news, "id");
    }

    private static String media(JsonObject video) {
        return st().base + "/media/" + str(video, "id") + ".mp4";
    }

    private static String json(Object value) {
        return LocalServer.GSON.toJson(value);
    }
}

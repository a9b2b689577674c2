/*
 * Replacement server for the app's API: the in-memory state of LocalServer (users and tokens, SMS
 * codes, coins and cash with their log, per-day counters for sign-in, tasks and rewards, cash-out
 * orders, messages, collections, invites) and the seed data read from data/content.json.
 * Callers hold the Store.class lock.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final class Sms {
        String code;
        long sentAt;
    }

    static final class User {
        int id;
        String mobile = "", openid, nick, icon, sex = "0";
        String inviteCode, idCard = "", realName = "", alipay = "";
        String wxName = "", wxIcon = "", wxId = "";
        int coin, fUserId;
        /** Coins this user has earned for its inviter (waiting to be taken, and in all). */
        int waitCoin, totalSonCoin;
        double balance, addUpCash;
        long atime;
        boolean cancelled, formal;
        long doubleCardUntil;
        final List<Integer> sons = new ArrayList<>();
        final Set<Long> signDays = new HashSet<>();
        final Map<String, Integer> counters = new HashMap<>();
        final Set<String> once = new HashSet<>();
        final List<Map<String, Object>> log = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Set<Long> readMessages = new HashSet<>();
        final Set<String> liked = new LinkedHashSet<>();
        final Set<String> watched = new LinkedHashSet<>();
        final Map<String, Long> nextTake = new HashMap<>();

        int count(String key) {
            Integer value = counters.get(key);
            return value == null ? 0 : value;
        }

        int add(String key, int delta) {
            int value = count(key) + delta;
            counters.put(key, value);
            return value;
        }

        /** A counter of today: "<epoch day>:<name>". */
        String today(String name) {
            return Store.today() + ":" + name;
        }
    }

    static final class Order {
        String id, goodsId, type, name;
        double price;
        long created, updated;
        int status = 1; // 1 under review, 2 paying, 3 paid, 4 refused
        String refuse = "";
        boolean active;
    }

    private static Store store;
    private static final SecureRandom random = new SecureRandom();

    final String base;
    final JsonObject data;
    final JsonObject rules;
    final JsonObject settings;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Long> tokenExpiry = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Set<String> devices = new LinkedHashSet<>();
    final Map<String, int[]> videoCounts = new HashMap<>(); // vid -> play, like, share
    final List<Map<String, String>> videoLog = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextUserId = 10001;
    private long nextOrder = 1;
    long nextMessage = 1000;

    private Store(String base) {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("data/content.json")) {
            String text = LocalServer.read(in).replace("{server}", base);
            data = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("localserver/data/content.json missing", e);
        }
        rules = data.getAsJsonObject("rules");
        settings = data.getAsJsonObject("settings");
        for (JsonElement video : data.getAsJsonArray("videos")) {
            JsonObject v = video.getAsJsonObject();
            videoCounts.put(v.get("id").getAsString(), new int[]{v.get("play_count").getAsInt(),
                    v.get("like_count").getAsInt(), v.get("share_count").getAsInt()});
        }
    }

    static void reset(String base) {
        synchronized (Store.class) {
            store = new Store(base);
        }
    }

    static Store get() {
        return store;
    }

    static long today() {
        return LocalDate.now().toEpochDay();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ----- users and tokens -----

    User newUser() {
        User user = new User();
        user.id = nextUserId++;
        user.nick = "用户" + user.id;
        user.icon = base + "/img/avatar" + user.id % 6 + ".png";
        user.atime = now();
        String code;
        do {
            code = "QRB" + (100000 + random.nextInt(900000));
        } while (byInviteCode(code) != null);
        user.inviteCode = code;
        users.put(user.id, user);
        return user;
    }

    User byInviteCode(String code) {
        for (User user : users.values()) {
            if (user.inviteCode != null && user.inviteCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    User byMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    User byOpenid(String openid) {
        for (User user : users.values()) {
            if (openid.equals(user.openid)) {
                return user;
            }
        }
        return null;
    }

    static String randomHex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02x", random.nextInt(256)));
        }
        return hex.toString();
    }

    String issueToken(User user) {
        String token = randomHex(16);
        tokens.put(token, user.id);
        tokenExpiry.put(token, now() + rules.get("token_days").getAsLong() * 86400);
        return token;
    }

    /** The user of a token, or null when it is unknown, revoked or expired. */
    User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null || tokenExpiry.get(token) < now()) {
            return null;
        }
        User user = users.get(id);
        return user == null || user.cancelled ? null : user;
    }

    void revokeTokens(User user) {
        tokens.values().removeIf(id -> id == user.id);
    }

    /** Makes a token expire now, as if its lifetime had run out. */
    static void expireToken(String token) {
        synchronized (Store.class) {
            if (store != null && store.tokenExpiry.containsKey(token)) {
                store.tokenExpiry.put(token, now() - 1);
            }
        }
    }

    String sendSms(String mobile) {
        Sms entry = sms.get(mobile);
        if (entry != null && now() - entry.sentAt < rules.get("sms_interval_sec").getAsLong()) {
            return null;
        }
        entry = new Sms();
        entry.code = String.format("%06d", random.nextInt(1000000));
        entry.sentAt = now();
        sms.put(mobile, entry);
        // The code is printed to standard output rather than sent as a text message to the phone,
        // so a test takes it from the console or from this method's return value.
        System.out.println("[LocalServer] SMS code for " + mobile + ": " + entry.code);
        return entry.code;
    }

    /** Checks and uses up the SMS code of a phone. */
    boolean checkSms(String mobile, String code) {
        Sms entry = sms.get(mobile);
        if (entry == null || code == null || !entry.code.equals(code.trim()) || now() - entry.sentAt > 600) {
            return false;
        }
        sms.remove(mobile);
        return true;
    }

    // ----- coins, cash and their log -----

    /**
     * Credits a reward ("coin" or "cash"), logs it, and passes a share of coins to the inviter.
     * Answers a RewardNumEntity.
     */
    Map<String, Object> reward(User user, String type, double num, int eventType, String msg) {
        if ("cash".equals(type)) {
            user.balance = round(user.balance + num);
            user.addUpCash = round(user.addUpCash + num);
        } else {
            user.coin += (int) num;
            User parent = users.get(user.fUserId);
            int share = (int) (num * rules.get("son_share_percent").getAsInt() / 100);
            if (parent != null && share > 0) {
                user.waitCoin += share;
                user.totalSonCoin += share;
            }
        }
        logMoney(user, type, num, msg);
        return Json.obj("event_type", eventType, "reward_type", type, "num", (float) num);
    }

    void logMoney(User user, String type, double num, String msg) {
        String shown = "cash".equals(type) ? String.format("%+.2f元", num) : String.format("%+d金币", (int) num);
        user.log.add(0, Json.obj("kind", type, "create_time", now(), "reward_num", shown, "msg", msg, "detail_msg", msg));
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ----- orders and messages -----

    Order newOrder(User user, String goodsId, String type, String name, double price, boolean active) {
        Order order = new Order();
        order.id = String.format("Q%d%04d", today(), nextOrder++);
        order.goodsId = goodsId;
        order.type = type;
        order.name = name;
        order.price = price;
        order.created = order.updated = now();
        order.active = active;
        user.orders.add(0, order);
        message(user, "提现申请已提交", "您申请的" + name + "提现正在审核中。");
        return order;
    }

    void message(User user, String title, String intro) {
        user.messages.add(0, Json.obj("m_id", nextMessage++, "title", title, "mtime", now(), "pic_url", "",
                "intro", intro, "channel_id", 0, "redirect_type", 0, "url", ""));
    }

    JsonArray array(String name) {
        return rules.getAsJsonArray(name);
    }

    JsonObject find(String arrayName, String key, String value) {
        for (JsonElement element : rules.getAsJsonArray(arrayName)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}

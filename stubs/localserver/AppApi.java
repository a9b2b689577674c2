/*
 * Replacement server for the app's API: routes for sign-in (SMS, WeChat, token, tourist), the user
 * and its accounts, settings and switches, categories, news and videos, messages, collections,
 * invites and ranks, and the video host ("/video/..."). Rewards, tasks and cash-out are in
 * RewardApi.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.ApiError;
import localserver.LocalServer.Raw;
import localserver.LocalServer.Request;
import localserver.LocalServer.Route;
import localserver.Store.User;

final class AppApi {

    /** The code the app checks to log out: a missing, unknown, revoked or expired token. */
    static final int TOKEN_INVALID = 142;

    private AppApi() {
    }

    static Store st() {
        return Store.get();
    }

    static void route(String path, Route route) {
        LocalServer.route(path.startsWith("/") ? path : "/" + path, route);
    }

    static User user(Request r) {
        User user = st().byToken(r.get("token"));
        if (user == null) {
            throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The user whose message centre holds this message id. */
    static User owner(long messageId) {
        for (User user : st().users.values()) {
            for (Map<String, Object> message : user.messages) {
                if (((Long) message.get("m_id")) == messageId) {
                    return user;
                }
            }
        }
        throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
    }

    /** The user of a video-host call, named by member_id. */
    static User member(Request r) {
        User user = st().users.get(r.getInt("member_id", 0));
        if (user == null || user.cancelled) {
            throw new ApiError(TOKEN_INVALID, "请先登录");
        }
        return user;
    }

    static JsonObject setting(String name) {
        return st().settings.getAsJsonObject(name);
    }

    static int rule(String name) {
        return st().rules.get(name).getAsInt();
    }

    static String img(String name) {
        return st().base + "/img/" + name + ".png";
    }

    static JsonObject json(String text) {
        try {
            JsonElement element = JsonParser.parseString(text == null ? "" : text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static void register() {
        // ----- sign-in -----
        route("auth/login/sendCaptcha", r -> {
            String mobile = mobile(r);
            if (st().sendSms(mobile) == null) {
                throw new ApiError(107, "验证码已发送，请稍后再试");
            }
            return null;
        });
        route("auth/login/mobile", r -> {
            String mobile = mobile(r);
            if (!st().checkSms(mobile, r.get("checkCode", r.get("code")))) {
                throw new ApiError(106, "验证码错误");
            }
            User current = st().byToken(r.get("token"));
            User user = st().byMobile(mobile);
            if (current != null && user == null) {
                current.mobile = mobile;
                RewardApi.progress(current, "bind_mobile", 1);
                user = current;
            } else if (current != null && user != current) {
                throw new ApiError(143, "该手机号已绑定其他账号");
            }
            boolean isNew = user == null;
            if (isNew) {
                user = register(r);
                user.mobile = mobile;
                RewardApi.progress(user, "bind_mobile", 1);
            } else if (user.cancelled) {
                throw new ApiError(143, "该账号已注销");
            }
            user.formal = true;
            return login(user, st().issueToken(user), isNew);
        });
        route("auth/login/weixin", r -> {
            JsonObject wx = json(r.get("wxInfo", r.get("wx_info")));
            String openid = str(wx, "openid");
            if (openid.isEmpty()) {
                throw new ApiError(105, "微信授权信息有误");
            }
            User user = st().byOpenid(openid);
            boolean isNew = user == null;
            if (isNew) {
                user = register(r);
            } else if (user.cancelled) {
                throw new ApiError(143, "该账号已注销");
            }
            bindWx(user, wx);
            return login(user, st().issueToken(user), isNew);
        });
        route("auth/login/token", r -> login(user(r), r.get("token"), false));
        route("auth/login/tourist", r -> {
            User user = register(r);
            return login(user, st().issueToken(user), true);
        });
        route("auth/invite/code", r -> {
            User user = user(r);
            User parent = st().byInviteCode(r.get("invite_code", r.get("code", "")).trim());
            if (parent == null || parent.cancelled) {
                throw new ApiError(112, "邀请码不存在");
            } else if (parent == user) {
                throw new ApiError(113, "不能填写自己的邀请码");
            } else if (user.fUserId != 0) {
                throw new ApiError(114, "已经填写过邀请码");
            }
            user.fUserId = parent.id;
            parent.sons.add(user.id);
            double cash = st().rules.get("invite_cash").getAsDouble();
            st().reward(parent, "cash", cash, 7, "邀请好友奖励");
            st().message(parent, "邀请成功", user.nick + "填写了您的邀请码，奖励" + cash + "元已到账。");
            RewardApi.progress(parent, "invite", 1);
            RewardApi.progress(user, "invite_code", 1);
            return Json.obj("reward_cash", (float) cash);
        });
        route("auth/device/info", r -> Json.obj("is_new", st().devices.contains(device(r)) ? 0 : 1));
        route("auth/device/count", r -> Json.obj("count", rule("device_count")));
        route("system/device/getId", r -> {
            st().devices.add(device(r));
            return Json.obj("id", new ArrayList<>(st().devices).indexOf(device(r)) + 1);
        });

        // ----- the user and its accounts -----
        route("user/user/usermoneyinfo", r -> {
            User user = user(r);
            return Json.obj("coin", user.coin, "cash", (float) user.balance, "add_up_cash", (float) user.addUpCash,
                    "son_num", user.sons.size(), "returning_reward", user.once.contains("returning") ? 0 : rule("returning_coin"),
                    "is_wait_reward", waitCoin(user) > 0 ? 1 : 0, "wx_activity_flag", !user.once.contains("wx_activity"),
                    "reward_messge", Json.obj("coin", Json.obj("id", 1, "msg", "徒弟贡献金币", "num", waitCoin(user), "num_str", String.valueOf(waitCoin(user))),
                            "cash", Json.obj("id", 2, "msg", "累计收入", "num", (float) user.addUpCash, "num_str", String.format("%.2f", user.addUpCash))),
                    "charge_order_flag", 0);
        });
        route("auth/binding/info", r -> {
            User user = user(r);
            return Json.obj("mobile", user.mobile, "weixin", Json.obj("real_name", user.realName, "nick", user.wxName,
                    "is_auth", user.openid == null ? 0 : 1));
        });
        route("auth/binding/mobile", r -> {
            User user = user(r);
            String mobile = mobile(r);
            if (!st().checkSms(mobile, r.get("checkCode", r.get("code")))) {
                throw new ApiError(106, "验证码错误");
            }
            User other = st().byMobile(mobile);
            if (other != null && other != user) {
                throw new ApiError(143, "该手机号已绑定其他账号");
            }
            user.mobile = mobile;
            user.formal = true;
            RewardApi.progress(user, "bind_mobile", 1);
            return Json.obj("mobile", mobile);
        });
        route("auth/binding/weixin", r -> {
            User user = user(r);
            JsonObject wx = json(r.get("wxInfo", r.get("wx_info")));
            User other = st().byOpenid(str(wx, "openid"));
            if (str(wx, "openid").isEmpty()) {
                throw new ApiError(105, "微信授权信息有误");
            } else if (other != null && other != user) {
                throw new ApiError(143, "该微信已绑定其他账号");
            }
            bindWx(user, wx);
            return null;
        });
        route("auth/binding/unbindWeiXin", r -> {
            User user = user(r);
            if (user.mobile.isEmpty()) {
                throw new ApiError(111, "请先绑定手机号");
            }
            user.openid = null;
            user.wxName = user.wxIcon = user.wxId = "";
            return null;
        });
        route("auth/binding/alipay", r -> {
            User user = user(r);
            String account = r.get("account", "");
            if (account.isEmpty()) {
                throw new ApiError(115, "请输入支付宝账号");
            }
            user.alipay = account;
            user.realName = r.get("realName", r.get("real_name", user.realName));
            user.idCard = r.get("idCard", r.get("id_card", user.idCard));
            return null;
        });
        route("auth/binding/idCard", r -> {
            User user = user(r);
            String idCard = r.get("idCard", r.get("id_card", ""));
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                throw new ApiError(118, "身份证号码格式有误");
            }
            user.idCard = idCard;
            user.realName = r.get("realName", r.get("real_name", user.realName));
            return null;
        });
        route("auth/account/alipay", r -> {
            User user = user(r);
            return Json.obj("account", user.alipay, "id_card", user.idCard, "real_name", user.realName);
        });
        route("auth/account/weixin", r -> wxAccount(user(r)));
        route("auth/weixinAccount/account", r -> {
            User user = user(r);
            JsonObject wx = json(r.get("wx_info", r.get("wxInfo")));
            if (!str(wx, "openid").isEmpty()) {
                bindWx(user, wx);
            }
            user.idCard = r.get("idCard", user.idCard);
            return wxAccount(user);
        });
        route("auth/account/offAuth", r -> {
            st().revokeTokens(user(r));
            return null;
        });
        route("auth/account/logOff", r -> {
            User user = user(r);
            if ("1".equals(r.get("type")) && !st().checkSms(user.mobile, r.get("checkCode", r.get("code")))) {
                throw new ApiError(106, "验证码错误");
            }
            user.cancelled = true;
            st().revokeTokens(user);
            // the app takes the cancel as done only with a data object
            return Json.obj("user_id", user.id);
        });
        route("user/feedback/add", r -> {
            User user = user(r);
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                throw new ApiError(116, "请输入反馈内容");
            }
            st().feedback.add(java.util.Collections.singletonMap(String.valueOf(user.id), content));
            st().message(user, "反馈已收到", "感谢您的反馈，我们会尽快处理。");
            return null;
        });
        route("user/share/shareCopyWriter", r -> {
            User user = user(r);
            List<String> texts = new ArrayList<>();
            for (JsonElement text : st().array("share_balance_msg")) {
                texts.add(String.format(text.getAsString(), String.format("%.2f", user.addUpCash)));
            }
            return Json.obj("share_balance_msg", texts);
        });

        // ----- settings and switches -----
        route("init/main/index", r -> {
            JsonObject init = setting("init").deepCopy();
            init.add("switch_info", setting("switch_info").deepCopy());
            JsonArray notices = st().array("system_notices");
            long sysId = notices.size() == 0 ? 0 : notices.get(0).getAsJsonObject().get("m_id").getAsLong();
            User user = st().byToken(r.get("token"));
            init.addProperty("sys_id", sysId);
            // The app keeps the time of the notice it last showed and shows a newer one once.
            init.addProperty("sys_read_flag", noticeTime(notices));
            init.addProperty("unread_flag", user == null ? 0 : unread(user));
            return init;
        });
        route("init/main/init_config", r -> setting("init_config"));
        route("read/ad/getRedEnvelopProb", r -> st().settings.getAsJsonArray("red_envelop_prob"));
        route("static/activity/globalModal", r -> setting("global_modal"));
        route("static/activity/floatIcon", r -> setting("float_icon"));
        route("version/main/updateVersion", r -> {
            // The app sends its package and channel only: it is offered the newest version published
            // for them (LocalServer.publishVersion), on every channel when the release names none.
            JsonObject version = setting("version");
            JsonObject newer = null;
            for (JsonElement element : version.getAsJsonArray("releases")) {
                JsonObject release = element.getAsJsonObject();
                if (str(release, "bundleid").equals(r.get("bundleid"))
                        && (str(release, "channel").isEmpty() || str(release, "channel").equals(r.get("channel")))) {
                    newer = release;
                }
            }
            return Json.obj("download_url", newer != null ? str(newer, "download_url") : "", "update_tip", newer != null ? 1 : 0,
                    "content", newer != null ? str(newer, "content") : "", "is_reward", version.get("self_update_reward").getAsInt() > 0 ? 1 : 0);
        });
        // Gives made-up credentials: the secret and the token are the same random hex string from
        // Store.randomHex(16), the key id is "local-" plus its first 8 characters, and the
        // expiration is Store.now() + 3600. Real Aliyun STS credentials are issued by Aliyun's own
        // service, so no Aliyun storage endpoint would accept these.
        route("/aliyunSts/sts.php", r -> {
            String key = Store.randomHex(16);
            return new Raw(Json.obj("code", 200, "AccessKeyId", "local-" + key.substring(0, 8), "AccessKeySecret", key,
                    "expiration", Store.now() + 3600, "token", key));
        });

        // ----- categories, news and videos -----
        route("read/newsapi/newscategory", r -> st().data.get("news_categories"));
        route("read/newsapi/videocategory", r -> st().data.get("video_categories"));
        route("read/news/getPermanentNews", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : st().data.getAsJsonArray("news")) {
                JsonObject news = element.getAsJsonObject();
                list.add(Json.obj("id", str(news, "id"), "title", str(news, "title"), "url", st().base + "/page/news/" + str(news, "id"),
                        "img_url", img(news.getAsJsonArray("images").get(0).getAsString())));
            }
            JsonObject read = setting("init").getAsJsonObject("read_configure");
            return Json.obj("news_list", list, "read_configure", Json.obj("stay_seconds_min", read.get("read_load_sec").getAsInt() / 2,
                    "stay_seconds_max", read.get("read_load_sec").getAsInt(), "reward_type", "coin", "reward_number", (float) rule("read_coin"), "reward_switch", 1));
        });
        route("page/news/*", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (JsonElement element : st().data.getAsJsonArray("news")) {
                JsonObject news = element.getAsJsonObject();
                if (str(news, "id").equals(id)) {
                    return new Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(news, "title") + "</title></head><body><h1>"
                            + str(news, "title") + "</h1><p>" + str(news, "source") + " " + str(news, "publish_time") + "</p><img src=\""
                            + img(news.getAsJsonArray("images").get(0).getAsString()) + "\"><p>" + str(news, "describe") + "</p></body></html>",
                            "text/html; charset=utf-8");
                }
            }
            throw new ApiError(117, "资讯不存在");
        });
        route("user/user/focusList", r -> Json.obj("focus_list", banners()));
        route("video/channels", r -> {
            JsonArray channels = st().data.getAsJsonArray("video_channels");
            return new Raw(Json.obj("code", "A00000", "total", channels.size(), "pageNo", 1, "pagesize", channels.size(), "data", channels, "foundNum", channels.size()));
        });

        // ----- messages -----
        route("user/notice/fetch", r -> {
            boolean system = "1".equals(r.get("type"));
            User user = system ? st().byToken(r.get("token")) : user(r);
            List<Object> list = new ArrayList<>();
            if (system) {
                for (JsonElement notice : st().array("system_notices")) {
                    JsonObject copy = notice.getAsJsonObject().deepCopy();
                    copy.addProperty("read_flag", user != null && user.readMessages.contains(copy.get("m_id").getAsLong()));
                    list.add(copy);
                }
            } else {
                for (Map<String, Object> message : user.messages) {
                    Map<String, Object> copy = Json.obj();
                    copy.putAll(message);
                    copy.put("read_flag", user.readMessages.contains((Long) message.get("m_id")));
                    list.add(copy);
                }
            }
            JsonArray notices = st().array("system_notices");
            long sysId = notices.size() == 0 ? 0 : notices.get(0).getAsJsonObject().get("m_id").getAsLong();
            return Json.obj("sys_id", sysId, "sys_read_flag", noticeTime(notices),
                    "list", Json.page(list, r.getInt("page", 1), 20), "sys_read_open_alter", str(setting("init"), "sys_read_open_alter"),
                    "unread_flag", user == null ? 0L : (long) unread(user));
        });
        route("user/notice/read", r -> {
            String id = r.get("m_id", r.get("id", ""));
            // The message centre sends only the message id: its owner is the user who holds it.
            User user = r.get("token") == null && !id.isEmpty() ? owner(Long.parseLong(id.trim())) : user(r);
            if (id.isEmpty()) {
                for (Map<String, Object> message : user.messages) {
                    user.readMessages.add((Long) message.get("m_id"));
                }
            } else {
                user.readMessages.add(Long.parseLong(id.trim()));
            }
            return null;
        });

        // ----- collections and history (app host by token, video host by member_id) -----
        route("collection/main/add", r -> like(user(r), r.get("vid"), true));
        route("collection/main/del", r -> like(user(r), r.get("vid"), false));
        route("collection/main/clear", r -> clear(user(r), r.get("type", "1")));
        route("collection/main/lookup", r -> {
            User user = user(r);
            List<Object> list = new ArrayList<>();
            for (String vid : "2".equals(r.get("type")) ? user.watched : user.liked) {
                JsonObject video = videoById(vid);
                if (video != null) {
                    list.add(video(video, user));
                }
            }
            return Json.page(list, r.getInt("page", 1), r.getInt("limit", 20));
        });
        route("collection/main/videoCount", r -> {
            User user = user(r);
            String vid = r.get("vid");
            int[] counts = st().videoCounts.get(vid);
            if (counts == null) {
                return Json.obj("like", user.liked.size(), "history", user.watched.size());
            }
            if ("1".equals(r.get("status"))) {
                counts[0]++;
                user.watched.remove(vid);
                user.watched.add(vid);
            } else if ("3".equals(r.get("status"))) {
                counts[2]++;
                RewardApi.progress(user, "share", 1);
            }
            return Json.obj("play_count", counts[0], "like_count", counts[1], "share_count", counts[2]);
        });
        route("video/collection/add", r -> like(member(r), r.get("vid"), true));
        route("video/collection/del", r -> like(member(r), r.get("vid"), false));
        route("video/collection/clear", r -> clear(member(r), r.get("type", "1")));
        route("video/data/log", r -> {
            st().videoLog.add(r.params);
            return null;
        });
        Route countLog = r -> {
            st().videoLog.add(r.params);
            int[] counts = st().videoCounts.get(r.get("vid", ""));
            return counts == null ? null : Json.obj("play_count", counts[0], "like_count", counts[1], "share_count", counts[2]);
        };
        route("video/data/videoCount", countLog);
        route("data/videoCount", countLog);
        route("video/data/video", r -> {
            User user = r.get("member_id") == null ? null : st().users.get(r.getInt("member_id", 0));
            List<Object> list = new ArrayList<>();
            for (JsonElement video : st().data.getAsJsonArray("videos")) {
                list.add(video(video.getAsJsonObject(), user));
            }
            return Json.page(list, r.getInt("page", r.getInt("pageNo", 1)), r.getInt("limit", 16));
        });

        // ----- invites and ranks -----
        route("union/user/userUnionList", r -> {
            User user = user(r);
            int grandsons = 0;
            for (int son : user.sons) {
                User child = st().users.get(son);
                grandsons += child == null ? 0 : child.sons.size();
            }
            return Json.obj("first_invate_reward", st().rules.get("invite_cash").getAsFloat(), "son_cnt", user.sons.size(),
                    "grandSon_cnt", grandsons, "invite_code", user.inviteCode, "num", (float) waitCoin(user),
                    "is_wait_reward", waitCoin(user) > 0 ? 1 : 0, "focus_list_1", banners(), "focus_list_2", new ArrayList<>());
        });
        route("union/user/unionRankList", r -> {
            User user = user(r);
            List<Object> list = new ArrayList<>();
            for (int son : user.sons) {
                User child = st().users.get(son);
                if (child != null) {
                    list.add(Json.obj("nick_name", child.nick, "total_cash", (float) child.addUpCash,
                            "total_coin", (double) child.totalSonCoin, "wait_coin", (double) child.waitCoin));
                }
            }
            return Json.obj("rankList", Json.page(list, r.getInt("page", 1), 20), "total_page", Json.pages(list.size(), 20),
                    "total_wait_reward", (double) waitCoin(user));
        });
        route("union/user/unionTakeReward", r -> {
            User user = user(r);
            int coins = waitCoin(user);
            if (coins == 0) {
                throw new ApiError(108, "暂无可领取的奖励");
            }
            for (int son : user.sons) {
                User child = st().users.get(son);
                if (child != null) {
                    child.waitCoin = 0;
                }
            }
            return st().reward(user, "coin", coins, 8, "徒弟贡献金币");
        });
        route("rankList/memberRankList", r -> {
            User me = user(r);
            List<User> ranked = new ArrayList<>();
            for (User user : st().users.values()) {
                if (!user.cancelled) {
                    ranked.add(user);
                }
            }
            ranked.sort(Comparator.comparingDouble((User u) -> -u.addUpCash).thenComparingInt(u -> u.id));
            List<Object> list = new ArrayList<>();
            for (User user : ranked) {
                list.add(Json.obj("nick_name", user.nick, "son_num", user.sons.size(), "total_cash", (float) user.addUpCash));
            }
            return Json.obj("rankList", Json.page(list, r.getInt("page", 1), 20), "total_page", Json.pages(list.size(), 20),
                    "my_order_index", ranked.indexOf(me) + 1, "my_total_cash", (float) me.addUpCash);
        });
        route("activity/invite/cashinfo", r -> {
            User user = user(r);
            return Json.obj("iconurl", user.wxIcon.isEmpty() ? user.icon : user.wxIcon, "mobile", user.mobile,
                    "openid", user.openid == null ? "" : user.openid, "real_name", user.realName, "name", user.nick,
                    "money", (float) user.balance, "num", user.sons.size());
        });
    }

    // ----- helpers -----

    private static String mobile(Request r) {
        String mobile = r.get("mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(104, "手机号格式有误");
        }
        return mobile;
    }

    private static String device(Request r) {
        return r.get("aid", r.get("sn", r.get("shumei_device_id", "local-device")));
    }

    private static User register(Request r) {
        User user = st().newUser();
        st().devices.add(device(r));
        st().message(user, "欢迎加入", st().rules.get("message_welcome").getAsString());
        String code = r.get("invite_code", "");
        User parent = code.isEmpty() ? null : st().byInviteCode(code);
        if (parent != null) {
            user.fUserId = parent.id;
            parent.sons.add(user.id);
            RewardApi.progress(parent, "invite", 1);
        }
        return user;
    }

    private static void bindWx(User user, JsonObject wx) {
        user.openid = str(wx, "openid");
        user.wxId = user.openid;
        user.wxName = str(wx, "name");
        user.wxIcon = str(wx, "iconurl");
        if (!user.wxName.isEmpty()) {
            user.nick = user.wxName;
        }
        if (!str(wx, "real_name").isEmpty()) {
            user.realName = str(wx, "real_name");
        }
        user.sex = "1".equals(str(wx, "gender")) || "男".equals(str(wx, "gender")) ? "1" : "0";
    }

    private static Map<String, Object> wxAccount(User user) {
        return Json.obj("wx_name", user.wxName, "wx_icon", user.wxIcon, "wx_id", user.wxId, "real_name", user.realName, "id_card", user.idCard);
    }

    /** A DataEntity. */
    private static Map<String, Object> login(User user, String token, boolean isNew) {
        int unread = unread(user);
        Map<String, Object> userInfo = Json.obj("user_id", String.valueOf(user.id), "icon", user.wxIcon.isEmpty() ? user.icon : user.wxIcon,
                "nick_name", user.nick, "sex", user.sex, "mobile", user.mobile, "balance", (float) user.balance, "coin", user.coin,
                "name", user.realName, "f_user_id", user.fUserId, "add_up_cash", (float) user.addUpCash, "atime", user.atime,
                "id_card", user.idCard, "son_num", user.sons.size(), "token", token, "is_mobile_audio_check", 0,
                "new_reward_status", user.once.contains("new_reward"));
        Map<String, Object> last = user.messages.isEmpty() ? null : user.messages.get(0);
        return Json.obj("token", token, "user_info", userInfo, "is_new_user", isNew ? 1 : 0, "has_device", isNew ? 0 : 1,
                "search_sdk_flag", user.once.contains("first_search") ? 0 : 1, "is_formal_user", user.formal ? 1 : 0,
                "reward_cash", isNew ? st().rules.get("new_user_cash").getAsFloat() : 0f,
                "chanceless_article", RewardApi.readsLeft(user, "read") > 0 ? 0 : 1,
                "chanceless_video", RewardApi.readsLeft(user, "video") > 0 ? 0 : 1,
                "self_update_reward", setting("version").get("self_update_reward").getAsInt(),
                "reward_message", Json.obj("id", last == null ? 0 : ((Long) last.get("m_id")).intValue(), "msg", last == null ? "" : last.get("title"),
                        "num", unread, "read_msg_flag", unread == 0 ? 1 : 0),
                "times", Json.obj("times", RewardApi.streak(user), "msg", "已连续签到" + RewardApi.streak(user) + "天"),
                "share_message", Json.obj("title", "闲暇时间赚点外快！", "describe", "看新闻还能赚零钱，赶快试试~"),
                "invite_url", st().base + "/page/invite?code=" + user.inviteCode, "rule_url", st().base + "/page/rule");
    }

    /** The time of the newest system notice, 0 without one. */
    static long noticeTime(JsonArray notices) {
        return notices.size() == 0 ? 0L : notices.get(0).getAsJsonObject().get("mtime").getAsLong();
    }

    static int unread(User user) {
        int count = 0;
        for (Map<String, Object> message : user.messages) {
            count += user.readMessages.contains((Long) message.get("m_id")) ? 0 : 1;
        }
        return count;
    }

    /** Coins the invited friends have earned for the user and it has not taken yet. */
    static int waitCoin(User user) {
        int coins = 0;
        for (int son : user.sons) {
            User child = st().users.get(son);
            coins += child == null ? 0 : child.waitCoin;
        }
        return coins;
    }

    private static List<Object> banners() {
        List<Object> list = new ArrayList<>();
        for (JsonElement element : st().data.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject().deepCopy();
            banner.addProperty("focus_pic", img(str(banner, "focus_pic")));
            list.add(banner);
        }
        return list;
    }

    static JsonObject videoById(String vid) {
        for (JsonElement video : st().data.getAsJsonArray("videos")) {
            if (str(video.getAsJsonObject(), "id").equals(vid)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    /** A VideoEntity with the live counts and the user's like. */
    private static Map<String, Object> video(JsonObject video, User user) {
        String id = str(video, "id");
        int[] counts = st().videoCounts.get(id);
        return Json.obj("id", id, "url", st().base + "/media/" + id + ".mp4", "content", str(video, "content"), "title", str(video, "title"),
                "source", str(video, "source"), "cover", img(str(video, "cover")), "type", "1", "channel", str(video, "category"),
                "play_count", counts[0], "like_count", counts[1], "share_count", counts[2],
                "is_coll", user != null && user.liked.contains(id) ? 1 : 0, "create_time", "2026-12-15 12:00:00",
                "link", st().base + "/page/video/" + id);
    }

    private static Object like(User user, String vid, boolean like) {
        int[] counts = st().videoCounts.get(vid == null ? "" : vid);
        if (counts == null) {
            throw new ApiError(117, "视频不存在");
        }
        if (like ? user.liked.add(vid) : user.liked.remove(vid)) {
            counts[1] += like ? 1 : -1;
        }
        return Json.obj("like_count", counts[1], "is_coll", like ? 1 : 0);
    }

    private static Object clear(User user, String type) {
        if ("2".equals(type)) {
            user.watched.clear();
        } else {
            for (String vid : user.liked) {
                st().videoCounts.get(vid)[1]--;
            }
            user.liked.clear();
        }
        return null;
    }
}

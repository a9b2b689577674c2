/*
 * Replacement server for the app's API: routes for sign-in days, tasks and their progress, read,
 * video, ad, search and time rewards, double cards, the reward log, share tasks, and cash-out
 * (goods, orders and their status). Limits and amounts come from "rules" in data/content.json.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.ApiError;
import localserver.LocalServer.Request;
import localserver.Store.Order;
import localserver.Store.User;

import static localserver.AppApi.route;
import static localserver.AppApi.rule;
import static localserver.AppApi.setting;
import static localserver.AppApi.st;
import static localserver.AppApi.str;
import static localserver.AppApi.user;

final class RewardApi {

    /** A running double card multiplies news read rewards by this. */
    static final int DOUBLE_CARD_PRO = 2;

    private RewardApi() {
    }

    /** Counts an event towards the tasks, both today and in all. */
    static void progress(User user, String event, int delta) {
        user.add(event, delta);
        user.add(user.today(event), delta);
    }

    static int readsLeft(User user, String kind) {
        return rule("read_day_limit") - user.count(user.today(kind + "_reward"));
    }

    /** Days signed in a row, up to today (or up to yesterday when today is not signed yet). */
    static int streak(User user) {
        long day = Store.today();
        if (!user.signDays.contains(day)) {
            day--;
        }
        int days = 0;
        while (user.signDays.contains(day - days)) {
            days++;
        }
        return days;
    }

    /** How many days of the current seven-day round are signed. */
    private static int doneInRound(User user) {
        int streak = streak(user);
        if (streak == 0 || !user.signDays.contains(Store.today()) && streak % 7 == 0) {
            return 0;
        }
        return (streak - 1) % 7 + 1;
    }

    private static int signReward(int dayOfRound) {
        JsonArray rewards = st().array("sign_rewards");
        return rewards.get(Math.min(dayOfRound, rewards.size()) - 1).getAsInt();
    }

    /** A sign-in day as SevenSignAdapter.bindReward reads it: 1 taken, -1 coins to come ("+num"). */
    private static int signFlag(int day, int done) {
        return day <= done ? 1 : -1;
    }

    private static String fmt(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** Gives a reward once per key (per day when daily), else answers code 5010 or 108. */
    private static void once(User user, String key, boolean daily, String message) {
        if (!user.once.add(daily ? user.today(key) : key)) {
            throw new ApiError(daily ? 108 : 5010, message);
        }
    }

    /** Counts one use of today's limit, else answers code 5001. */
    private static int limit(User user, String key, int max, String message) {
        if (user.count(user.today(key)) >= max) {
            throw new ApiError(5001, message);
        }
        return user.add(user.today(key), 1);
    }

    private static Map<String, Object> rewardEntity(User user, Map<String, Object> reward, int dayTimes) {
        long left = Math.max(0, user.doubleCardUntil - Store.now());
        return Json.obj("chanceless_day", readsLeft(user, "read") > 0 ? 0 : 1, "double_mul", left > 0 ? 2 : 1,
                "double_card_remaining_sec", left, "double_card_status", left > 0 ? 1 : 0, "day_times", dayTimes, "reward", reward,
                "signin_list", new ArrayList<>(), "is_newer_card_reward", 0);
    }

    static void register() {
        // ----- sign-in days -----
        route("task/sign/info", r -> {
            User user = user(r);
            // The app asks this only as the task centre's ad video ("UWPG0T") starts to play
            // (TaskCenterActionListener and TaskCenterRefreshListener.onPlay): the play counts
            // towards the ad task and pays the video's coins, within the day's limit.
            if (user.count(user.today("ad")) < rule("ad_day_limit")) {
                progress(user, "ad", 1);
                st().reward(user, "coin", rule("ad_coin"), 9, "观看激励视频奖励");
            }
            List<Object> list = new ArrayList<>();
            int done = doneInRound(user);
            for (int d = 1; d <= 7; d++) {
                list.add(Json.obj("d", d, "flag", signFlag(d, done), "num", String.valueOf(signReward(d))));
            }
            return Json.obj("list", list, "today_sign", user.signDays.contains(Store.today()) ? 1 : 0, "total_days", streak(user));
        });
        route("task/sign/action", r -> {
            User user = user(r);
            if (!user.signDays.add(Store.today())) {
                throw new ApiError(108, "今天已经签到过了");
            }
            progress(user, "sign", 1);
            int day = doneInRound(user);
            Map<String, Object> entity = rewardEntity(user, st().reward(user, "coin", signReward(day), 1, "签到奖励"), streak(user));
            entity.put("next", Json.obj("reward_value", (float) signReward(day % 7 + 1), "reward_type", "coin"));
            return entity;
        });
        route("task/sign/actionRemedy", r -> {
            User user = user(r);
            long yesterday = Store.today() - 1;
            if (user.signDays.contains(yesterday) || !user.signDays.contains(yesterday - 1)) {
                throw new ApiError(108, "没有需要补签的日期");
            }
            user.signDays.add(yesterday);
            int day = doneInRound(user) - (user.signDays.contains(Store.today()) ? 1 : 0);
            return rewardEntity(user, st().reward(user, "coin", signReward(Math.max(1, day)), 1, "补签奖励"), streak(user));
        });
        route("task/sign/getSignReward", r -> {
            User user = user(r);
            boolean signed = user.signDays.contains(Store.today());
            return Json.obj("num", signReward(signed ? doneInRound(user) : doneInRound(user) % 7 + 1),
                    "today_sign", signed ? 1 : 0, "total_days", streak(user));
        });

        // ----- tasks -----
        route("task/lists/taskList", r -> {
            User user = st().byToken(r.get("token"));
            Map<String, List<Object>> lists = new java.util.LinkedHashMap<>();
            for (String name : new String[]{"new_task_list", "normal_task_list", "senior_task_list", "lucky_task_list"}) {
                lists.put(name, new ArrayList<>());
            }
            for (JsonElement element : st().array("tasks")) {
                JsonObject task = element.getAsJsonObject();
                int type = task.get("task_type").getAsInt();
                String list = type == 1 ? "new_task_list" : type == 2 ? "normal_task_list" : type == 3 ? "senior_task_list" : "lucky_task_list";
                lists.get(list).add(taskInfo(user, task));
            }
            List<Object> days = new ArrayList<>();
            int done = user == null ? 0 : doneInRound(user);
            for (int d = 1; d <= 7; d++) {
                // status 1 would show the day's picture (url) in place of its amount: no day has one.
                days.add(Json.obj("d", d, "flag", signFlag(d, done), "num", (float) signReward(d), "url", "", "reward_coin", signReward(d),
                        "status", 0, "remedy", 0, "reward_num", signReward(d)));
            }
            boolean signed = user != null && user.signDays.contains(Store.today());
            Map<String, Object> center = Json.obj("sign_skip", null, "continuous_sign", Json.obj("total_days", user == null ? 0 : streak(user),
                    "remedy_sign", 0, "today_sign", signed ? 1 : 0,
                    "now_reward", Json.obj("reward_type", "coin", "reward_value", (float) signReward(signed ? Math.max(1, done) : done % 7 + 1)),
                    "list", days), "entrance_croe_list", st().array("task_entrances"));
            center.putAll(lists);
            return center;
        });
        route("task/lucky/confirmTaskReward", r -> {
            User user = user(r);
            JsonObject task = task(r.get("task_id", r.get("id", "")));
            if (progressOf(user, task) < task.get("task_times").getAsInt()) {
                throw new ApiError(110, "任务还未完成，快去完成吧");
            }
            once(user, "task:" + str(task, "id"), daily(task), "奖励已领取");
            Map<String, Object> reward = st().reward(user, "coin", task.get("reward_num").getAsInt(), 3, task.get("task_name").getAsString());
            return Json.obj("reward", reward, "status", 3, "type", task.get("task_type").getAsInt(), "msg", "领取成功", "cnt", 0, "button_msg", "已完成");
        });
        route("task/lucky/confirmStageReward", r -> {
            User user = user(r);
            JsonObject task = null;
            for (JsonElement element : st().array("tasks")) {
                task = element.getAsJsonObject().has("stages") ? element.getAsJsonObject() : task;
            }
            JsonArray stages = task.getAsJsonArray("stages");
            int stage = r.getInt("stage", -1);
            if (stage < 0) {
                for (stage = 0; stage < stages.size() && user.once.contains(user.today("stage:" + stage)); stage++) {
                }
            }
            if (stage >= stages.size()) {
                throw new ApiError(108, "奖励已全部领取");
            } else if (user.count(user.today("game_score")) < stages.get(stage).getAsJsonObject().get("score").getAsInt()) {
                throw new ApiError(110, "分数还未达到，继续加油");
            }
            once(user, "stage:" + stage, true, "奖励已领取");
            Map<String, Object> reward = st().reward(user, "coin", stages.get(stage).getAsJsonObject().get("reward").getAsInt(), 3, "游戏闯关奖励");
            return Json.obj("reward", reward, "status", stage, "type", task.get("task_type").getAsInt(), "msg", "领取成功", "cnt", 0, "button_msg", "已领取");
        });
        route("task/lucky/syncScore", r -> {
            User user = user(r);
            int score = Math.max(r.getInt("score", 0), r.getInt("currScore", 0));
            if (score > user.count(user.today("game_score"))) {
                user.counters.put(user.today("game_score"), score);
            }
            progress(user, "game", score > 0 ? 1 : 0);
            return null;
        });
        route("task/index/confirm", r -> {
            User user = user(r);
            once(user, "index_reward", true, "今日奖励已领取");
            Map<String, Object> reward = st().reward(user, "coin", rule("index_reward_coin"), 4, "首页红包");
            return Json.obj("reward", reward, "status", 3, "type", 0, "msg", "领取成功", "cnt", 1, "button_msg", "已领取");
        });
        route("task/drop/active", r -> {
            User user = user(r);
            limit(user, "active", 1, "今日活跃奖励已领完");
            st().reward(user, "coin", rule("active_coin"), 5, "活跃奖励");
            return Json.obj("reward", Json.obj("event_type", 5, "reward_type", "coin", "num", String.valueOf(rule("active_coin"))));
        });
        route("task/drop/getTaskByuser", r -> {
            User user = user(r);
            // The news tab's red packet (task 1001) comes first while today's is not taken.
            if (user.count(user.today("active")) == 0) {
                return Json.obj("id", "1001", "task_name", "首页红包", "reward_num", String.valueOf(rule("active_coin")), "status", 1);
            }
            for (JsonElement element : st().array("tasks")) {
                JsonObject task = element.getAsJsonObject();
                // The news tab's dialog numbers its channels its own way (drop_channel); a task
                // without one is not offered there.
                if (daily(task) && !user.once.contains(user.today("task:" + str(task, "id"))) && task.has("drop_channel")) {
                    Map<String, Object> info = taskInfo(user, task);
                    info.put("channel", str(task, "drop_channel"));
                    return info;
                }
            }
            throw new ApiError(108, "今日任务已全部完成");
        });
        route("task/index/playtkd", r -> {
            progress(user(r), "game_play", 1);
            return null;
        });
        route("task/index/incite", r -> {
            User user = user(r);
            JsonObject task = task(r.get("task_id", r.get("id", "")));
            if (!user.once.contains(daily(task) ? user.today("task:" + str(task, "id")) : "task:" + str(task, "id"))) {
                throw new ApiError(110, "请先领取任务奖励");
            }
            once(user, "incite:" + str(task, "id"), true, "今日已翻倍");
            return st().reward(user, "coin", task.get("reward_num").getAsInt(), 3, task.get("task_name").getAsString() + "翻倍");
        });
        route("task/shareBalanceTask", r -> {
            progress(user(r), "share", 1);
            return null;
        });

        // ----- share tasks -----
        route("task/cpw/shareTaskList", r -> {
            User user = user(r);
            List<Object> list = new ArrayList<>();
            for (JsonElement element : st().array("share_tasks")) {
                list.add(shareTask(user, element.getAsJsonObject()));
            }
            return Json.obj("list", list, "page", 1);
        });
        route("task/cpw/shareTaskLog", r -> {
            User user = user(r);
            List<Object> list = new ArrayList<>();
            for (JsonElement element : st().array("share_tasks")) {
                if (user.count("share_task:" + element.getAsJsonObject().get("id").getAsInt()) > 0) {
                    list.add(shareTask(user, element.getAsJsonObject()));
                }
            }
            return Json.obj("list", Json.page(list, r.getInt("page", 1), 20), "page", r.getInt("page", 1));
        });
        route("task/cpw/actionShareTask", r -> {
            User user = user(r);
            JsonObject task = st().find("share_tasks", "id", r.get("task_id", r.get("id", "")));
            if (task == null) {
                throw new ApiError(117, "任务不存在");
            }
            once(user, "share_task:" + str(task, "id"), true, "今日已完成该任务");
            user.add("share_task:" + str(task, "id"), 1);
            progress(user, "share", 1);
            st().reward(user, "coin", task.get("reward_num").getAsInt(), 6, "分享任务：" + str(task, "title"));
            return null;
        });

        // ----- read, video, ad, search and time rewards -----
        route("read/news/readReport", r -> {
            User user = user(r);
            JsonObject info = AppApi.json(r.get("data_info"));
            String kind = "2".equals(str(info, "type")) || "4".equals(str(info, "type")) ? "video" : "read"; // 1 news, 3 notified news
            String id = str(info, "relation_id").isEmpty() ? str(info, "relation_url") : str(info, "relation_id");
            if (readsLeft(user, kind) <= 0) {
                throw new ApiError(5001, "今日奖励次数已用完");
            } else if (user.once.contains(kind + ":" + id)) {
                throw new ApiError(5002, "该内容已领取过奖励");
            }
            user.once.add(kind + ":" + id);
            user.add(user.today(kind + "_reward"), 1);
            progress(user, kind, 1);
            boolean card = user.doubleCardUntil > Store.now();
            boolean doubled = "1".equals(str(info, "is_double"))
                    && user.add(user.today("double_news"), 1) <= setting("init").getAsJsonObject("double_news_reward").get("day_times").getAsInt();
            // The reply names the base amount: the app multiplies it by double_mul (a doubled
            // article) and adds base x (double_card_pro - 1) while a card runs (news reads only,
            // double_card_event_flag 1).
            int base = rule("read".equals(kind) ? "read_coin" : "video_coin");
            int coin = base * (doubled ? 2 : 1) + (card && "read".equals(kind) ? base * (DOUBLE_CARD_PRO - 1) : 0);
            user.add(user.today(kind + "_coin"), coin);
            Map<String, Object> reward = st().reward(user, "coin", coin, 2, "read".equals(kind) ? "阅读资讯奖励" : "观看视频奖励");
            reward.put("num", (float) base);
            Map<String, Object> entity = rewardEntity(user, reward, user.count(user.today(kind + "_reward")));
            entity.put("double_mul", doubled ? 2 : 1);
            if (!card && user.add("card_progress", 1) >= rule("double_card_reads")) {
                user.counters.put("card_progress", 0);
                user.doubleCardUntil = Store.now() + rule("double_card_minutes") * 60L;
                entity.put("is_newer_card_reward", 1);
                entity.put("double_card_status", 1);
                entity.put("double_card_remaining_sec", rule("double_card_minutes") * 60L);
            }
            return entity;
        });
        route("user/user/getReadReport", r -> {
            User user = user(r);
            String yesterday = (Store.today() - 1) + ":";
            return Json.obj("read_news_copy", "阅读资讯", "read_small_video_copy", "观看小视频", "read_video_copy", "观看视频",
                    "today_news_time", user.count(user.today("read_reward")) + "篇", "today_news_reward", user.count(user.today("read_coin")),
                    "today_small_video_reward", 0,
                    "today_video_time", user.count(user.today("video_reward")) + "个", "today_video_reward", user.count(user.today("video_coin")),
                    "yesterday_news_time", user.count(yesterday + "read_reward") + "篇", "yesterday_news_reward", user.count(yesterday + "read_coin"),
                    "yesterday_video_time", user.count(yesterday + "video_reward") + "个", "yesterday_video_reward", user.count(yesterday + "video_coin"));
        });
        route("user/doubleCard/info", r -> {
            User user = user(r);
            long left = Math.max(0, user.doubleCardUntil - Store.now());
            return Json.obj("double_card_event_flag", 1, "double_card_event_text", "阅读" + rule("double_card_reads") + "篇资讯得双倍卡",
                    "double_card_pro", left > 0 ? (float) DOUBLE_CARD_PRO : user.count("card_progress") / (float) rule("double_card_reads"),
                    "double_card_remaining_sec", left, "double_card_status", left > 0 ? 1 : 0, "double_card_type", 1);
        });
        route("read/ad/ad/adReward", r -> {
            User user = user(r);
            int times = limit(user, "ad", rule("ad_day_limit"), "今日视频奖励已领完");
            progress(user, "ad", 1);
            return rewardEntity(user, st().reward(user, "coin", rule("ad_coin"), 9, "观看激励视频奖励"), times);
        });
        route("read/newreward/index", r -> {
            User user = user(r);
            float money = st().rules.get("new_user_cash").getAsFloat();
            boolean now = user.once.add("new_reward");
            if (now) {
                st().reward(user, "cash", money, 10, "新人红包");
            }
            return Json.obj("type", "cash", "money", money, "status", now ? 1 : 0);
        });
        route("redEnvelop/Period/takeInfo", r -> timeInfo(user(r), "period_red_envelop"));
        route("redEnvelop/Period/takeInfoNew", r -> timeInfo(user(r), "new_period_red_envelop"));
        route("redEnvelop/Period/take", r -> timeTake(user(r), "period_red_envelop"));
        route("redEnvelop/Period/takeNew", r -> timeTake(user(r), "new_period_red_envelop"));
        route("redEnvelop/hotwords/index", r -> {
            User user = user(r);
            int count = limit(user, "hot_word", rule("hot_word_day_limit"), "今日热词奖励已领完");
            st().reward(user, "coin", rule("hot_word_coin"), 11, "搜索热词奖励");
            return Json.obj("cnt", count, "reward", (float) rule("hot_word_coin"), "reward_type", "coin", "take_time", (int) Store.now());
        });
        route("search/main/firstReward", r -> {
            User user = user(r);
            once(user, "first_search", false, "您已经领取过该奖励");
            st().reward(user, "coin", rule("first_search_coin"), 12, "首次搜索奖励");
            return Json.obj("event_type", 12, "num", (float) rule("first_search_coin"), "reward_type", "coin");
        });
        route("search/main/info", r -> Json.obj("status", user(r).once.contains("first_search") ? 0 : 1));
        route("user/reward/takeReturning", r -> {
            User user = user(r);
            once(user, "returning", false, "您已经领取过该奖励");
            st().reward(user, "coin", rule("returning_coin"), 13, "回归奖励");
            return Json.obj("reward", rule("returning_coin"), "reward_type", "coin");
        });
        route("version/reward/upgrade", r -> {
            User user = user(r);
            once(user, "upgrade", false, "您已经领取过该奖励");
            int coin = setting("version").get("self_update_reward").getAsInt();
            st().reward(user, "coin", coin, 14, "升级奖励");
            return Json.obj("self_update_reward", coin);
        });
        route("task/news/shareNewsReward", r -> {
            User user = user(r);
            once(user, "share_news:" + r.get("news_id", ""), false, "该资讯已领取过分享奖励");
            progress(user, "share", 1);
            st().reward(user, "coin", rule("share_news_coin"), 6, "分享资讯奖励");
            return Json.obj("reward", rule("share_news_coin"));
        });
        route("task/news/getShareNewsRewardStatus", r ->
                Json.obj("status", user(r).once.contains("share_news:" + r.get("news_id", "")) ? 0 : 1));
        route("weixin/wxActivityReward", r -> {
            User user = user(r);
            once(user, "wx_activity", false, "您已经领取过该奖励");
            st().reward(user, "cash", st().rules.get("wx_activity_cash").getAsDouble(), 15, "微信活动奖励");
            return null;
        });
        route("user/reward/getLog", r -> {
            User user = user(r);
            String kind = r.get("type", "coin");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> entry : user.log) {
                if (kind.equals(entry.get("kind"))) {
                    list.add(Json.obj("create_time", entry.get("create_time"), "reward_num", entry.get("reward_num"),
                            "msg", entry.get("msg"), "detail_msg", entry.get("detail_msg")));
                }
            }
            return Json.obj("total_page", Json.pages(list.size(), 20), "reward_log", Json.page(list, r.getInt("page", 1), 20));
        });

        // ----- news feed ad card -----
        route("read/ad/getNewsFeedCard", r -> {
            User user = user(r);
            JsonObject card = setting("ad_card").deepCopy();
            if (user.count(user.today("ad_card_click")) >= card.get("day_click_limit").getAsInt()) {
                throw new ApiError(5001, "今日卡片奖励已领完");
            }
            return card;
        });
        route("read/ad/newsFeedCardClick", r -> {
            User user = user(r);
            int limit = setting("ad_card").get("day_click_limit").getAsInt();
            int times = limit(user, "ad_card_click", limit, "今日点击次数已用完");
            return Json.obj("times", times, "total_times", user.add("ad_card_click", 1), "day_upper_limit", limit, "total_day_upper_limit", limit);
        });
        route("read/ad/newsFeedCardReward", r -> {
            User user = user(r);
            if (user.count(user.today("ad_card_click")) <= user.count(user.today("ad_card_reward"))) {
                throw new ApiError(110, "请先点击卡片浏览");
            }
            user.add(user.today("ad_card_reward"), 1);
            // The card pays coins unless the operator set it to pay another type (see LocalServer.setAdCardReward).
            JsonObject card = setting("ad_card");
            String type = card.has("reward_type") ? card.get("reward_type").getAsString() : "coin";
            int num = card.has("reward") ? card.get("reward").getAsInt() : rule("ad_card_coin");
            st().reward(user, type, num, 16, "浏览卡片奖励");
            return Json.obj("reward_type", type, "reward", num);
        });

        // ----- cash-out -----
        route("cash/cash/category", r -> {
            user(r);
            return Json.obj("charge_order_flag", 0, "cash_status", 1, "category", st().array("cash_categories"));
        });
        route("cash/cash/main", r -> {
            User user = user(r);
            String type = r.get("type", "weixin_getCash");
            List<Object> goods = new ArrayList<>();
            for (JsonElement element : st().array("goods")) {
                if (type.equals(str(element.getAsJsonObject(), "type"))) {
                    goods.add(goods(user, element.getAsJsonObject()));
                }
            }
            return Json.obj("balance", (float) user.balance, "company", st().rules.get("cash_company").getAsString(),
                    "is_real_auth", user.idCard.isEmpty() ? 0 : 1, "id_card", user.idCard,
                    "alipay_info", Json.obj("account", user.alipay, "id_card", user.idCard, "real_name", user.realName),
                    "wx_info", Json.obj("real_name", user.realName, "wx_id", user.wxId, "wx_icon", user.wxIcon, "wx_name", user.wxName), "goods", goods);
        });
        route("cash/cashout/getCashout", r -> {
            User user = user(r);
            List<Object> goods = new ArrayList<>();
            for (JsonElement element : st().array("goods")) {
                JsonObject good = element.getAsJsonObject();
                if ("weixin_getCash".equals(str(good, "type"))) {
                    Map<String, Object> g = goods(user, good);
                    g.keySet().retainAll(java.util.Arrays.asList("type", "company", "price", "good_name", "day_limit_cnt", "day_surplus_cnt", "user_limit_cnt", "limit_cnt"));
                    g.put("id", Integer.parseInt(str(good, "id")));
                    goods.add(g);
                }
            }
            return Json.obj("cash", (float) user.balance, "wx_info_flag", user.openid != null, "wx_activity_flag", !user.once.contains("wx_activity"),
                    "charge_order_flag", false, "wx_info", Json.obj("wx_name", user.wxName, "wx_icon", user.wxIcon, "wx_id", user.wxId, "real_name", user.realName),
                    "goods", goods);
        });
        route("cash/cash/Action", r -> {
            User user = user(r);
            JsonObject good = st().find("goods", "id", r.get("goodsId", r.get("goods_id", r.get("id", ""))));
            if (good == null) {
                throw new ApiError(117, "提现商品不存在");
            }
            String type = str(good, "type");
            double price = good.get("price").getAsDouble();
            Map<String, Object> state = goods(user, good);
            if (good.get("need_real_auth").getAsInt() == 1 && user.idCard.isEmpty()) {
                throw new ApiError(118, "请先完成实名认证");
            } else if ("weixin_getCash".equals(type) && user.openid == null) {
                throw new ApiError(119, "请先绑定微信");
            } else if ("getCash".equals(type) && user.alipay.isEmpty()) {
                throw new ApiError(120, "请先绑定支付宝");
            } else if ((int) state.get("day_surplus_cnt") <= 0) {
                throw new ApiError(121, "今日提现次数已用完");
            } else if (good.get("user_limit_cnt").getAsInt() > 0 && (int) state.get("limit_cnt") >= good.get("user_limit_cnt").getAsInt()) {
                throw new ApiError(122, "该额度仅限提现" + good.get("user_limit_cnt").getAsInt() + "次");
            }
            cashOut(user, str(good, "id"), type, str(good, "good_name"), price, false);
            return Json.obj("day_limit_cnt", (int) state.get("day_surplus_cnt") - 1, "reward", 0, "code", 0);
        });
        route("cash/cashQuick/oneYuan", r -> quickCash(user(r), "one"));
        route("cash/cashQuick/fiveYuan", r -> quickCash(user(r), "five"));
        route("activity/invite/saveOrder", r -> {
            User user = user(r);
            double money = Double.parseDouble(r.get("money", String.valueOf(user.balance)));
            cashOut(user, "invite", "weixin_getCash", "邀请提现", money, true);
            return null;
        });
        route("cash/cashout/cashoutList", r -> {
            User user = user(r);
            List<Object> list = new ArrayList<>();
            for (Order order : user.orders) {
                review(user, order);
                String[] statusText = {"", "待审核", "打款中", "已到账", "已驳回"};
                list.add(Json.obj("order_id", order.id, "pay_type", "getCash".equals(order.type) ? 2 : "weixin_getCash".equals(order.type) ? 1 : 3,
                        "event_msg", order.name, "atime", fmt(order.created), "mtime", fmt(order.updated),
                        "create_time", fmt(order.created), "update_time", fmt(order.updated), "status", order.status,
                        "status_msg", statusText[order.status], "refuse_text", order.refuse, "is_active_order", order.active ? 1 : 0));
            }
            return Json.obj("total_page", Json.pages(list.size(), 20), "list", Json.page(list, r.getInt("page", 1), 20));
        });
        route("cash/cash/restoreOrder", r -> {
            User user = user(r);
            for (Order order : user.orders) {
                if (order.id.equals(r.get("orderId", r.get("order_id", "")))) {
                    if (order.status != 4) {
                        throw new ApiError(123, "该订单无需重新提交");
                    } else if (user.balance < order.price) {
                        throw new ApiError(115, "余额不足");
                    }
                    user.balance = Store.round(user.balance - order.price);
                    st().logMoney(user, "cash", -order.price, "重新提交提现：" + order.name);
                    order.status = 1;
                    order.refuse = "";
                    order.updated = Store.now();
                    return null;
                }
            }
            throw new ApiError(117, "订单不存在");
        });
        route("weixin/activity/oneYuan", r -> {
            User user = user(r);
            JsonObject goal = st().rules.getAsJsonObject("one_yuan");
            int[] done = {streak(user), user.count(user.today("read_coin")), user.count(user.today("time_reward")), user.sons.size()};
            String[] names = {"continue_sign", "read_coin", "packet_cnt", "invite_cnt"};
            String[] ratios = {"continue_sign_propor", "read_propor", "packet_propor", "invite_propor"};
            Map<String, Object> entity = Json.obj("day", done[0], "wx_activity_flag", !user.once.contains("quick:one"));
            for (int i = 0; i < 4; i++) {
                int goalValue = goal.get("setting_" + names[i]).getAsInt();
                entity.put(i == 0 ? "continue_sign_day" : names[i], done[i]);
                entity.put("setting_" + names[i], goalValue);
                entity.put(ratios[i], done[i] + "/" + goalValue);
            }
            return entity;
        });
    }

    // ----- helpers -----

    private static JsonObject task(String id) {
        JsonObject task = st().find("tasks", "id", id == null ? "" : id.trim());
        if (task == null) {
            throw new ApiError(117, "任务不存在");
        }
        return task;
    }

    private static boolean daily(JsonObject task) {
        return task.get("daily").getAsBoolean();
    }

    private static int progressOf(User user, JsonObject task) {
        String event = str(task, "event");
        return user.count(daily(task) ? user.today(event) : event);
    }

    /** A TaskInfoEntity: status 1 to do, 2 ready to take, 3 taken. */
    private static Map<String, Object> taskInfo(User user, JsonObject task) {
        int times = task.get("task_times").getAsInt();
        int done = user == null ? 0 : Math.min(times, progressOf(user, task));
        boolean taken = user != null && user.once.contains(daily(task) ? user.today("task:" + str(task, "id")) : "task:" + str(task, "id"));
        int status = taken ? 3 : done >= times ? 2 : 1;
        List<Object> stages = new ArrayList<>();
        if (task.has("stages")) {
            JsonArray list = task.getAsJsonArray("stages");
            int score = user == null ? 0 : user.count(user.today("game_score"));
            for (int i = 0; i < list.size(); i++) {
                JsonObject stage = list.get(i).getAsJsonObject();
                boolean claimed = user != null && user.once.contains(user.today("stage:" + i));
                int need = stage.get("score").getAsInt();
                stages.add(Json.obj("reward", stage.get("reward").getAsString(), "stage", i, "btn_status", claimed ? 3 : score >= need ? 2 : 1,
                        "btn_msg", claimed ? "已领取" : score >= need ? "领取" : "未达成", "score_msg", need + "分"));
            }
        }
        return Json.obj("apply_download", null, "task_times", times, "reward_stage_list", stages, "task_type", task.get("task_type").getAsInt(),
                "show_coin_msg", "+" + str(task, "reward_num") + "金币", "status", status,
                "button_msg", status == 3 ? "已完成" : status == 2 ? "领取" : "去完成", "task_name", str(task, "task_name"), "channel", str(task, "channel"),
                "redirect_type", str(task, "redirect_type"), "task_detail", str(task, "task_detail"), "reward_num", str(task, "reward_num"),
                "process_task_times", done, "url", "", "isOpen", false, "id", str(task, "id"), "score", new ArrayList<>());
    }

    private static Map<String, Object> shareTask(User user, JsonObject task) {
        int id = task.get("id").getAsInt();
        return Json.obj("id", id, "title", str(task, "title"), "url", str(task, "url"), "share_pic", str(task, "share_pic"),
                "cover_pic", str(task, "cover_pic"), "share_url", str(task, "url") + "?code=" + user.inviteCode,
                "reward_num", task.get("reward_num").getAsInt(), "status", user.once.contains(user.today("share_task:" + id)) ? 1 : 0,
                "valid_cnt", user.count("share_task:" + id), "user_reward_cnt", user.count("share_task:" + id),
                "task_id", task.get("task_id").getAsInt(), "type", str(task, "type"));
    }

    /** A TimeRewardEntity: take_time is the seconds to wait, 0 when ready, -1 when none are left today. */
    private static Map<String, Object> timeInfo(User user, String config) {
        JsonObject setting = setting("init").getAsJsonObject(config);
        int taken = user.count(user.today(config));
        long wait = Math.max(0, user.nextTake.getOrDefault(config, 0L) - Store.now());
        return Json.obj("take_time", taken >= setting.get("times").getAsInt() ? -1L : wait, "reward_type", "coin", "cnt", taken);
    }

    private static Map<String, Object> timeTake(User user, String config) {
        JsonObject setting = setting("init").getAsJsonObject(config);
        int times = setting.get("times").getAsInt();
        if (user.count(user.today(config)) >= times) {
            throw new ApiError(5001, str(setting, "finish_text"));
        } else if (user.nextTake.getOrDefault(config, 0L) > Store.now()) {
            throw new ApiError(108, "时间还没到，请稍后再来");
        }
        int count = user.add(user.today(config), 1);
        user.add(user.today("time_reward"), 1);
        long takt = setting.get("takt").getAsLong();
        user.nextTake.put(config, Store.now() + takt);
        float coin = setting.get("reward").getAsFloat();
        st().reward(user, "coin", coin, 17, "定时红包");
        return Json.obj("take_time", count >= times ? -1L : takt, "reward_type", "coin", "reward", coin, "cnt", count,
                "weight", "", "next_type", "coin", "search_period", setting.get("search_period"));
    }

    /** A CashOutGoodsEntity with the user's limits. */
    private static Map<String, Object> goods(User user, JsonObject good) {
        String id = str(good, "id");
        int today = 0, all = 0;
        for (Order order : user.orders) {
            if (id.equals(order.goodsId) && order.status != 4) {
                all++;
                today += order.created / 86400 == Store.now() / 86400 ? 1 : 0;
            }
        }
        int dayLimit = good.get("day_limit_cnt").getAsInt();
        return Json.obj("id", id, "good_name", str(good, "good_name"), "price", good.get("price").getAsFloat(), "type", str(good, "type"),
                "company", st().rules.get("cash_company").getAsString(), "atime", "", "mtime", "", "status", "1",
                "need_real_auth", good.get("need_real_auth").getAsInt(), "dynamic_type", good.get("dynamic_type").getAsInt(),
                "day_limit_cnt", dayLimit, "day_surplus_cnt", Math.max(0, dayLimit - today), "user_limit_cnt", good.get("user_limit_cnt").getAsInt(),
                "limit_cnt", all, "show_mark_text", good.get("quick_cash_flag").getAsInt() == 1 ? "秒到账" : "",
                "notes", "", "button_status", user.balance >= good.get("price").getAsDouble() ? 1 : 2,
                "quick_cash_flag", good.get("quick_cash_flag").getAsInt(), "taskStandard", new ArrayList<>(), "isChecked", false);
    }

    private static Order cashOut(User user, String goodsId, String type, String name, double price, boolean active) {
        if (price <= 0 || user.balance + 1e-9 < price) {
            throw new ApiError(115, "余额不足");
        }
        user.balance = Store.round(user.balance - price);
        st().logMoney(user, "cash", -price, "提现：" + name);
        return st().newOrder(user, goodsId, type, name, price, active);
    }

    private static Object quickCash(User user, String which) {
        double price = st().rules.getAsJsonObject("quick_cash").get(which).getAsDouble();
        if (user.once.contains("quick:" + which)) {
            throw new ApiError(5010, "您已经使用过快速提现");
        } else if (user.openid == null) {
            throw new ApiError(119, "请先绑定微信");
        }
        Order order = cashOut(user, "quick:" + which, "weixin_getCash", price + "元快速提现", price, false);
        user.once.add("quick:" + which);
        // The one-yuan page shows the data as its success text.
        return order.name + "已提交";
    }

    /** Moves an order on with time: under review, then paying, then paid (one review step a minute). */
    static void review(User user, Order order) {
        long steps = (Store.now() - order.updated) / 60;
        while (steps-- > 0 && (order.status == 1 || order.status == 2)) {
            order.status++;
            order.updated += 60;
            if (order.status == 3) {
                st().message(user, "提现已到账", "您提现的" + order.name + "已到账，请注意查收。");
            }
        }
    }

    /** Refuses an order under review and gives its money back (as a reviewer would). */
    static boolean refuse(String orderId, String reason) {
        synchronized (Store.class) {
            for (User user : st().users.values()) {
                for (Order order : user.orders) {
                    if (order.id.equals(orderId) && (order.status == 1 || order.status == 2)) {
                        order.status = 4;
                        order.refuse = reason;
                        order.updated = Store.now();
                        user.balance = Store.round(user.balance + order.price);
                        st().logMoney(user, "cash", order.price, "提现驳回退回：" + order.name);
                        st().message(user, "提现被驳回", reason);
                        return true;
                    }
                }
            }
            return false;
        }
    }
}

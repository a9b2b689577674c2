/*
 * Replacement server for the task pages that the app opens in a web view, which can't be had: the
 * lucky wheel ("/index.php?do=turntable/index&token=..") and the task centre's H5 games
 * ("/h5game/.."), as plain pages that call the app's "tttcallback" bridge. The wheel's page is
 * told through rewardVideoCallback(1) when its reward video has been watched, and claims the
 * prize with "do=turntable/reward" (the ad video's coins, counted towards the day's ad limit).
 */
package localserver;

import localserver.LocalServer.ApiError;
import localserver.LocalServer.Raw;
import localserver.LocalServer.Request;
import localserver.Store.User;

import static localserver.AppApi.rule;
import static localserver.AppApi.st;
import static localserver.AppApi.user;

final class TaskPagesApi {

    private static final String HTML = "text/html; charset=utf-8";

    private TaskPagesApi() {
    }

    static void register() {
        LocalServer.route("/index.php", TaskPagesApi::turntable);
        LocalServer.route("/h5game", r -> page("小游戏", "<button onclick=\"tttcallback.onStartGame()\">开始游戏</button>"
                + "<button onclick=\"tttcallback.onVideo()\">看视频复活</button>"
                + "<button onclick=\"tttcallback.onResult(100, 100)\">结束</button>", ""));
        LocalServer.route("/h5game/h5/*", r -> page("小游戏", "<button onclick=\"tttcallback.onStartGame()\">开始游戏</button>"
                + "<button onclick=\"tttcallback.onResult(100, 100)\">结束</button>", ""));
    }

    private static Object turntable(Request r) {
        String action = r.get("do", "");
        if ("turntable/reward".equals(action)) {
            User user = user(r);
            if (user.count(user.today("ad")) >= rule("ad_day_limit")) {
                throw new ApiError(5001, "今日视频奖励已领完");
            }
            RewardApi.progress(user, "ad", 1);
            return st().reward(user, "coin", rule("ad_coin"), 9, "幸运转盘视频奖励");
        }
        if (!"turntable/index".equals(action)) {
            throw new ApiError(404, "no page " + action);
        }
        user(r);
        String token = r.get("token", "");
        return page("幸运转盘", "<button onclick=\"tttcallback.startRewardVideo()\">看视频抽奖</button>"
                + "<button onclick=\"tttcallback.startBigAd()\">开宝箱</button><p id=\"prize\"></p>",
                "function rewardVideoCallback(ok){if(ok){fetch('/index.php?do=turntable/reward&token=" + token
                        + "').then(function(a){return a.json()}).then(function(a){document.getElementById('prize').textContent=a.message})}}");
    }

    private static Raw page(String title, String body, String script) {
        return new Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>" + script
                + "</script></head><body><h1>" + title + "</h1>" + body + "</body></html>", HTML);
    }
}

/*
 * Requests the hot-word list and decides when to show it. loadHotWords fills a map with device,
 * app and network details and blanks the unused fields. It appends the map as a query string to
 * the server base URL and fetches it through ApiClient; SearchResponseHandler hands the parsed
 * list, or null, to the callback. The other two methods read stored settings to make a
 * percentage-based yes/no decision and to pick a random interval.
 */
package app.manager;

import android.content.Context;

import app.callback.HotWordsCallback;
import app.channel.ChannelUtils;
import app.network.ApiClient;
import app.util.DeviceUtils2;
import app.util.NetworkUtils;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HotWordLoader {
    public static void loadHotWords(Context context, HotWordsCallback listener) {
        // 构造参数
        Map<String, String> params = new HashMap<>();
        params.put("pid", "YOUR_PID"); // 替换为实际值
        params.put("pn", context.getPackageName());
        params.put("dn", DeviceUtils2.getDeviceName());
        params.put("pv", DeviceUtils2.getAppVersion(context));
        params.put("channel", ChannelUtils.getChannel(context));
        params.put("db", DeviceUtils2.getBrand());
        params.put("os", "android");
        params.put("ov", DeviceUtils2.getOsVersion());
        params.put("sw", String.valueOf(ScreenSizeUtils.getScreenWidth(context)));
        params.put("sh", String.valueOf(ScreenSizeUtils.getScreenHeight(context)));
        params.put("sn", DeviceUtils2.getImei(context));
        params.put("cid", DeviceUtils2.getDeviceId(context));
        params.put("cr", String.valueOf(NetworkUtils.getNetworkGeneration(context)));
        params.put("isw", String.valueOf(NetworkUtils.isWifiConnected(context) ? 1 : 0));
        params.put("lip", NetworkUtils.getIpv4Address());
        params.put("sim", DeviceUtils2.getSimInfo(context));
        params.put("aid", DeviceUtils2.getAndroidId(context));
        params.put("mac", DeviceUtils2.getMacAddress(context));
        params.put("ist", "0");
        params.put("mn", DeviceUtils2.getModel());

        // 补全其他参数
        params.put("ap", "");
        params.put("lat", "");
        params.put("lng", "");
        params.put("sv", "");
        params.put("is_jb", "");
        params.put("idfv", "");
        params.put("idfa", "");
        params.put("uuid_k", "");
        params.put("dvc_m", "");
        params.put("dev_lm", "");
        params.put("dvc_mc", "");
        params.put("dvc_in", "");
        params.put("dvc_tc", "");
        params.put("dvc_ac", "");
        params.put("dvc_pm", "");
        params.put("dvc_bs", "");
        params.put("dvc_bl", "");
        params.put("wifi_BSSID", "");
        params.put("sc_b", "");
        params.put("sc_bpt", "");
        params.put("sc_s", "");
        params.put("ra_net", "");
        params.put("ui_net", "");
        params.put("ct_net", "");
        params.put("ct_ca", "");
        params.put("ct_cc", "");
        params.put("ct_iso", "");
        params.put("ct_voip", "");
        params.put("lc_l", "");
        params.put("lc_c", "");
        params.put("apps_sys", "");
        params.put("sys_ft", "");
        params.put("sys_bt", "");
        params.put("sys_lt", "");
        params.put("cm_o", "");

        // 设置不需要的值为空
        params.put("ip", "");
        params.put("encode", "0");

        // 构造URL
        StringBuffer _url = new StringBuffer();
        // The server base comes from the qrb.server system property, with a loopback default on
        // port 8080 when the property is unset.
        _url.append(System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/searchsdk/v3/words/");
        _url.append("?");
        _url.append(ParamUtils.buildQueryString(params));
        // The response goes to SearchResponseHandler, which passes the parsed list or null to
        // listener.
        ApiClient.getInstance(context).fetchAsync(_url.toString(),new SearchResponseHandler(listener));

    }

    // 按配置的概率判断是否展示热词
    public static boolean shouldShowHotWords(Context context) {
        // 检查是否已经触发了激励广告
        int rewardFlag = (int) PrefsHelper.getValue(context, "SEATCH_REWARD_FLAG", 0);
        if (rewardFlag == 1) {
            return false; // 已触发过，不再显示
        }
        // The stored value acts as a percentage because randomValue runs from 0 to 99. A stored 30
        // shows hot words for 30 of the 100 values, 0 never shows them, and 100 or more always
        // does.
        int probability = (int) PrefsHelper.getValue(context, "HOT_WORD_INTERVAL_PRO", 0);
        int randomValue = (int) (100 * Math.random());
        return randomValue < probability;
    }

    public static int getHotWordInterval(Context context) {
        int min = (int) PrefsHelper.getValue(context,"HOT_WORD_INTERVAL_START", 0);
        int max = (int) PrefsHelper.getValue(context,"HOT_WORD_INTERVAL_END", 0);
        Random random = new Random();
        // The two bounds may be stored in either order: 5 and 3 give a range of 3 and a result of
        // 3, 4 or 5. With both bounds at their default of 0, the result is 0.
        int range = Math.max(min, max) - Math.min(min, max) + 1;
        return random.nextInt(range) + Math.min(min, max);
    }
}

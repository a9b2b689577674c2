/*
 * Builds the common request parameter map from device, network, channel and stored user data, and
 * signs a map. To sign, it joins the map's entries in ascending key order between fixed prefix and
 * suffix text and passes the result to SignUtils.sign. getNetworkType maps the generation reported
 * by NetworkUtils onto the telecom code that goes in the map.
 */
package app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ut.device.UTDevice;

import app.util.PrefsHelper;
import app.util.DeviceUtils2;
import app.util.NetworkUtils;
import app.util.SignUtils;
import app.channel.ChannelUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * API通用参数处理工具类
 */
public class ApiParams {

    /**
     * 构建带签名的通用参数
     */
    public static Map<String, String> buildParams(Context context, String token) {
        // This is a HashMap, so its iteration order is unspecified; signParams sorts the keys
        // itself before signing.
        Map<String, String> data = new HashMap<>();
        data.put("access_key", token);
        data.put("mac", DeviceUtils2.getMacAddress(context));// MAC地址
        data.put("imei", DeviceUtils2.getImei(context));// IMEI
        data.put("ver", DeviceUtils2.getAppVersion(context));// 版本号
        
        // 网络类型
        data.put("nt", String.valueOf(NetworkUtils.getNetworkType(context)));
        data.put("telecom", getNetworkType(context));
        
        // 渠道ID
        String sid = ChannelUtils.getChannel(context);
        if(TextUtils.isEmpty(sid)){
            // An empty or missing channel falls back to a fixed channel string.
            sid = "ceshi";
        }
        data.put("sid",sid );
        
        data.put("brand", DeviceUtils2.getBrand());
        data.put("model", DeviceUtils2.getModel());
        data.put("udid", UTDevice.getUtdid(context));
        
        // 用户ID
        String uid = (String) PrefsHelper.getValue(context, "token_key", "");
        if(TextUtils.isEmpty(uid)){
            // When nothing is stored under token_key, the uid is sent as "0".
            uid = "0";
        }
        data.put("uid", uid );
        // The current time in whole seconds; for example, 12,345,678 ms becomes "12345".
        data.put("sn",String.valueOf((System.currentTimeMillis() / 1000)));
        return data;
    }

    /**
     * 参数签名
     */
    public static String signParams(Map<String, String> params) {
        Map<String, String> treeMap = new TreeMap<>(new StringComparator());
        // A null map gives text made of only the prefix and the suffix.
        if (params != null) {
            treeMap.putAll(params);
        }
        // 固定密钥
        StringBuilder _plainText = new StringBuilder();
        _plainText.append("YOUR_SIGN_PREFIX");
        
        // 拼凑参数
        Set<String> _keys = treeMap.keySet();
        for (String _key : _keys) {
            Object _paramObj = treeMap.get(_key);
            // A null value is written as an empty string into both the text and the sorted copy;
            // the caller's map is not changed.
            if (_paramObj == null) {
                _paramObj = "";
                treeMap.put(_key, "");
            }
            // Pairs are joined with no separator: {b=2, a=1} gives the prefix, then "a=1b=2", then
            // the suffix.
            _plainText.append(_key);
            _plainText.append("=");
            _plainText.append(_paramObj.toString());
        }
        _plainText.append("YOUR_SIGN_SUFFIX");
        return SignUtils.sign(_plainText.toString());
    }
    
    /**
     * 获取运营商类型
     */
    public static String getNetworkType(Context context) {
        int _networkType = NetworkUtils.getNetworkGeneration(context);
        String telcom;
        // Any generation other than 1, 2 or 3 falls through to "4".
        switch (_networkType) {
            case 1:
                telcom = "2";
                break;
            case 2:
                telcom = "1";
                break;
            case 3:
                telcom = "3";
                break;
            default:
                telcom = "4";
                break;
        }
        return telcom;
    }
}

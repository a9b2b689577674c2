/*
 * Captures a one-time snapshot of app, device, screen, network and location details as strings in
 * public fields. Values come from DeviceInfo, NetworkUtils, ScreenUtils2 and a stored LOCATION
 * preference. A few fields get fixed constants, and the rest are set to empty strings. Nothing is
 * refreshed after construction, so a new instance is needed to pick up changes such as a new
 * network or location.
 */
package com.sdk.searchsdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.searchsdk.utils.DeviceInfo;
import com.sdk.searchsdk.utils.NetworkUtils;
import com.sdk.searchsdk.utils.PreferenceUtils;
import com.sdk.searchsdk.utils.ScreenUtils2;

public class RequestEntity {
    public String pn;
    public String dn;
    public String pv;
    public String channel;
    public String db;
    public String os;
    public String ov;
    public String sw;
    public String sh;
    public String sn;
    public String cid;
    public String cr;
    public String lat;
    public String lng;
    public String isw;
    public String mn;
    public String lip;
    public String sim;
    public String aid;
    public String mac;
    public String ap;
    public String ist;

    public String sv;

    public String is_jb;


    public String idfv;
    public String idfa;
    public String uuid_k;

    public String dvc_m;
    public String dev_lm;
    public String dvc_mc;
    public String dvc_in;
    public String dvc_tc;
    public String dvc_ac;
    public String dvc_pm;
    public String dvc_bs;
    public String dvc_bl;

    public String wifi_BSSID;
    public String sc_b;
    public String sc_bpt;
    public String sc_s;

    public String ra_net;
    public String ui_net;
    public String ct_net;
    public String ct_ca;
    public String ct_cc;
    public String ct_iso;
    public String ct_voip;

    public String lc_l;
    public String lc_c;

    public String apps_sys;

    public String sys_ft;
    public String sys_bt;
    public String sys_lt;
    public String cm_o;
    public String ip;

    public RequestEntity(Context context) {
        // Location comes from one stored preference expected as "lat,lng"; the default is an empty
        // string.
        String loaction = String.valueOf(PreferenceUtils.getPreference(context,"LOCATION",""));
        this.pn = context.getPackageName();
        this.dn = DeviceInfo.getDevice();
        this.pv = DeviceInfo.getVersionName(context);
        this.channel = DeviceInfo.getChannel(context);
        this.db = DeviceInfo.getBrand();
        // os is a constant and does not come from the device, as is sv further down.
        this.os = "android";
        this.ov = DeviceInfo.getReleaseVersion();
        // Screen sizes become decimal text; a width of 1080 is stored as "1080".
        this.sw = String.valueOf(ScreenUtils2.getScreenWidth(context));
        this.sh = String.valueOf(ScreenUtils2.getScreenHeight(context));
        this.sn = DeviceInfo.getDeviceId(context);
        this.cid = DeviceInfo.getCellInfo(context);
        this.cr = DeviceInfo.getNetworkOperator(context);
        // Both coordinates split the same string: "31.2,121.5" gives lat 31.2 and lng 121.5. A
        // non-empty value without a comma makes index 1 in the next line throw
        // ArrayIndexOutOfBoundsException.
        this.lat = String.valueOf(TextUtils.isEmpty(loaction) ? "" : loaction.split(",")[0]);
        this.lng = String.valueOf(TextUtils.isEmpty(loaction) ? "" : loaction.split(",")[1]);
        // Wi-Fi state is encoded as "1" when on Wi-Fi and "0" otherwise.
        this.isw = String.valueOf(NetworkUtils.isWifi(context) ? 1 : 0);
        this.lip = NetworkUtils.getLocalIp();
        this.sim = DeviceInfo.getImsi(context);
        this.aid = DeviceInfo.getAndroidId(context);
        this.mac = DeviceInfo.getMacAddress(context);
        // ap is always empty and ist always "0"; neither is read from the device.
        this.ap = "";
        this.ist = "0";
        this.mn = DeviceInfo.getModel();
        this.sv = "2.1.2";

        // Every field from here on is set to an empty string, so each holds blank text rather than
        // null.
        this.is_jb = "";
        this.idfv = "";
        this.idfa = "";
        this.uuid_k = "";

        this.dvc_m = "";
        this.dev_lm = "";
        this.dvc_mc = "";
        this.dvc_in = "";
        this.dvc_tc = "";
        this.dvc_ac = "";
        this.dvc_pm = "";
        this.dvc_bs = "";
        this.dvc_bl = "";

        this.wifi_BSSID = "";
        this.sc_b = "";
        this.sc_bpt = "";
        this.sc_s = "";

        this.ra_net = "";
        this.ui_net = "";
        this.ct_net = "";
        this.ct_ca = "";
        this.ct_cc = "";
        this.ct_iso = "";
        this.ct_voip = "";

        this.lc_l = "";
        this.lc_c = "";

        this.apps_sys = "";

        this.sys_ft = "";
        this.sys_bt = "";
        this.sys_lt = "";
        this.cm_o = "";
        this.ip = "";

    }


}

/*
 * Holds the SDK's shared constants: the API version, the server and report endpoint URLs, the
 * success code for requests, the suffix strings, the platform type names and the numeric ad-type
 * codes. Every field is a static final literal, so the compiler inlines it into the code that uses
 * it, and changing a value means recompiling those callers.
 */
package com.tortelix.jhsdk;

/**
 * URL常量等
 */
public class Constant {
    /**当前API Version 版本 */
    public final static String API_VERSION = "1.2.4";
    /**应用程序的Url域名 */
    public final static String HTTP_URL = "http://sdk.adserver.example/sdk2";
    /**
     * Report endpoints, each ending in a slash like the video report URLs below, so a caller can
     * append a path directly.
     */
    public final static String REQUEST_REPORT_URL = "http://r.r.adserver.example/";
    public final static String SHOW_REPORT_URL = "http://i.r.adserver.example/";
    public final static String CLICK_REPORT_URL = "http://c.r.adserver.example/";
    /**视频开始播放上报*/
    public final static String VIDEO_START_PLAY_REPORT_URL = "http://vp.r.adserver.example/";
    /**视频加载成功上报  */
    public final static String VIDEO_LOAD_SUCCESS_REPORT_URL = "http://vl.r.adserver.example/";
    /**视频播放报错上报*/
    public final static String VIDEO_ERROR_PLAY_REPORT_URL = "http://ve.r.adserver.example/";
    /**视频播放完毕上报*/
    public final static String VIDEO_COMPLETE_PLAY_REPORT_URL = "http://vcp.r.adserver.example/";
    /**请求code SUCCESS OK */
    public final static int REQUEST_SUCCESS_CODE = 0;
    public final static String URL_FIRST = "LONGxYUN";
    public final static String URL_END = "YUNfLONG";

    /**
     * Each suffix begins with an underscore, so appending one to a platform type name gives a
     * string such as "baidu_banner".
     */
    public static final String BANNER_SUFFIX = "_banner";
    public static final String INSTL_SUFFIX = "_instl";
    public static final String SPREAD_SUFFIX = "_spread";
    public static final String NATIVE_SUFFIX = "_native";
    public static final String REWARD_VIDEO_SUFFIX = "_rewardvideo";
    /**每家平台的类型 */
    public final static String PLATFORM_TYPE_BAIDU = "baidu";
    public final static String PLATFORM_TYPE_TORTELIX = "tortelix";
    public final static String PLATFORM_TYPE_GDT = "gdt";
    public final static String PLATFORM_TYPE_WB = "weibo";
    public final static String PLATFORM_TYPE_SNS = "snssdk";
    public final static String PLATFORM_TYPE_SG = "sogou";
    public final static String PLATFORM_TYPE_MTG = "rayjump";
    public final static String PLATFORM_TYPE_QH = "qihu";
    /**
     * The ad-type codes are not contiguous: 8 to 12 are unused and reward video is 13, so they
     * cannot serve as array indexes or be checked as a range.
     */
    public static final int AD_TYPE_BANNER = 1;//banner
    public static final int AD_TYPE_INT = 2;//插页
    public static final int AD_TYPE_SCORE = 3;//积分墙
    public static final int AD_TYPE_RECOMMEND = 4;//推荐墙
    public static final int AD_TYPE_MOVICE = 5;//影视墙
    public static final int AD_TYPE_SPLASH = 6;//开屏
    public static final int AD_TYPE_NATIVE = 7;//信息流
    public static final int AD_TYPE_REWARD_VIDEO = 13;//rewardvideo
    /**
     * Two request kinds with no attached data; their ordinals are 0 for INIT_AD and 1 for
     * REPORT_AD.
     */
    public enum REQUEST_TYPE {
        INIT_AD,REPORT_AD
    }


}

/*
 * Initialises the TTAdSdk once and returns its TTAdManager. getInstance tests sInit, then tests it
 * again while holding the class lock, so concurrent first callers run doInit only once. Calls made
 * after that ignore their arguments and only return TTAdSdk.getAdManager().
 */
package com.tortelix.jhsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    public static boolean sInit;
    public static TTAdManager getInstance(Context context,String sddid,String title_color){
        if (!sInit) {
            synchronized (TTAdManagerHolder.class) {
                if (!sInit) {
                    // sInit is set only after doInit returns, so if initialisation throws, the
                    // flag stays false and the next call tries again.
                    doInit(context,sddid,title_color);
                    sInit = true;
                }
            }
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * Public and unguarded: calling it directly runs TTAdSdk.init again without checking or
     * setting sInit.
     */
    public static void doInit(Context context,String sddid,String title_color) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(sddid)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(title_color)
                .titleBarTheme(1)//落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                //允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build());
    }
}

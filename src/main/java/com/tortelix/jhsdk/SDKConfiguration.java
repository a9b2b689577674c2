/*
 * Holds an immutable SDK configuration assembled through the nested Builder. Callers set optional
 * values with chained setters; build() then fills each unset option with a default and copies the
 * builder's fields into the final fields of a new SDKConfiguration. createDefault is the same path
 * with no setters called. When no app key is given, build() reads it from the app's manifest
 * meta-data.
 */
package com.tortelix.jhsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * SDK配置主类文件,这里配置渲染的基本值
 */
public class SDKConfiguration {
    /** Banner 类型*/
    public enum AdGdtSize{BANNER,BANNER_SMALL,SMART_BANNER}
    /**
     * Banner 尺寸
     * */
    public enum AdSize{BANNER_AUTO_FILL,BANNER_SMART,BANNER_480X75,BANNER_728X90}
    /** Banner开关 */
    public enum BannerSwitcher{CANCLOSED,CANOPEN}
    /** 插屏是否可关闭 */
    public enum InstlSwitcher{DEFAULT,CANCLOSED}
    /** 插屏广告播放过程中的控制模式 */
    public enum InstlControlMode{UNSPECIFIED,USERCONTROL,InstlControlMode}

    /**
     * Assigned once in the private constructor from the builder's fields; after build() returns,
     * later changes to the builder do not reach this object.
     */
    public final Context context;
    public final AdGdtSize adGdtSize;
    public final AdSize adSize;
    public final BannerSwitcher bannerSwitcher;
    public final String appKey;
    public final String channel;
    public final InstlSwitcher instlSwitcher;
    public final InstlControlMode instlControlMode;
    
    /**
     * Its fields are public, so they can also be set directly without the setters; build() still
     * replaces any that are null with defaults.
     */
    public static class Builder {
    	public Context context;
        public AdGdtSize adGdtSize = null;
        public AdSize adSize = null;
        public BannerSwitcher bannerSwitcher = null;
        public String appKey = null;
        /**
         * Starts as "" and is not defaulted in initEmptyParmars, so setChannel(null) leaves
         * channel null in the built configuration.
         */
        public String channel = "";
        public InstlSwitcher instlSwitcher = null;
        public InstlControlMode instlControlMode = null;
        
        public Builder(Context context) {
        	// Only the application context is kept, which outlives any Activity passed in; a null
        	// context throws a NullPointerException here.
        	this.context = context.getApplicationContext();
        }
        /**
         * 初始化控制开关状态组
         */
        private void initEmptyParmars(){
            // Defaults fill only null fields; passing null to a setter therefore restores the
            // default at build time, while a non-null value is kept.
            if(adGdtSize == null)
                adGdtSize = AdGdtSize.SMART_BANNER;
            if(adSize == null)
                adSize = AdSize.BANNER_AUTO_FILL;
            if(instlSwitcher == null)
                instlSwitcher = InstlSwitcher.CANCLOSED;
            if(instlControlMode == null)
                instlControlMode = InstlControlMode.UNSPECIFIED;
            if(bannerSwitcher == null)
                bannerSwitcher = BannerSwitcher.CANOPEN;
            // When no key was set, it is read from the TORTELIX_APP_KEY meta-data in the manifest.
            // Any failure is only printed: an unknown package, absent meta-data or a missing key.
            // In those cases appKey stays null or empty and build() still returns a configuration.
            if(TextUtils.isEmpty(appKey)){
                try {
                        ApplicationInfo appInfo = context.getPackageManager()
                                .getApplicationInfo(context.getPackageName(),
                                        PackageManager.GET_META_DATA);
                        // getString returns null for a missing key, and metaData itself is null
                        // when the manifest declares none; either case ends in the catch below.
                        appKey = appInfo.metaData.getString("TORTELIX_APP_KEY");
                        if (TextUtils.isEmpty(appKey)) {
                            // Caught a few lines below, so the only effect is the printed stack
                            // trace; the exception never leaves the method.
                            throw new IllegalArgumentException("TORTELIX_APP_KEY not found!"
                                    + " Please in AndroidManifest.xml configuration");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
            }
        }

        /**
         * 在最后刷新出Configuration配置文件
         */
        public SDKConfiguration build() {
        	// Fills in defaults on the builder itself, so the builder keeps them afterward, and a
        	// second build() reuses those values without reading the manifest again unless appKey
        	// is still empty.
        	initEmptyParmars();
        	return new SDKConfiguration(this);
        }
        
        /**
         * 设置广点通Banner 的宽高
         */
        public Builder setAdGdtSize(AdGdtSize adGdtSize) {
            // Each setter stores its value as given, null included, and returns this so that calls
            // can be chained before build().
            this.adGdtSize = adGdtSize;
            return this;
        }

        /**
         * Banner参数设置
         */
        public Builder setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        /**
         * 设置AppKey
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * banner开关
         */
        public Builder setBannerSwitcher(BannerSwitcher bannerSwitcher) {
            this.bannerSwitcher = bannerSwitcher;
            return this;
        }

        /**
         * 这里的Channel是渠道参数
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * 设置插屏是否可关闭
         */
        public Builder setInstlCloseble(InstlSwitcher instlSwitcher) {
            this.instlSwitcher = instlSwitcher;
            return this;
        }

        /**
         * 插屏广告播放过程中的控制模式
         */
        public Builder setInstlControlMode(InstlControlMode instlControlMode) {
            this.instlControlMode = instlControlMode;
            return this;
        }
    }
    
    /**
     * 默认Configuration属性
     * AdGdtSize        广点通AD样式参数
     * AppKey           App标识参数
     * BannerSwitcher   Banner开关
     * Channel          渠道(未定)
     * 
     */
    public static SDKConfiguration createDefault(Context context) {
        // Equivalent to new Builder(context).build(): every enum option takes its default, channel
        // is "", and appKey comes from the manifest or stays null or empty.
        return (new Builder(context)).build();
    }

    /**
     * Private, so a Builder is the only way to create a configuration.
     */
    private SDKConfiguration(Builder builder) {
        context = builder.context;//上下文
        adGdtSize = builder.adGdtSize;//样式大小
        adSize = builder.adSize;//样式大小
        instlSwitcher = builder.instlSwitcher;//是否可被关闭
        instlControlMode = builder.instlControlMode;
        bannerSwitcher = builder.bannerSwitcher;
        appKey = builder.appKey;//appkey
        channel = builder.channel;//渠道
    }

}

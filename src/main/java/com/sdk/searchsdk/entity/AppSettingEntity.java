/*
 * Holds per-app settings as plain public fields with no logic; most flags are ints, and no shown
 * code reads or checks them.
 */
package com.sdk.searchsdk.entity;

public class AppSettingEntity {
    public String pid;
    public String asid;
    public int isShowHotPageAd;
    public int isShowResultPageAd;
    public int isShowLogo;
    public String dailyLimitIntro;
    public int countdownTime;
    public int remainderTimes;
    public int isReward;
    public int isOpenAd;
    public String appHotWordsVersion;
    public int appHotWordsCount;
    public int showAppHotWords;
}

/*
 * Groups the setting objects under one root: a default platform, a platform list, app, base,
 * reward tips, reward settings and search-bar word fields.
 */
package com.sdk.searchsdk.entity;

import java.util.List;

public class BaseSettingEntity {
    public PlatformEntity def_platform;
    public List<PlatformEntity> platform;
    public AppSettingEntity app;
    public SettingEntity base;
    public RewardTipsEntity rewardTips;
    public RewardSettingEntity rewardSetting;
    public List<int[]> dailyGetRewardTime;
    public int sdkSearchBarWordsGlobal;
    public SdkSearchBarWordsEntity sdkSearchBarWords;
}

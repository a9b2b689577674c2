package com.sdk.searchsdk.entity;

/**
 * Reward hint of the search page: intro and rule texts, pictures for rewards left and none left.
 */
public class RewardTipsEntity {
    public String intro;
    public String rule;
    public String enablePic;
    public String disablePic;
}

package com.sdk.searchsdk.entity;

/**
 * The reward answer: the text shown in the reward toast.
 */
public class RewardEntity {
    public String rewardText;
}

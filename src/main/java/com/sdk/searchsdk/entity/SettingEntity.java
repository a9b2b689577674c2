/*
 * Plain numeric settings; both interval fields are int arrays whose length is never checked here.
 */
package com.sdk.searchsdk.entity;

public class SettingEntity {
    public int countdownTime;
    public int remainderTimes;
    public int[] rewardInterval;
    public int rewardTimes;
    public int[] readInterval;
}

/*
 * Holds the event type, reward type and amount of a first-search reward.
 */
package com.ly.qrb.model;

public class FirstSearchRewardEntity {
    public int event_type;
    public float num;
    public String reward_type;
}

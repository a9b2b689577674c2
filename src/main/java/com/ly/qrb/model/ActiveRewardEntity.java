/*
 * Wraps the single ActiveReward object returned when an activation reward is claimed.
 */
package com.ly.qrb.model;

public class ActiveRewardEntity {

    //领取成功，奖励的金币数，激活奖励
    public ActiveReward reward;

}

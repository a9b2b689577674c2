/*
 * Holds a reward amount as an int together with its reward type.
 */
package com.ly.qrb.model;

public class ReturnRewardEntity {

    //领取金额
    public int reward;

    //奖励类型
    public String reward_type;
}

/*
 * Holds a red packet reward and a flag marking the last packet.
 */
package com.ly.qrb.model;

public class RedPacketRewardEntity {
    //奖励对象
    public RewardNumEntity reward;
    //0-不是最后一个，1-是最后一个
    public int get_rewad;
}

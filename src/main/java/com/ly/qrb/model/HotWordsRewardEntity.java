package com.ly.qrb.model;

public class HotWordsRewardEntity {

    //连续次数
    public int cnt;

    //领取奖励金币数
    public float reward;

    //奖励类型
    public String reward_type;

    //	领取奖励时间戳
    public int take_time;
}

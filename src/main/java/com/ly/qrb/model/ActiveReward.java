package com.ly.qrb.model;

public class ActiveReward {

    //奖励ID
    public int event_type;

    //奖励类型： 中转金币
    public String reward_type;

    //奖励币数
    public String num;
}

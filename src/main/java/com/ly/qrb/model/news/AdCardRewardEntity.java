package com.ly.qrb.model.news;

/**
 * @description 广告卡片奖励参数
 */

public class AdCardRewardEntity {
    public String reward_type;// 奖励类型

    public int reward;// 奖励金币数量
}

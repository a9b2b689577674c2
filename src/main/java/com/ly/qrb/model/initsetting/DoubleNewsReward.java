/*
 * Holds the int settings day_times, mul and prob, with no logic of its own.
 */
package com.ly.qrb.model.initsetting;

//新闻文章文章翻倍奖励
public class DoubleNewsReward {
    public int day_times;
    public int mul;
    public int prob;
}

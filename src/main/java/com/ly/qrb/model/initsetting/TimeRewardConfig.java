/*
 * Plain holder for time-slot reward settings: a reward value and two texts stored as strings, plus
 * two int counts that start at zero.
 */
package com.ly.qrb.model.initsetting;

/**
 * 时段奖励配置
 */

public class TimeRewardConfig {
    public String reward;
    public String coming_text;
    public String finish_text;
    public int times;
    public int takt;// 节拍
}

/*
 * Holds the server's timing, amount and count rules for hot word coin rewards.
 */
package com.ly.qrb.model;

public class HotWordRewardConfig {
    //总时间，到达hot_end则停止计时，单位：秒
    public int hot_end;
    //规则时间，间隔多久发放奖励，单位：秒
    public int hot_start;
    //奖励数，每次奖励多少金币
    public int hot_reward;
    //停止前，连续奖励次数
    public int hot_chance;
}

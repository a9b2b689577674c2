/*
 * Plain data holder with a take timestamp, reward type and count.
 */
package com.ly.qrb.model.timereward;

public class TimeRewardEntity {
	
	public long take_time;
	public String reward_type;
	public int cnt; //查询奖励时需要
}

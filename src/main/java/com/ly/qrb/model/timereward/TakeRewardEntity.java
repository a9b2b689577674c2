package com.ly.qrb.model.timereward;

public class TakeRewardEntity {
	/**
	 * # cnt: 已经领取奖励的第几次，例如，第三次时候，cnt==3
	 *  weight[枚举]: 分为wait,normal,needFoward, 分别为"等待阶段"，"正常阶段"，"需要分享阶段"
	 *  next_type[枚举]: 下次分阶段，weight的那个枚举类型(wait,normal,needFoward)
	 *  reward: 本次领取的奖励，本字段默认只返回0.01
	 *  take_time: 本次领取的时间戳，秒为单位
	 *  reward_type[枚举]: 奖励的类型(coin金币，integral积分)
	 */
	
	public long take_time;
	public String reward_type;
	public float reward;
	/**
	 * As a primitive int this field cannot hold null; a missing cnt stays 0.
	 */
	public int cnt; //该字段可能返回 null ~~
	public String weight;
	public String next_type;
	public SearchPeriodEntity search_period; //搜索实体
}

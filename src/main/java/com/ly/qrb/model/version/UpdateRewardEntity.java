package com.ly.qrb.model.version;

/**
 * "app_update": 
 *				{"self_update_reward": 1}  //1表示有 0表示没有
 */
public class UpdateRewardEntity {

	/**
	 * 1 means an update reward exists and 0 means none. A missing value stays 0.
	 */
	public int self_update_reward;

}

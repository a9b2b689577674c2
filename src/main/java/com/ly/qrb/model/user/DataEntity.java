package com.ly.qrb.model.user;

/**
 *  "data": {
 *		"token": "...",
 *		"user_info": { ... },        //见 UserEntity
 *		"times": {
 *			"times": 1,
 *			"msg": "200能量"
 *		},
 *		"reward_message": {
 *			"num": 100,     //说明是现金奖励还是能量奖励  0是现金   1是能量
 *			"msg": "获得0.1元现金"
 *		},
 *		"share_message": {
 *			"title": "邀请新成员",
 *			"describe": "立即能得到0.5元现金么么哒"
 *		},
 *		"invite_url": "...",
 *		"rule_url": "..."
 *	}
 */

public class DataEntity {

	public String token;
	public UserEntity user_info;
	/**
	 * The flags below are 0/1 ints. A missing flag stays 0, so it reads as the "no" value.
	 */
	public int is_new_user;  						//0是老用户   1是新用户
	public int has_device;                        //0是没有设备   1是有设备  
	public int search_sdk_flag; 
	
	public int is_formal_user;   					//0是临时用户   1是正式用户（微信用户）
	/**
	 * A float amount in yuan, so values like 0.1 are not held exactly.
	 */
	public float reward_cash;                       //用户tips奖励（好友关注奖励）  单位：元
	public int chanceless_article;                  //图文页面，是否存在没做任务的连接，有“立刻赚元”  1存在  0不存在
	public int chanceless_video;                    //视频页面，是否存在没做任务的连接，有“立刻赚元”  1存在  0不存在
	public int self_update_reward;                	//是否有自更新完成奖励 0 无 1 有
	
	/**
	 * This nested RewardMsgEntity is not the top-level RewardMsgEntity in this package. This one
	 * has id, msg, num and a read flag.
	 */
	public RewardMsgEntity reward_message;          //跑马灯数据
	public TimesEntity times;                       // "新人启动1/3"或 "电量已满"
	public ShareMessageEntity share_message;                //分享弹窗内容
	
	public String invite_url;    //邀请成员面板文案
	public String rule_url;      //分享"邀请好友规则"H5

	
	public static class RewardMsgEntity{
		public int id;
		public String msg;
		public int num; 				//是否是能量奖励  0是现金   1是能量
		public int read_msg_flag; 		//是否阅读跑马灯
	}
	
	public static class TimesEntity{
		/**
		 * The multiplier, 2 to 5. msg is the label shown with it.
		 */
		public int times;	//倍率: 2 3 4 5
		public String msg;  //"新人启动1/3"或 "电量已满"
	}
	
	public static class ShareMessageEntity{
		public String title;
		public String describe;
	}
	
}

package com.ly.qrb.model.version;

/**version 版本更新
 * "app_update": {
 *				"download_url": "https://download.example/app.apk",
 *				"update_tip": 0,
 *				"is_reward": 1,       //此更新是否有奖励   0 无  1 有
 *				"content": "ysgysgysgysgysgysg"
 *				}
 */
public class UpdateVersionEntity {
	
	public String download_url;   //更新包地址
	/**
	 * 0 means no prompt and 1 means prompt. A missing value stays 0, so no prompt is shown.
	 */
	public int update_tip;               // /* 提示 0不需要提示，1需要*/
	public String content;			//更新文案
	public int is_reward;           //此次更新是否有奖励  0无 1有

}

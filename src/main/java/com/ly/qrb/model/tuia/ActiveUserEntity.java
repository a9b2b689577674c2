package com.ly.qrb.model.tuia;

/**
 *  app在前台的总时长、点击次数、展示次数
 *	 "packageName": "com.xxx.xxx",
 *	 "totalTimeInForeground": 100,
 *	 "useTimes": 3
 */
public class ActiveUserEntity {
	
	public String packageName;
	/**
	 * The apps_active_list note in MdEntity gives this in seconds.
	 */
	public int totalTimeInForeground; //app在前台的总时长
	public int useTimes;							
}

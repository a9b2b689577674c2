package com.ly.qrb.model.version;

/**
 * {
 *	 "versoin": {
 *		"id": 80,
 *		"version_num": "2.6",
 *		"bundleid": 210,
 *		"download_url": "http://download.example/app.apk",
 *		"content": "070910 ",   //更新文案
 *		"platform_id": 6,
 *		"channel": "baidu",
 *		"create_time": 1481289600000,
 *		"is_delete": 0,
 *		"update_tip": 0,           //是否需要提示更新   0  不需要  1  要
 *		"versionCode": 80
 *		}
 *	}
 */
public class VersionInfoEntity {

	/**
	 * Named versoin to match the sample key. Renaming it leaves the field unfilled.
	 */
	public VersionInfo versoin;
	
	public static class VersionInfo{
		public int id;
		public String version_num;
		public int bundleid;
		public String download_url;
		public String content;
		public int platform_id;
		public String channel;
		/**
		 * A boxed Long, so it is null when missing. Unboxing it to long then throws.
		 */
		public Long create_time;
		public int is_delete;
		public int update_tip;   
		public int versionCode;
	}
}

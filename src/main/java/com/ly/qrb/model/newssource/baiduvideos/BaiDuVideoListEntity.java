/*
 * Same shape as the news list: a status object with code and msg, plus items as untyped maps.
 */
package com.ly.qrb.model.newssource.baiduvideos;

import java.util.List;
import java.util.Map;

/**百度视频
 */
public class BaiDuVideoListEntity {

	public ResponseEntity baseResponse;

	public List<Map<String, Object>> items;

	public class ResponseEntity {
		public int code;
		public String msg;
	}

}

/*
 * Response with code, msg and data rows as untyped key-value maps.
 */
package com.ly.qrb.model.newssource.fwnews;

import java.util.List;
import java.util.Map;

public class FWNewsListEntity {
	public int code;
	public String msg;
	public List<Map<String, Object>> data;
}

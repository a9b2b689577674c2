/*
 * Response with an int stat and data rows as untyped key-value maps.
 */
package com.ly.qrb.model.newssource.eastnews;

import java.util.List;
import java.util.Map;

public class EastNewsListEntity {
	public int stat;
    public List<Map<String, Object>> data;

}

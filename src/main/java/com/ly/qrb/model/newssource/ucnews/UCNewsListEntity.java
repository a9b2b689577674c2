/*
 * Response with status, message and NewsData. In NewsData, articles is an untyped map and items is
 * a UCItems list.
 */
package com.ly.qrb.model.newssource.ucnews;

import java.util.List;
import java.util.Map;

public class UCNewsListEntity {
	public int status;
    public String message;
    public NewsData data;

	public static class NewsData{
		public Map<String,Object> articles;
		public List<UCItems> items;
	}
	/**
	 * Same shape as HuanqiuItems: id and map strings.
	 */
	public static class UCItems{
		public String id;
		public String map;
	}
}

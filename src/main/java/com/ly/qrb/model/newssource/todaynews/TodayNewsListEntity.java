/*
 * Response carrying both message and msg, along with ret, req_id, a has_more flag and map rows.
 */
package com.ly.qrb.model.newssource.todaynews;

import java.util.List;
import java.util.Map;

public class TodayNewsListEntity {
   public String message;
   public String msg;
   public int ret;
   public String req_id;
   public boolean has_more;
   public List<Map<String, Object>> data;
}

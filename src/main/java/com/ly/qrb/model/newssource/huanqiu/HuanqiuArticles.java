/*
 * One article: counters are ints, grab_time and publish_time are longs, and thumbnails is a list.
 */
package com.ly.qrb.model.newssource.huanqiu;

import java.util.List;

public class HuanqiuArticles {
    public int cmt_cnt;
    public boolean enable_dislike;
    public long grab_time;
    public String id;
    public int item_type;
    public int like_cnt;
    public int oppose_cnt;
    public String recoid;
    public String source_name;
    public String origin_src_name;
    public String show_impression_url;
    public int style_type;
    public String summary;
    public int support_cnt;
    /**
     * Each HuanqiuThumbnails entry carries its own width, height, url and type.
     */
    public List<HuanqiuThumbnails>thumbnails;
    public String title;
    public String url;
    public long publish_time;
}

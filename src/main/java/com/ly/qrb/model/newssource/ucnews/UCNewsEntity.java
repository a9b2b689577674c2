/*
 * One article: publish_time is a long, and thumbnails is a list of nested Thumbnail entries.
 */
package com.ly.qrb.model.newssource.ucnews;

import java.util.List;

/**UC新闻
 */
public class UCNewsEntity {
    public String id;
    public String title;//文章标题
    public String subhead;
    public long  publish_time;//发布时间
    public String url;
    public String source_name;//内容来源：文章来源
    public List<Thumbnail> thumbnails;
    public int style_type;//样式类型
    public int item_type;//文章类型

    /**
     * Static nested, so a Thumbnail can be created without a UCNewsEntity. It holds int height and
     * width plus a url.
     */
    public static class Thumbnail{
        public int height;
        public int width;
        public String url;
    }
}

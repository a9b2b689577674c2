package com.ly.qrb.model.newssource.zaker;

import java.util.List;

/**ZAKER新闻
 */
public class ZakerNewsEntity {
    public String pk;//: 文章ID
    public String title;//: 文章标题
    public String author_name;//: 作者名
    public String thumbnail_pic;//: 文章缩略图
    public String thumbnail_pic_s;//: 缩略图
    public String thumbnail_pic_m;//: 缩略图
    public String thumbnail_pic_w;//: 缩略图
    public String thumbnail_pic_h;//: 缩略图
    public String category;//: 文章分类
    /**
     * date is a plain String, unlike the long publish times in the Huanqiu and UC entities.
     */
    public String date;//: 文章发布日期
    public String url;//: 文章URL
    public List<ZakerMedia> media;
}

package com.ly.qrb.model.news;

/**
 * 多图
 */

public class NewsImageEntity {

    public String src;// url

    /**
     * These are plain ints that default to 0 when no size is supplied.
     */
    public int imgheight;// 高

    public int imgwidth;// 宽

}

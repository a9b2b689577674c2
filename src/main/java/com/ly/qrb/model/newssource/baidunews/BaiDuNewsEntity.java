/*
 * One news item with text fields, a list of image strings and a nested category.
 */
package com.ly.qrb.model.newssource.baidunews;

import java.util.List;

/**
 *  baidu news result
 */

public class BaiDuNewsEntity{

    public String id;
    public String title;
    public String showDc;
    public String detailUrl;
    public String source;//新闻来源
    public String updateTime;//更新时间
    public List<String> images;
    public CatInfoEntity catInfo;


    /**
     * Package-private, non-static inner class with an explicit no-arg constructor. An instance
     * needs an enclosing BaiDuNewsEntity.
     */
    class CatInfoEntity{
        public String id;
        public String name;

        public CatInfoEntity() {}
    }
}

/*
 * One video item: duration and playCounts are ints, and the other fields are mostly strings.
 */
package com.ly.qrb.model.newssource.baiduvideos;

/**视频
 */

public class BaiDuVideoEntity {
    public String id;
    public String title;
    public String showDc;
    public String updateTime;
    public String thumbUrl;
    public int duration;
    public int playCounts;
    public String detailUrl;
    public CatInfoEntity catInfo;

    /**
     * The category id here is an int, unlike the String id in BaiDuNewsEntity.
     */
    public class CatInfoEntity{
        public int id;
        public String name;
    }
}

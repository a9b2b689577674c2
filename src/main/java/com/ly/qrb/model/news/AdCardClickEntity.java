/*
 * Four int counters for card clicks and fill limits; each starts at zero.
 */
package com.ly.qrb.model.news;

/**
 * @description 限条件广告卡片点击参数
 */

public class AdCardClickEntity {

    public int times;

    public int total_times;

    public int day_upper_limit;//卡片每天填充限制

    public int total_day_upper_limit;//卡片总计填充限制

}

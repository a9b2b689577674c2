/*
 * Holds today's and yesterday's time and coin totals for news, short video and video, plus display
 * text for each.
 */
package com.ly.qrb.model;

public class IncomeEntity {

    //阅读新闻转换
    public String read_news_copy;
    //阅读小视频转换
    public String read_small_video_copy;
    //视频转换文案
    public String read_video_copy;
    //今天新闻时间
    public String today_news_time;
    //今天新闻金币
    public int today_news_reward;
    //今天小视频金币
    public int today_small_video_reward;
    //今天视频时间
    public String today_video_time;
    /**
     * Today's video coins, paired with today_video_time.
     */
    public int today_video_reward;

    //昨天新闻时间
    public String yesterday_news_time;
    //昨天新闻金币
    public int yesterday_news_reward;
    //昨天视频时间
    public String yesterday_video_time;
    /**
     * Yesterday's video coins; yesterday has no short-video fields.
     */
    public int yesterday_video_reward;
}

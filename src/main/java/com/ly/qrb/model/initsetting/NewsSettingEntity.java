/*
 * Groups the five per-list setting objects for news, video, small video and the two recommendation
 * feeds. Each is a separate public field that stays null when it is not supplied.
 */
package com.ly.qrb.model.initsetting;

public class NewsSettingEntity {

    /**
     * 新闻列表设置
     */
    public NewsListInitEntity news;
    /**
     * 视频列表设置
     */
    public VideoListInitEntity video;

    /**
     * 小视频列表设置
     */
    public SmallVideoInitEntity smallVideo;

    /**
     * 新闻推荐设置
     */
    public NewsRecommendInitEntity news_recommend;

    /**
     * 视频推荐设置
     */
    public VideoRecommendInitEntity video_recommend;
}

/*
 * Groups a list of notification news items with one reading reward configuration.
 */
package com.ly.qrb.model.news;

import java.util.List;

/**
 * @description 新闻通知列表数据
 */

public class NotityNewsListEntity {


    public List<NotifyNewsEntity> news_list;
    // 阅读新闻奖励（通知栏）
    public NotifyReadConfigureEntity read_configure;
}

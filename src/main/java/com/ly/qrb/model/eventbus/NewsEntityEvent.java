/*
 * Carries a News item and its list position as a public event payload set by the constructor.
 */
package com.ly.qrb.model.eventbus;

import com.ly.qrb.model.news.News;

public class NewsEntityEvent {
    //当前进入详情的position
    public int position;
    public News newsEntity;

    public NewsEntityEvent(int position, News newsEntity) {
        this.position = position;
        this.newsEntity = newsEntity;
    }
}

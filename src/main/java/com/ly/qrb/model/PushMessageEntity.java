/*
 * Holds a push payload: two page links, a jump type and an optional attached news item.
 */
package com.ly.qrb.model;

import com.ly.qrb.model.news.News;

public class PushMessageEntity {
    //url 不为空的话用该url加载网页
    public String url;
    //1--客户端强跳原生详情页（冰川协议，点击直接请求频道内的内容了）
    public int type;
    //url 不为空的话用该url加载网页
    public String  activity_url;
    public News newsEntity;
}

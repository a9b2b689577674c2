/*
 * Flat settings for an entry button: texts, channel, target URL, and the status and type codes
 * listed inline.
 */
package com.ly.qrb.model.initsetting;

public class ComeIntoConfig {
    public String button_content;
    public int channel_id;
    public String content;
    public int is_activity;
    public int status; //0--不显示，1--资讯列表，2--视频列表，3--内容详情
    public int type; // 0-默认入口，1--悬浮广告，2--自定义广告
    public String url;
}

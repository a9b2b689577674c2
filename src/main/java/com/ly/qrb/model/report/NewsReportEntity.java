/*
 * Report record of five strings, all set together by its only constructor.
 */
package com.ly.qrb.model.report;

public class NewsReportEntity {
    public String platform;
    public String news_id;
    public String news_channel;
    public String news_title;
    public String news_url;

    /**
     * The arguments are positional strings, so swapping news_id and news_channel still compiles.
     */
    public NewsReportEntity(String platform, String news_id, String news_channel, String news_title, String news_url) {
        this.platform = platform;
        this.news_id = news_id;
        this.news_channel = news_channel;
        this.news_title = news_title;
        this.news_url = news_url;
    }
}

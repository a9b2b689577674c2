/*
 * Describes one hot search word with its link and icon, plus fields used only for the sina source.
 * Each field is public and also has a plain getter and setter pair. The accessors do no checks or
 * conversion, so null passes through unchanged.
 */
package com.ly.qrb.model;

public class HotWordEntity {

    //附加属性（公共用，可为空）
    public String  attribute;

    //图标url（公共用，可为空）
    public String  icon;

    //sina 热词采集白名单中使用该字段，为关键词的唯一标识（sina用）
    public String  pkey;

    //操作手段（sina用） 0: 无，1：AppSEO ，2：独播视频，3：微搜索，4：广告
    public String  platform;

    //广告监测使用的参数（sina用，可为空）
    public String  report;

    //链接
    public String  url;

    //关键词（公共用）
    public String  word;

    public String getAttribute() {
        return attribute;
    }

    public String getIcon() {
        return icon;
    }

    public String getPkey() {
        return pkey;
    }

    /**
     * The platform code is returned as a String, so compare it with "1", not with the number 1.
     */
    public String getPlatform() {
        return platform;
    }

    public String getReport() {
        return report;
    }

    public String getUrl() {
        return url;
    }

    public String getWord() {
        return word;
    }

    /**
     * Setters store values as given; an empty string stays distinct from null.
     */
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

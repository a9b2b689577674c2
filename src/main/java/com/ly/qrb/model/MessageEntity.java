/*
 * Holds one message: title, time, picture, text, link target, channel and read state. The fields
 * are public and also have getters and setters. The full constructor sets all nine fields in one
 * call. The no-argument constructor leaves every field at its default, so m_id starts as null.
 */
package com.ly.qrb.model;

public class MessageEntity {

    /**
     * Boxed Long, so it may be null; unboxing an unset value into a long throws
     * NullPointerException.
     */
    public Long  m_id;
    public String title;
    public long mtime;
    public String pic_url;

    public String intro;//详情
    public int    channel_id;
    public int redirect_type;//1:无跳转 2：投放并上报 3：频道 4：新闻详情 5：少儿版新闻详情 6：自定义网页

    public String url;
    public boolean read_flag;//0：未读 1：已读


    public int getChannel_id() {
        return channel_id;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Returns the boxed id; compare ids with equals, not ==, because equal Long values outside the
     * small cached range can be separate objects.
     */
    public Long getM_id() {
        return m_id;
    }

    public long getMtime() {
        return mtime;
    }

    public String getPic_url() {
        return pic_url;
    }

    public boolean getRead_flag() {
        return read_flag;
    }

    public int getRedirect_type() {
        return redirect_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setM_id(Long m_id) {
        this.m_id = m_id;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setRead_flag(boolean read_flag) {
        this.read_flag = read_flag;
    }

    public void setRedirect_type(int redirect_type) {
        this.redirect_type = redirect_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Arguments follow field order; title, pic_url, intro and url are all Strings, so swapping any
     * two still compiles and silently stores wrong values.
     */
    public MessageEntity(Long m_id, String title, long mtime, String pic_url, String intro, int channel_id, int redirect_type, String url, boolean read_flag) {
        this.m_id = m_id;
        this.title = title;
        this.mtime = mtime;
        this.pic_url = pic_url;
        this.intro = intro;
        this.channel_id = channel_id;
        this.redirect_type = redirect_type;
        this.url = url;
        this.read_flag = read_flag;
    }

    public MessageEntity() {
    }
}

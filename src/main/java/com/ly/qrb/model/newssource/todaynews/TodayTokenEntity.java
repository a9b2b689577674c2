/*
 * Token response with ret, msg, req_id and a long timestamp. The nested Token holds access_token
 * and a String expires_in.
 */
package com.ly.qrb.model.newssource.todaynews;

public class TodayTokenEntity {
    public int ret;
    public String msg;
    public String req_id;
    public long timestamp;
    public Token data;

    public static class Token{
        public String access_token;
        public String expires_in;
    }
}

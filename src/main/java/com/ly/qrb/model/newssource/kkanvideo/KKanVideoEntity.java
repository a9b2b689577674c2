/*
 * Response with ver, errno, errmsg and a KKanVideo body.
 */
package com.ly.qrb.model.newssource.kkanvideo;

import java.util.List;
import java.util.Map;

/**
 * 视频 result
 */

public class KKanVideoEntity {
    public String ver;
    public int errno;
    public String errmsg;
    public KKanVideo data;

    /**
     * Static nested body: untyped map rows plus a backdata string.
     */
    public static class KKanVideo{
        public List<Map<String, Object>> list;
        public String backdata;
    }
}

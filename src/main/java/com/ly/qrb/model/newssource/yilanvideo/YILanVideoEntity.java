/*
 * Response with retcode, retmsg, logid and data rows as untyped maps.
 */
package com.ly.qrb.model.newssource.yilanvideo;

import java.util.List;
import java.util.Map;

public class YILanVideoEntity {
    public int retcode;
    public String retmsg;
    public String logid;
    public List<Map<String, Object>> data;
}

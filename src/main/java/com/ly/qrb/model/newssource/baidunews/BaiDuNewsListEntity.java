/*
 * Response wrapper: a status object with code and msg, plus items as untyped key-value maps.
 */
package com.ly.qrb.model.newssource.baidunews;

import java.util.List;
import java.util.Map;

/**百度的新闻
 */
public class BaiDuNewsListEntity {
    public ResponseEntity baseResponse;

    public List<Map<String, Object>> items;

    /**
     * Non-static inner class, so each instance is tied to an enclosing list entity.
     */
    public class ResponseEntity {
        public int code;
        public String msg;
    }

}

/*
 * Page of ZakerNewsEntity items plus next_url and open_app_url strings.
 */
package com.ly.qrb.model.newssource.zaker;

import java.util.List;

public class ZakerData {
    public String next_url;
    public String open_app_url;
    public List<ZakerNewsEntity> list;
}

/*
 * Holds two string lists, show_ad_url_array and click_ad_url_array.
 */
package com.ly.qrb.model.newssource.huanqiu;

import java.util.List;

public class HuanqiuAdContent {
    public List<String>show_ad_url_array;
    public List<String>click_ad_url_array;
}

/*
 * Payload made of an ordered HuanqiuItems list and a string-keyed map of HuanqiuArticles.
 */
package com.ly.qrb.model.newssource.huanqiu;

import java.util.List;
import java.util.Map;

public class HuanqiuDataData {
    public List<HuanqiuItems>items;
    public Map<String, HuanqiuArticles> articles;
}

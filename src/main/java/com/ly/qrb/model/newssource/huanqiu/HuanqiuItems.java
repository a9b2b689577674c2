/*
 * Item entry with id and map, both plain strings.
 */
package com.ly.qrb.model.newssource.huanqiu;

public class HuanqiuItems {
    public String id;
    public String map;
}

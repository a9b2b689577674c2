/*
 * Holds a display probability and a stay time in seconds, both as ints.
 */
package com.ly.qrb.model.initsetting;

public class SplashAdEntity {
    public int prob;  //概率
    public int stay;  //显示时间-秒
}

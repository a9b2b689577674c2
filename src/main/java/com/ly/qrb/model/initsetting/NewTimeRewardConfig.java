/*
 * Holds two texts, a reward string, and the int settings takt and times.
 */
package com.ly.qrb.model.initsetting;

//新版定时红包配置
public class NewTimeRewardConfig {
    public String coming_text;
    public String finish_text;
    public String reward;
    public int takt;
    public int times;
}

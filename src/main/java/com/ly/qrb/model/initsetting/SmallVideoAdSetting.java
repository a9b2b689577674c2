/*
 * Holds two int switches, play and popup, using the 0/1 codes noted above.
 */
package com.ly.qrb.model.initsetting;

//视频贴片广告,0--不展示，1--展示
public class SmallVideoAdSetting {
    public int play;
    public int popup;
}

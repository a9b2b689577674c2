/*
 * Holds four URL strings for one ad slot: slot, image, click and exposure.
 */
package com.ly.qrb.model.task;

public class NiceTuiEntity {

    public String adslotUrl;
    public String imageUrl;
    public String clickUrl;
    public String exposureUrl;

}

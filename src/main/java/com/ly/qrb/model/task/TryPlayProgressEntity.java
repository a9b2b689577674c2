/*
 * Holds an icon, a description and an integer status for one progress item.
 */
package com.ly.qrb.model.task;

public class TryPlayProgressEntity {

    public String taskIcon;
    public String taskDesc;
     public int  status;

}

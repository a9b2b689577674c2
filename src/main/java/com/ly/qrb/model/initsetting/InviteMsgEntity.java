/*
 * Holds a main title and a vice title, both set by its two-argument constructor.
 */
package com.ly.qrb.model.initsetting;

public class InviteMsgEntity {
    public String main_title;
    public String vice_title;

    public InviteMsgEntity(String main_title, String vice_title) {
        this.main_title = main_title;
        this.vice_title = vice_title;
    }
}

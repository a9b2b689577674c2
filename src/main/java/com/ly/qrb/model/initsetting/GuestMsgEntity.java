/*
 * Holds a tip text and a button text; the no-argument constructor leaves both null for later
 * assignment.
 */
package com.ly.qrb.model.initsetting;

public class GuestMsgEntity {
    public String tip_text;
    public String button_text;

    public GuestMsgEntity() {
    }

    public GuestMsgEntity(String tip_text, String button_text) {
        this.tip_text = tip_text;
        this.button_text = button_text;
    }
}

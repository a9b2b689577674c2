/*
 * Event payload wrapping one boolean update flag, readable and writable through the public field
 * or its getter and setter.
 */
package com.ly.qrb.model.eventbus;

public class TxMsgEvent {
    public boolean isUpdate = false;

    public TxMsgEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

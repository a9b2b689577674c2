/*
 * Event payload pairing an update flag with a free-form type string; both fields are public and
 * also reachable through getters and setters.
 */
package com.ly.qrb.model.eventbus;

public class UserInfoUpdate {
    public boolean isUpdate = false;
    public String type;

    public UserInfoUpdate(boolean isUpdate, String type) {
        this.isUpdate = isUpdate;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

/*
 * Holds a hot word search response: status code, message, timestamp and a list of HotWordEntity
 * items, each field with a getter and setter.
 */
package com.ly.qrb.model;

import java.util.List;

public class SearchEntity {

    public int  code;
    public List<HotWordEntity> data;

    public String msg;

    public long timeStamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it alter this entity; it
     * is null if never set.
     */
    public List<HotWordEntity> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<HotWordEntity> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}

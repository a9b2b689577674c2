/*
 * Holds one system message id as a nullable Long, with a getter and setter.
 */
package com.ly.qrb.model;

public class SystemMsgEntity {


    public Long sys_id;

    public SystemMsgEntity(Long sys_id) {
        this.sys_id = sys_id;
    }

    public Long getSys_id() {
        return sys_id;
    }

    public void setSys_id(Long sys_id) {
        this.sys_id = sys_id;
    }

    public SystemMsgEntity() {
    }

}

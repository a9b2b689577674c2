/*
 * Holds a page of messages plus the system message id and the read and unread flags.
 */
package com.ly.qrb.model;

import java.util.List;

public class MessageListEntity {

    public long sys_id;

    public long sys_read_flag;//(0代表未读，1代表已读)

    public List<MessageEntity> list;

    public String sys_read_open_alter;


    public long unread_flag;//(0代表没有未读消息，1代表有未读消息)
}

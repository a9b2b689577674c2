/*
 * Describes one entrance entry: id, title, link, picture, explanation and three integer settings.
 */
package com.ly.qrb.model.task;

public class EnterEntity {

    public String id;
    public String title;
    public String url;
    public String pic;
    public String explain;
    public int redirect_type;
    public int channel_id;
    public int is_activity;

}

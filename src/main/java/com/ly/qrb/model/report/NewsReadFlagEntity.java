/*
 * Read-flag record of six string fields, filled through one of two constructors. Java adds no
 * no-arg constructor here, so each instance must be given its values.
 */
package com.ly.qrb.model.report;

public class NewsReadFlagEntity {
    public String relation_id;
    public String type;
    public String relation_url;
    public String add_time;
    public String platform;
    public String is_double;


    /**
     * Leaves is_double null. The parameter order puts relation_url before type.
     */
    public NewsReadFlagEntity(String relation_id, String relation_url, String type, String add_time, String platform) {
        this.relation_id = relation_id;
        this.relation_url = relation_url;
        this.type = type;
        this.add_time = add_time;
        this.platform = platform;
    }

    /**
     * Same as the five-argument form but also sets is_double, with the same url-then-type argument
     * order.
     */
    public NewsReadFlagEntity(String relation_id, String relation_url, String type, String add_time, String platform, String is_double) {
        this.relation_id = relation_id;
        this.type = type;
        this.relation_url = relation_url;
        this.add_time = add_time;
        this.platform = platform;
        this.is_double = is_double;
    }
}

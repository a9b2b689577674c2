/*
 * Holds a mobile number and a code string together.
 */
package com.ly.qrb.model;

public class YzmEntity {

    public String mobile;
    public String code;
}

/*
 * Network details: connection and operator as int codes, with the address held as a string.
 */
package com.ly.qrb.model.news.baidupara;

public class NetworkEntity {
    public int connectionType;
    public int operatorType;
    public String ipv4;
}

package com.ly.qrb.model;

public class DeviceCountEntity {
    //-1，没连续上报 ，0，连续上报
    public int count;
}

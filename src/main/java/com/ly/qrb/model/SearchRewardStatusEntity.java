package com.ly.qrb.model;

public class SearchRewardStatusEntity {
    //-1 查询接口失败，1 完成闯关，0 没有完成闯关
    public int status;
}

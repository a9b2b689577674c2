package com.ly.qrb.model;

public class LogTokenEntity {

    public int code;

    //临时账号 id
    public String AccessKeyId;

    //临时账号 key
    public String AccessKeySecret;

    //过期时间时间戳 （秒）
    public long expiration;

    //凭证
    public String token;
}

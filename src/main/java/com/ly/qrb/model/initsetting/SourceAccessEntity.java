/*
 * Stores per-source access strings under a Long id, with a getter and setter for each field and no
 * other behaviour. SourceSettingEntity.getAccess loads an instance through the DAO session using
 * its own sourceId. SourceSettingEntity.setAccess copies this class's id back into sourceId, so
 * the id here is the join key between the two. An instance built with the no-argument constructor
 * has a null id, and passing it to setAccess clears the link's sourceId.
 */
package com.ly.qrb.model.initsetting;

public class SourceAccessEntity {

    /**
     * Boxed Long, so it can be null. This value becomes SourceSettingEntity.sourceId when an
     * instance is passed to setAccess.
     */
    public Long id;
    public String secure_key;
    public String partner;
    public String token;
    public String sign;
    public String app_name;
    public String url_extends;
    public String qid;
    public String appid;
    public String secret_key;
    public String apiKey;
    public String appsid;
    public String bd_token;
    public String access_key;
    public String access_token;
    public String zaker_sign;
    public String app_key;

    /**
     * Takes all seventeen fields in declaration order. Most are adjacent String parameters, so a
     * swapped pair compiles without error and only shows up as wrong values.
     */
    public SourceAccessEntity(Long id, String secure_key, String partner,
            String token, String sign, String app_name, String url_extends,
            String qid, String appid, String secret_key, String apiKey,
            String appsid, String bd_token, String access_key, String access_token,
            String zaker_sign, String app_key) {
        this.id = id;
        this.secure_key = secure_key;
        this.partner = partner;
        this.token = token;
        this.sign = sign;
        this.app_name = app_name;
        this.url_extends = url_extends;
        this.qid = qid;
        this.appid = appid;
        this.secret_key = secret_key;
        this.apiKey = apiKey;
        this.appsid = appsid;
        this.bd_token = bd_token;
        this.access_key = access_key;
        this.access_token = access_token;
        this.zaker_sign = zaker_sign;
        this.app_key = app_key;
    }

    /**
     * Leaves every field null; values are then filled in through the setters or the public fields.
     */
    public SourceAccessEntity() {
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getZaker_sign() {
        return zaker_sign;
    }

    public void setZaker_sign(String zaker_sign) {
        this.zaker_sign = zaker_sign;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getBd_token() {
        return bd_token;
    }

    public void setBd_token(String bd_token) {
        this.bd_token = bd_token;
    }

    public String getAppsid() {
        return appsid;
    }

    public void setAppsid(String appsid) {
        this.appsid = appsid;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getUrl_extends() {
        return url_extends;
    }

    public void setUrl_extends(String url_extends) {
        this.url_extends = url_extends;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSecure_key() {
        return secure_key;
    }

    public void setSecure_key(String secure_key) {
        this.secure_key = secure_key;
    }

    /**
     * The value returned here is what SourceSettingEntity.setAccess stores both as sourceId and as
     * its resolved key.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


}

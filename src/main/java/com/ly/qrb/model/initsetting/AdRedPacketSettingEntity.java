/*
 * Mutable record of six boxed Long values, a type plus snssdk, baidu, gdt, qihu and calroza, with
 * matching getters and setters and no other logic. Every field is a Long object, so an unset value
 * reads as null, and a caller unboxing a getter result into a long must handle that case.
 */
package com.ly.qrb.model.initsetting;

public class AdRedPacketSettingEntity {

    public Long type;
    public Long snssdk;
    public Long baidu;
    public Long gdt;
    public Long qihu;
    public Long calroza;

    /**
     * Assigns the arguments in declaration order: type, snssdk, baidu, gdt, qihu, calroza. All six
     * share the type Long, so swapping two arguments still compiles.
     */
    public AdRedPacketSettingEntity(Long type, Long snssdk, Long baidu, Long gdt,
            Long qihu, Long calroza) {
        this.type = type;
        this.snssdk = snssdk;
        this.baidu = baidu;
        this.gdt = gdt;
        this.qihu = qihu;
        this.calroza = calroza;
    }

    public AdRedPacketSettingEntity() {
    }

    public Long getType() {
        return this.type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getSnssdk() {
        return this.snssdk;
    }

    public void setSnssdk(Long snssdk) {
        this.snssdk = snssdk;
    }

    public Long getBaidu() {
        return this.baidu;
    }

    public void setBaidu(Long baidu) {
        this.baidu = baidu;
    }

    public Long getGdt() {
        return this.gdt;
    }

    public void setGdt(Long gdt) {
        this.gdt = gdt;
    }

    public Long getQihu() {
        return this.qihu;
    }

    public void setQihu(Long qihu) {
        this.qihu = qihu;
    }

    public Long getCalroza() {
        return this.calroza;
    }

    public void setCalroza(Long calroza) {
        this.calroza = calroza;
    }
}

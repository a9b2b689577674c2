/*
 * Holds a Long id and five per-source boolean switches. They can be set through the full
 * constructor, through the setters, or by writing the public fields directly. Each getter and
 * setter reads or overwrites only one field. Nothing here checks how the flags combine.
 */
package com.ly.qrb.model.initsetting;

/**
 * 二跳广告
 */

public class TwoJumpAdEntity {

    /**
     * A boxed Long, so it is null after the no-argument constructor, unlike the switches, which
     * default to false.
     */
    public Long id;

    public boolean baidu;// 百度

    public boolean sogou;// 搜狗

    public boolean gdt;// 广点通

    public boolean calroza;

    public boolean snssdk;// 今日头条

    /**
     * The arguments follow field order: baidu, sogou, gdt, calroza, snssdk. All are boolean, so
     * swapped arguments compile without any warning.
     */
    public TwoJumpAdEntity(Long id, boolean baidu, boolean sogou, boolean gdt,
                           boolean calroza, boolean snssdk) {
        this.id = id;
        this.baidu = baidu;
        this.sogou = sogou;
        this.gdt = gdt;
        this.calroza = calroza;
        this.snssdk = snssdk;
    }

    /**
     * Leaves id null and every switch false.
     */
    public TwoJumpAdEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getBaidu() {
        return this.baidu;
    }

    public void setBaidu(boolean baidu) {
        this.baidu = baidu;
    }

    public boolean getSogou() {
        return this.sogou;
    }

    public void setSogou(boolean sogou) {
        this.sogou = sogou;
    }

    public boolean getGdt() {
        return this.gdt;
    }

    public void setGdt(boolean gdt) {
        this.gdt = gdt;
    }

    public boolean getCalroza() {
        return this.calroza;
    }

    public void setCalroza(boolean calroza) {
        this.calroza = calroza;
    }

    public boolean getSnssdk() {
        return this.snssdk;
    }

    public void setSnssdk(boolean snssdk) {
        this.snssdk = snssdk;
    }

}

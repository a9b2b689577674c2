package com.tortelix.jhsdk.model;

/**
 * One ad network configured for a slot: an entry of the config's "weight_data" (field names are
 * the JSON keys). key and suffix are not in the entry: the parser sets them from the slot key and
 * the ad type ("_banner", "_native", ...) it was asked for.
 */
public class AdModel {
    /** Network: "baidu", "gdt", "qihu", "sogou", "snssdk" or "tortelix". */
    public String na;
    /** The network's slot id and app id, and the app name shown by its pages. */
    public String sid;
    public String pid;
    public String an;
    public int w;
    public int h;
    public int union_id;
    /** Weight of this network among the slot's networks; lowered after each failure. */
    public int pr;
    public int cnt;
    /** The request's parameter string (Base64 or plain), sent back in every report. */
    public String jparam;
    public String key;
    public String suffix;
    /** How many ads a native request asks for. */
    public int count;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getKeySuffix() {
        return key + suffix;
    }

    public String getNa() {
        return na;
    }

    public String getNaSuffix() {
        return na + suffix;
    }

    public String getSid() {
        return sid;
    }

    public String getPid() {
        return pid;
    }

    public String getAn() {
        return an;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getUnion_id() {
        return union_id;
    }

    public int getCnt() {
        return cnt;
    }

    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public String getJparam() {
        return jparam;
    }

    public void setJparam(String jparam) {
        this.jparam = jparam;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "AdModel{" + getKeySuffix() + ", na=" + na + ", sid=" + sid + ", pr=" + pr + "}";
    }
}

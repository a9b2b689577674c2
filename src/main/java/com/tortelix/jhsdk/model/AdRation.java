package com.tortelix.jhsdk.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A slot's networks (key = slot key + ad type), the one picked for the current request, and the
 * context that requested it (held weakly).
 */
public class AdRation {
    private String key;
    private String suffix;
    private List<AdModel> rationList;
    private AdModel activeAd;
    private WeakReference<Context> contextReference;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public List<AdModel> getRationList() {
        return rationList;
    }

    public void setRationList(List<AdModel> rationList) {
        this.rationList = rationList;
    }

    public AdModel getActiveAd() {
        return activeAd;
    }

    public void setActiveAd(AdModel activeAd) {
        this.activeAd = activeAd;
    }

    public Context getContextReference() {
        return contextReference == null ? null : contextReference.get();
    }

    public void setContextReference(Context context) {
        this.contextReference = new WeakReference<>(context);
    }
}

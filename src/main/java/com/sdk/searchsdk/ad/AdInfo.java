/*
 * Holds one ad's type code, title, image URL and click URL. Each field is public and also has a
 * getter and a setter returning void, so callers may use either route; nothing validates the
 * values.
 */
package com.sdk.searchsdk.ad;

public class AdInfo {
    public int adType;
    public String title;

    public String imageUrl;
    public String clickUrl;

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setAdType(final int adType) {
        this.adType = adType;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setClickUrl(final String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}

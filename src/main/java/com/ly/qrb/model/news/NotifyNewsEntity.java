/*
 * Holds one notification news item and passes it between Android components as a Parcelable. Its
 * four strings are written and read in the same order: id, title, url, img_url. The only
 * constructor takes a Parcel.
 */
package com.ly.qrb.model.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 通知阅读新闻实体
 */

public class NotifyNewsEntity implements Parcelable {

    public String id;
    // 标题
    public String title;
    // 文章url
    public String url;
    /**
     * 封面图
     */
    public String img_url;

    /**
     * Mirrors writeToParcel field by field. Reordering either method swaps values, for example
     * title into url, with no error, because all four are strings.
     */
    public NotifyNewsEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.img_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeString(this.img_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotifyNewsEntity> CREATOR = new Creator<NotifyNewsEntity>() {
        @Override
        public NotifyNewsEntity createFromParcel(Parcel in) {
            return new NotifyNewsEntity(in);
        }

        @Override
        public NotifyNewsEntity[] newArray(int size) {
            return new NotifyNewsEntity[size];
        }
    };
}

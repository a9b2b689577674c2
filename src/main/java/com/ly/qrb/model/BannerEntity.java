/*
 * Carries one banner or focus item and can be passed between Android components as a Parcelable. A
 * Parcel stores no field names, so writeToParcel and the Parcel constructor must handle the ten
 * fields in the same order and with the same types. CREATOR is what Android calls to rebuild
 * single instances and arrays.
 */
package com.ly.qrb.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerEntity implements Parcelable {
    public String id;
    public String title;
    public String type;
    public int redirect_type;//1资讯app内跳转,2app外跳转(富媒体),3资讯app内跳转(客户端H5页),4资讯app内跳转(原生),5资讯app内跳转(原生),6微信分享H5
    public int channel_id;//跳转到原生频道
    public String url;
    public String channel_name;
    public String focus_pic;
    public int is_activity;
    public String order_index;//排序

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor exactly; a new field must be added at
        // the same position in both places, or every later field is read wrongly.
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(type);
        parcel.writeInt(redirect_type);
        parcel.writeInt(channel_id);
        parcel.writeString(url);
        parcel.writeString(channel_name);
        parcel.writeString(focus_pic);
        parcel.writeInt(is_activity);
        parcel.writeString(order_index);
    }

    public BannerEntity(Parcel parcel) {
        id = parcel.readString();
        title = parcel.readString();
        type = parcel.readString();
        redirect_type = parcel.readInt();
        channel_id = parcel.readInt();
        url = parcel.readString();
        channel_name = parcel.readString();
        focus_pic = parcel.readString();
        is_activity = parcel.readInt();
        order_index = parcel.readString();
    }

    /**
     * Android locates this field by name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel parcel) {
            return new BannerEntity(parcel);
        }

        @Override
        public BannerEntity[] newArray(int i) {
            return new BannerEntity[i];
        }
    };

    /**
     * Creates an empty instance whose fields are set afterwards.
     */
    public BannerEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}

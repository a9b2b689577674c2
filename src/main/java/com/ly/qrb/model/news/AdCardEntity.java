/*
 * Describes one ad card and lets Android pass it between components as a Parcelable. writeToParcel
 * and the Parcel constructor handle fields in one shared order that differs from declaration
 * order: url and channel_id come before reading_time, then day_click_limit, then posotion.
 */
package com.ly.qrb.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class AdCardEntity implements Parcelable {

    public int id;// 卡片id

    public int type;

    public String note; // 备注

    public String card_text; //用户可见卡片文案

    public String button_text; // 动作按钮文案

    public String icon; //图标url地址

    public String reward_num; //奖励金币数量

    /**
     * Stored as a String, not an int, so it goes through writeString and readString in its slot
     * between reading_time and posotion.
     */
    public String day_click_limit;

    public String url; //填充url地址

    public String channel_id;

    public int reading_time; // 触发填充广告最少阅读时间

    public int posotion; //填充位置

    public AdCardEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.note);
        dest.writeString(this.card_text);
        dest.writeString(this.button_text);
        dest.writeString(this.icon);
        dest.writeString(this.reward_num);
        dest.writeString(this.url);
        dest.writeString(this.channel_id);
        dest.writeInt(this.reading_time);
        dest.writeString(this.day_click_limit);
        dest.writeInt(this.posotion);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to only one
     * method, or at a different position, shifts every later value into the wrong slot.
     */
    public AdCardEntity(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.note = in.readString();
        this.card_text = in.readString();
        this.button_text = in.readString();
        this.icon = in.readString();
        this.reward_num = in.readString();
        this.url = in.readString();
        this.channel_id = in.readString();
        this.reading_time = in.readInt();
        this.day_click_limit = in.readString();
        this.posotion = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild cards. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<AdCardEntity> CREATOR = new Parcelable.Creator<AdCardEntity>() {
        @Override
        public AdCardEntity createFromParcel(Parcel source) {
            return new AdCardEntity(source);
        }

        @Override
        public AdCardEntity[] newArray(int size) {
            return new AdCardEntity[size];
        }
    };
}

/*
 * Lets a keyword record travel through an Android Parcel, for example inside an Intent or Bundle,
 * by writing and reading its eight fields in one fixed order.
 */
package com.sdk.searchsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyWordEntity implements Parcelable {
    public String text;
    public String url;
    public int pr;
    public int cl;
    public String icon;
    public int type;
    public int isFixedPosition;
    public int attribute;
    /**
     * Needed for building instances directly, because declaring the Parcel constructor removes the
     * implicit no-argument one.
     */
    public KeyWordEntity(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(text);
        dest.writeString(url);
        dest.writeInt(pr);
        dest.writeInt(cl);
        dest.writeString(icon);
        dest.writeInt(type);
        dest.writeInt(isFixedPosition);
        dest.writeInt(attribute);
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field in
     * one method but not the other shifts every later read.
     */
    public KeyWordEntity(Parcel in){
        text = in.readString();
        url = in.readString();
        pr = in.readInt();
        cl = in.readInt();
        icon = in.readString();
        type = in.readInt();
        isFixedPosition = in.readInt();
        attribute = in.readInt();
    }

    /**
     * Android rebuilds instances and arrays through this field, so it must stay public static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<KeyWordEntity> CREATOR = new Creator<KeyWordEntity>() {
        @Override
        public KeyWordEntity createFromParcel(Parcel in) {
            return new KeyWordEntity(in);
        }

        @Override
        public KeyWordEntity[] newArray(int size) {
            return new KeyWordEntity[size];
        }
    };
}

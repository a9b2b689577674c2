/*
 * Represents one share task with its links, images, reward and counters, and is Parcelable so it
 * can be passed between Android components. The Parcel constructor and writeToParcel must read and
 * write the same twelve fields with the same types and in the same order. Otherwise every field
 * after the first mismatch comes back wrong.
 */
package com.ly.qrb.model.task;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareTaskEntity implements Parcelable {
    public int id;
    public String title;
    public String url;
    public String share_pic;
    public String cover_pic;
    public String share_url;
    public int reward_num;
    public int status;
    public int valid_cnt;
    public int user_reward_cnt;
    public int task_id;
    public String type;

    /**
     * The only constructor takes a Parcel, so this class has no no-argument constructor. The
     * fields are read in exactly the sequence that writeToParcel emits them.
     */
    public ShareTaskEntity(Parcel in) {
        id = in.readInt();
        title = in.readString();
        url = in.readString();
        share_pic = in.readString();
        cover_pic = in.readString();
        share_url = in.readString();
        reward_num = in.readInt();
        status = in.readInt();
        valid_cnt = in.readInt();
        user_reward_cnt = in.readInt();
        task_id = in.readInt();
        type = in.readString();
    }

    /**
     * Writes all twelve fields with no null marker for strings, because writeString and readString
     * already carry null through. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(share_pic);
        dest.writeString(cover_pic);
        dest.writeString(share_url);
        dest.writeInt(reward_num);
        dest.writeInt(status);
        dest.writeInt(valid_cnt);
        dest.writeInt(user_reward_cnt);
        dest.writeInt(task_id);
        dest.writeString(type);
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single tasks, and arrays of them, from a parcel.
     */
    public static final Creator<ShareTaskEntity> CREATOR = new Creator<ShareTaskEntity>() {
        @Override
        public ShareTaskEntity createFromParcel(Parcel in) {
            return new ShareTaskEntity(in);
        }

        @Override
        public ShareTaskEntity[] newArray(int size) {
            return new ShareTaskEntity[size];
        }
    };
}

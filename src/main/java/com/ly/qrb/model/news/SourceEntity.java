/*
 * Holds a source string and id string, plus two boxed Long keys, sid and cid. Only source and id
 * go through the Parcel. sid and cid are not written, so an instance rebuilt from a parcel has
 * both null.
 */
package com.ly.qrb.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceEntity implements Parcelable {

    /**
     * A boxed Long, so it can be null; it is null after the no-argument or Parcel constructor.
     */
    public Long sid;

    public Long cid;

    public String source;

    public String id;

    public SourceEntity(Long sid, Long cid, String source, String id) {
        this.sid = sid;
        this.cid = cid;
        this.source = source;
        this.id = id;
    }

    public SourceEntity() {
    }

    /**
     * Reads source and then id, matching writeToParcel. sid and cid stay null here.
     */
    public SourceEntity(Parcel in) {
        this.source = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.id);
    }


    /**
     * Parcelable needs this static CREATOR, for example when a typed list of these entities is
     * read back.
     */
    public static final Parcelable.Creator<SourceEntity> CREATOR = new Parcelable.Creator<SourceEntity>() {
        @Override
        public SourceEntity createFromParcel(Parcel in) {
            return new SourceEntity(in);
        }

        @Override
        public SourceEntity[] newArray(int size) {
            return new SourceEntity[size];
        }
    };

    public Long getSid() {
        return this.sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public Long getCid() {
        return this.cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

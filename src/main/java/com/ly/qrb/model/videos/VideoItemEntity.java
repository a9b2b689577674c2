package com.ly.qrb.model.videos;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VideoItemEntity implements Parcelable {

    @Id(autoincrement = true)
    public Long id;
    public long qipuId;
    public int categoryId;
    public String albumName;
    public String posterPicUrl;
    public String createdTime;
    public boolean isClick;

    public String sourceId;
    public String picUrl;

    public VideoItemEntity(Parcel in) {
        qipuId = in.readLong();
        categoryId = in.readInt();
        albumName = in.readString();
        posterPicUrl = in.readString();
        createdTime = in.readString();
        id = (Long) in.readValue(Long.class.getClassLoader());
        sourceId = in.readString();
        picUrl = in.readString();
        isClick = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(qipuId);
        dest.writeInt(categoryId);
        dest.writeString(albumName);
        dest.writeString(posterPicUrl);
        dest.writeString(createdTime);
        dest.writeValue(id);
        dest.writeString(sourceId);
        dest.writeString(picUrl);
        dest.writeByte((byte) (isClick ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Generated(hash = 1540114581)
    public VideoItemEntity(long qipuId, Long id, int categoryId,
            String albumName, String posterPicUrl, String createdTime,
            String sourceId, String picUrl, boolean isClick) {
        this.qipuId = qipuId;
        this.id = id;
        this.categoryId = categoryId;
        this.albumName = albumName;
        this.posterPicUrl = posterPicUrl;
        this.createdTime = createdTime;
        this.sourceId = sourceId;
        this.picUrl = picUrl;
        this.isClick = isClick;
    }

    @Generated(hash = 1906845630)
    public VideoItemEntity() {
    }

    public static final Creator<VideoItemEntity> CREATOR = new Creator<VideoItemEntity>() {
        @Override
        public VideoItemEntity createFromParcel(Parcel in) {
            return new VideoItemEntity(in);
        }

        @Override
        public VideoItemEntity[] newArray(int size) {
            return new VideoItemEntity[size];
        }
    };

    public long getQipuId() {
        return this.qipuId;
    }

    public void setQipuId(long qipuId) {
        this.qipuId = qipuId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getAlbumName() {
        return this.albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getPosterPicUrl() {
        return this.posterPicUrl;
    }

    public void setPosterPicUrl(String posterPicUrl) {
        this.posterPicUrl = posterPicUrl;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsClick() {
        return this.isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}

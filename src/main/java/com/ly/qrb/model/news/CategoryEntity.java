package com.ly.qrb.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.ly.greendao.gen.CategoryEntityDao;
import com.ly.greendao.gen.SourceEntityDao;

import app.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity whose detail list is loaded lazily through the attached DaoSession. Only part of
 * its state survives parcelling.
 */
public class CategoryEntity implements Parcelable {

    public Long id;

    public String desc;

    /**
     * This starts at 0 for the no-arg and Parcel constructors, but the full constructor can set it
     * to null.
     */
    public Integer isChoose = 0;// 是否选中

    public List<SourceEntity> detail;

    public int type;// 栏目类型

    public int position;// 栏目顺序

    public CategoryEntity(Long id, String desc, Integer isChoose, int type,
                          int position) {
        this.id = id;
        this.desc = desc;
        this.isChoose = isChoose;
        this.type = type;
        this.position = position;
    }

    public CategoryEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only desc, detail, type and position are written. A copy read back has id null, isChoose
        // 0 from the field initialiser, and no DAO session.
        dest.writeString(this.desc);
        dest.writeTypedList(this.detail);
        dest.writeInt(this.type);
        dest.writeInt(this.position);
    }

    /**
     * This copy has no DAO session. If detail was written as null it reads back null, and a later
     * getDetail then throws DaoException instead of querying.
     */
    public CategoryEntity(Parcel in) {
        this.desc = in.readString();
        this.detail = in.createTypedArrayList(SourceEntity.CREATOR);
        this.type = in.readInt();
        this.position = in.readInt();
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SourceEntity> getDetail() {
        // The query runs outside the lock, so two threads may both query. The re-check inside the
        // lock keeps the first list assigned.
        if (detail == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SourceEntityDao targetDao = daoSession.getSourceEntityDao();
            List<SourceEntity> detailNew = targetDao._queryCategoryEntity_Detail(id);
            synchronized (this) {
                if (detail == null) {
                    detail = detailNew;
                }
            }
        }
        return detail;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetDetail() {
        // After a reset, the next getDetail needs an attached session or it throws.
        detail = null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getIsChoose() {
        return this.isChoose;
    }

    public void setIsChoose(Integer isChoose) {
        this.isChoose = isChoose;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient CategoryEntityDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getCategoryEntityDao() : null;
    }
}

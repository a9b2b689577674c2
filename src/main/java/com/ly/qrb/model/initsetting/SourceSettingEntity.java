/*
 * Describes one content source in a list setting: its display and ad-insertion values, plus a
 * lazily loaded link to its SourceAccessEntity. The link works through greenDAO. __setDaoSession
 * must run first to attach a DaoSession and this entity's own DAO. After that, getAccess loads the
 * access row by sourceId and caches it, and delete, refresh and update forward to the DAO. On an
 * instance with no session, those calls throw DaoException.
 */
package com.ly.qrb.model.initsetting;

import com.ly.greendao.gen.SourceSettingEntityDao;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class SourceSettingEntity {


    public Long id;
    public int type;
    public String source;
    public Long sourceId;
    public int show_weight; //数字越大，权重越大
    public int is_origin_ad; //是否开启原有广告支持。0 关闭 1开启
    public int is_show_all;
    public int is_show_recommend;
    public int is_add_ad;
    public int ad_distance; //广告间隔


    /**
     * Cached related row. Read it through getAccess, because this field alone may be stale or not
     * yet loaded.
     */
    public SourceAccessEntity access;

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient SourceSettingEntityDao myDao;



    /**
     * The sourceId that access was last loaded or set for; null means nothing has been resolved
     * yet.
     */
    public transient Long access__resolvedKey;


    /**
     * Sets the ten stored columns only. Access, the session and the resolved key start null, so
     * the first getAccess call always goes to the DAO.
     */
    public SourceSettingEntity(Long id, int type, String source, Long sourceId, int show_weight, int is_origin_ad, int is_show_all, int is_show_recommend, int is_add_ad, int ad_distance) {
        this.id = id;
        this.type = type;
        this.source = source;
        this.sourceId = sourceId;
        this.show_weight = show_weight;
        this.is_origin_ad = is_origin_ad;
        this.is_show_all = is_show_all;
        this.is_show_recommend = is_show_recommend;
        this.is_add_ad = is_add_ad;
        this.ad_distance = ad_distance;
    }

    public SourceSettingEntity() {
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public int getShow_weight() {
        return show_weight;
    }

    public void setShow_weight(int show_weight) {
        this.show_weight = show_weight;
    }


    public int getIs_origin_ad() {
        return is_origin_ad;
    }

    public void setIs_origin_ad(int is_origin_ad) {
        this.is_origin_ad = is_origin_ad;
    }

    public int getIs_show_all() {
        return is_show_all;
    }

    public void setIs_show_all(int is_show_all) {
        this.is_show_all = is_show_all;
    }

    public int getIs_add_ad() {
        return is_add_ad;
    }

    public void setIs_add_ad(int is_add_ad) {
        this.is_add_ad = is_add_ad;
    }

    public int getAd_distance() {
        return ad_distance;
    }

    public void setAd_distance(int ad_distance) {
        this.ad_distance = ad_distance;
    }

    public Long getSourceId() {
        return this.sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public int getIs_show_recommend() {
        return is_show_recommend;
    }

    public void setIs_show_recommend(int is_show_recommend) {
        this.is_show_recommend = is_show_recommend;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public SourceAccessEntity getAccess() {
        Long __key = this.sourceId;
        // Reloads when nothing is cached or when sourceId has changed. Example: the row is cached
        // for 7, then sourceId is set to 9; the resolved key 7 differs from 9, so row 9 is loaded.
        // A second call with 9 returns the cache.
        if (access__resolvedKey == null || !access__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // The session is needed only on the reload path, so a detached entity can still return
            // an access that was cached earlier.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SourceAccessEntity accessNew = daoSession.getSourceAccessEntityDao().load(__key);
            // Writes the field and its key together under the same lock that setAccess uses, so
            // the pair changes as one step.
            synchronized (this) {
                access = accessNew;
                access__resolvedKey = __key;
            }
        }
        return access;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setAccess(SourceAccessEntity access) {
        synchronized (this) {
            this.access = access;
            // A null access clears sourceId; otherwise the access row's id becomes the foreign
            // key.
            sourceId = access == null ? null : access.getId();
            // Marks the new object as already resolved, so a following getAccess with an unchanged
            // sourceId returns it without a DAO load.
            access__resolvedKey = sourceId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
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
        // Passing null detaches the entity: session and DAO both become null. After that, delete,
        // refresh, update or a reloading getAccess throw DaoException.
        myDao = daoSession != null ? daoSession.getSourceSettingEntityDao() : null;
    }


}

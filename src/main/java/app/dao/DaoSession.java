/*
 * Gives one unit of work its own set of the thirteen greenDAO DAOs over a shared database. The
 * constructor takes the master's config map, clones each config and starts an identity scope on
 * the clone, then builds every DAO from its clone and registers it by entity class. Because the
 * scopes live on the clones, entities cached here are not seen by other sessions, and clear
 * empties only this session's caches. The public fields and the getters expose the same DAO
 * objects.
 */
package app.dao;

import com.ly.greendao.gen.AdRedPacketSettingEntityDao;
import com.ly.greendao.gen.CategoryEntityDao;
import com.ly.greendao.gen.MessageEntityDao;
import com.ly.greendao.gen.SourceAccessEntityDao;
import com.ly.greendao.gen.SourceEntityDao;
import com.ly.greendao.gen.SourceSettingEntityDao;
import com.ly.greendao.gen.SwitchInfoEntityDao;
import com.ly.greendao.gen.SystemMsgEntityDao;
import com.ly.greendao.gen.TwoJumpAdEntityDao;
import com.ly.greendao.gen.UserEntityDao;
import com.ly.greendao.gen.VideoChannelEntityDao;
import com.ly.greendao.gen.VideoEntityDao;
import com.ly.greendao.gen.VideoItemEntityDao;
import com.ly.qrb.model.MessageEntity;
import com.ly.qrb.model.SystemMsgEntity;
import com.ly.qrb.model.initsetting.AdRedPacketSettingEntity;
import com.ly.qrb.model.initsetting.SourceAccessEntity;
import com.ly.qrb.model.initsetting.SourceSettingEntity;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.model.initsetting.TwoJumpAdEntity;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.model.news.SourceEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.model.videos.VideoChannelEntity;
import com.ly.qrb.model.videos.VideoItemEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO instances of one session, each with its own identity scope.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session config copies; each carries the table metadata plus this session's
     * identity scope, which clear empties.
     */
    public final DaoConfig adRedPacketSettingConfig;
    public final DaoConfig sourceAccessConfig;
    public final DaoConfig sourceSettingConfig;
    public final DaoConfig switchInfoConfig;
    public final DaoConfig twoJumpAdConfig;
    public final DaoConfig messageConfig;
    public final DaoConfig categoryConfig;
    public final DaoConfig sourceConfig;
    public final DaoConfig videoConfig;
    public final DaoConfig systemMsgConfig;
    public final DaoConfig userConfig;
    public final DaoConfig videoChannelConfig;
    public final DaoConfig videoItemConfig;

    /**
     * Built once in the constructor and never replaced; the getters below return these same
     * instances.
     */
    public final AdRedPacketSettingEntityDao adRedPacketSettingEntityDao;
    public final SourceAccessEntityDao sourceAccessEntityDao;
    public final SourceSettingEntityDao sourceSettingEntityDao;
    public final SwitchInfoEntityDao switchInfoEntityDao;
    public final TwoJumpAdEntityDao twoJumpAdEntityDao;
    public final MessageEntityDao messageEntityDao;
    public final CategoryEntityDao categoryEntityDao;
    public final SourceEntityDao sourceEntityDao;
    public final VideoEntityDao videoEntityDao;
    public final SystemMsgEntityDao systemMsgEntityDao;
    public final UserEntityDao userEntityDao;
    public final VideoChannelEntityDao videoChannelEntityDao;
    public final VideoItemEntityDao videoItemEntityDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as filled by DaoMaster's
     * constructor. The same scope type applies to all thirteen configs.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which runs its generic entity operations and
        // transactions on it.
        super(db);

        // Cloning leaves the master's config untouched, so sessions opened from the same master
        // each start with their own empty scope. A missing map entry throws NullPointerException
        // at this call.
        adRedPacketSettingConfig = daoConfigMap.get(AdRedPacketSettingEntityDao.class).clone();
        // With IdentityScopeType.Session this creates an entity cache keyed by primary key; with
        // None the config gets no cache at all.
        adRedPacketSettingConfig.initIdentityScope(type);

        sourceAccessConfig = daoConfigMap.get(SourceAccessEntityDao.class).clone();
        sourceAccessConfig.initIdentityScope(type);

        sourceSettingConfig = daoConfigMap.get(SourceSettingEntityDao.class).clone();
        sourceSettingConfig.initIdentityScope(type);

        switchInfoConfig = daoConfigMap.get(SwitchInfoEntityDao.class).clone();
        switchInfoConfig.initIdentityScope(type);

        twoJumpAdConfig = daoConfigMap.get(TwoJumpAdEntityDao.class).clone();
        twoJumpAdConfig.initIdentityScope(type);

        messageConfig = daoConfigMap.get(MessageEntityDao.class).clone();
        messageConfig.initIdentityScope(type);

        categoryConfig = daoConfigMap.get(CategoryEntityDao.class).clone();
        categoryConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SourceEntityDao.class).clone();
        sourceConfig.initIdentityScope(type);

        videoConfig = daoConfigMap.get(VideoEntityDao.class).clone();
        videoConfig.initIdentityScope(type);

        systemMsgConfig = daoConfigMap.get(SystemMsgEntityDao.class).clone();
        systemMsgConfig.initIdentityScope(type);

        userConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userConfig.initIdentityScope(type);

        videoChannelConfig = daoConfigMap.get(VideoChannelEntityDao.class).clone();
        videoChannelConfig.initIdentityScope(type);

        videoItemConfig = daoConfigMap.get(VideoItemEntityDao.class).clone();
        videoItemConfig.initIdentityScope(type);

        // DAOs are built only after every config is scoped, because each DAO picks up its config's
        // identity scope when it is constructed. A DAO built earlier would run without a cache.
        // Passing this lets each DAO reach its session.
        adRedPacketSettingEntityDao = new AdRedPacketSettingEntityDao(adRedPacketSettingConfig, this);
        sourceAccessEntityDao = new SourceAccessEntityDao(sourceAccessConfig, this);
        sourceSettingEntityDao = new SourceSettingEntityDao(sourceSettingConfig, this);
        switchInfoEntityDao = new SwitchInfoEntityDao(switchInfoConfig, this);
        twoJumpAdEntityDao = new TwoJumpAdEntityDao(twoJumpAdConfig, this);
        messageEntityDao = new MessageEntityDao(messageConfig, this);
        categoryEntityDao = new CategoryEntityDao(categoryConfig, this);
        sourceEntityDao = new SourceEntityDao(sourceConfig, this);
        videoEntityDao = new VideoEntityDao(videoConfig, this);
        systemMsgEntityDao = new SystemMsgEntityDao(systemMsgConfig, this);
        userEntityDao = new UserEntityDao(userConfig, this);
        videoChannelEntityDao = new VideoChannelEntityDao(videoChannelConfig, this);
        videoItemEntityDao = new VideoItemEntityDao(videoItemConfig, this);

        // Mapping each entity class to its DAO lets session-wide calls such as insert, update or
        // load find the matching DAO from the entity's class. An entity type not listed here has
        // no DAO in this session, and those calls fail for it.
        registerDao(AdRedPacketSettingEntity.class, adRedPacketSettingEntityDao);
        registerDao(SourceAccessEntity.class, sourceAccessEntityDao);
        registerDao(SourceSettingEntity.class, sourceSettingEntityDao);
        registerDao(SwitchInfoEntity.class, switchInfoEntityDao);
        registerDao(TwoJumpAdEntity.class, twoJumpAdEntityDao);
        registerDao(MessageEntity.class, messageEntityDao);
        registerDao(CategoryEntity.class, categoryEntityDao);
        registerDao(SourceEntity.class, sourceEntityDao);
        registerDao(VideoEntity.class, videoEntityDao);
        registerDao(SystemMsgEntity.class, systemMsgEntityDao);
        registerDao(UserEntity.class, userEntityDao);
        registerDao(VideoChannelEntity.class, videoChannelEntityDao);
        registerDao(VideoItemEntity.class, videoItemEntityDao);
    }
    
    /**
     * Empties every identity scope, so later loads read rows from the database again instead of
     * returning cached objects. Stored rows and objects the caller already holds are left
     * unchanged.
     */
    public void clear() {
        adRedPacketSettingConfig.clearIdentityScope();
        sourceAccessConfig.clearIdentityScope();
        sourceSettingConfig.clearIdentityScope();
        switchInfoConfig.clearIdentityScope();
        twoJumpAdConfig.clearIdentityScope();
        messageConfig.clearIdentityScope();
        categoryConfig.clearIdentityScope();
        sourceConfig.clearIdentityScope();
        videoConfig.clearIdentityScope();
        systemMsgConfig.clearIdentityScope();
        userConfig.clearIdentityScope();
        videoChannelConfig.clearIdentityScope();
        videoItemConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO created in the constructor, so repeated calls give the same instance; the
     * getters below follow the same pattern.
     */
    public AdRedPacketSettingEntityDao getAdRedPacketSettingEntityDao() {
        return adRedPacketSettingEntityDao;
    }

    public SourceAccessEntityDao getSourceAccessEntityDao() {
        return sourceAccessEntityDao;
    }

    public SourceSettingEntityDao getSourceSettingEntityDao() {
        return sourceSettingEntityDao;
    }

    public SwitchInfoEntityDao getSwitchInfoEntityDao() {
        return switchInfoEntityDao;
    }

    public TwoJumpAdEntityDao getTwoJumpAdEntityDao() {
        return twoJumpAdEntityDao;
    }

    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public CategoryEntityDao getCategoryEntityDao() {
        return categoryEntityDao;
    }

    public SourceEntityDao getSourceEntityDao() {
        return sourceEntityDao;
    }

    public VideoEntityDao getVideoEntityDao() {
        return videoEntityDao;
    }

    public SystemMsgEntityDao getSystemMsgEntityDao() {
        return systemMsgEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    public VideoChannelEntityDao getVideoChannelEntityDao() {
        return videoChannelEntityDao;
    }

    /**
     * Like the other getters, this only reads the public final field, so it always matches direct
     * field access.
     */
    public VideoItemEntityDao getVideoItemEntityDao() {
        return videoItemEntityDao;
    }

}

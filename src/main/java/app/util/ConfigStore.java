/*
 * Local storage layer built on a greenDAO session, plus a few server calls about videos. A lazily
 * created shared instance takes one DAO per entity table from the application's session. Its
 * methods read and write settings, categories with their sources, messages, video records and ad
 * settings through those DAOs. The switch-info and two-jump-ad tables are kept to one row by
 * deleting before inserting. Category and source-setting reads attach child rows (sources, access
 * records) to the parent objects by key. The four network methods each send two requests through
 * ApiClient on the io scheduler and deliver results on the Android main thread; three of them
 * first require a logged-in user.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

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
import com.ly.greendao.gen.VideoEntityDao;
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
import com.ly.qrb.view.TaoApplication;

import app.dao.DaoSession;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigStore {


    public static final String TAG = "x";

    /**
     * Receives the outcome of a server action; the login-gated methods call it directly with
     * isSucceed false when no user is logged in.
     */
    public interface ResultCallback {
        void onResult(boolean isSucceed, String msg);
    }

    /**
     * Session every DAO below comes from; all of them are set once, inside getInstance.
     */
    public DaoSession daoSession;

    public UserEntityDao userDao;

    public CategoryEntityDao categoryDao;

    public SourceEntityDao sourceDao;

    public SourceSettingEntityDao sourceSettingDao;

    public SourceAccessEntityDao sourceAccessDao;

    public SwitchInfoEntityDao switchInfoDao;

    public MessageEntityDao messageDao;

    public SystemMsgEntityDao systemMsgDao;

    public AdRedPacketSettingEntityDao adRedPacketSettingDao;

    public TwoJumpAdEntityDao twoJumpAdDao;

    public VideoEntityDao videoDao;

    /**
     * Shared instance, created on the first getInstance call and reused afterwards, so the context
     * passed on later calls is ignored.
     */
    public static ConfigStore instance;

    /**
     * Builds the instance and fetches every DAO from the session before returning, so any method
     * called on the result can use its DAO fields directly.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {

            instance = new ConfigStore();

            // 获取greendao dao中的 session
            instance.daoSession = TaoApplication.getDaoSession(context);

            instance.userDao = instance.daoSession.getUserEntityDao();

            instance.categoryDao = instance.daoSession.getCategoryEntityDao();

            instance.sourceDao = instance.daoSession.getSourceEntityDao();

            instance.sourceSettingDao = instance.daoSession.getSourceSettingEntityDao();

            instance.sourceAccessDao = instance.daoSession.getSourceAccessEntityDao();

            instance.switchInfoDao = instance.daoSession.getSwitchInfoEntityDao();

            instance.messageDao = instance.daoSession.getMessageEntityDao();

            instance.systemMsgDao = instance.daoSession.getSystemMsgEntityDao();

            instance.adRedPacketSettingDao = instance.daoSession.getAdRedPacketSettingEntityDao();

            instance.twoJumpAdDao = instance.daoSession.getTwoJumpAdEntityDao();

            instance.videoDao = instance.daoSession.getVideoEntityDao();
        }
        return instance;
    }

    /**
     * Keeps the switch-info table to a single row: any stored row is deleted before the new one
     * goes in, which is what lets getSwitchInfo simply take the first row.
     */
    public void saveSwitchInfo(SwitchInfoEntity switchInfoEntity) {
        if (getSwitchInfo() != null) {
            clearSwitchInfo();
        }
        switchInfoDao.insertOrReplace(switchInfoEntity);
    }

    public void clearSwitchInfo() {
        switchInfoDao.deleteAll();
    }

    /**
     * 根据用户id查询用户信息
     */
    public UserEntity queryUser(String userId) {
        try {
            if (userId == null) {
                return null;
            }
            // Filters on the User_id column; if several rows match, only the first returned is
            // used.
            List<UserEntity> userInfos = userDao.queryBuilder().where(UserEntityDao.Properties.User_id.eq(userId)).list();
            if (userInfos == null || userInfos.size() == 0) {
                return null;
            } else {
                return userInfos.get(0);
            }
        } catch (Exception e) {
            // Any query failure is logged and turned into a null result, the same answer as "no
            // such user".
            e.printStackTrace();
            return null;
        }
    }

    public long saveUser(UserEntity user) {
        return userDao.insertOrReplace(user);
    }

    public TwoJumpAdEntity getTwoJumpAd() {
        // The table is expected to hold at most one row, because saveTwoJumpAd clears it before
        // each insert.
        List<TwoJumpAdEntity> twoJumpAdEntities = twoJumpAdDao.loadAll();
        if (twoJumpAdEntities == null || twoJumpAdEntities.size() == 0) {
            return null;
        } else {
            return twoJumpAdEntities.get(0);
        }
    }

    public SwitchInfoEntity getSwitchInfo() {
        try {
            // A failing query is treated like an empty table and yields null.
            List<SwitchInfoEntity> switchInfoEntities = switchInfoDao.queryBuilder().list();
            if (switchInfoEntities == null || switchInfoEntities.size() == 0) {
                return null;
            } else {
                return switchInfoEntities.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveTwoJumpAd(TwoJumpAdEntity twoJumpAdEntity) {
        // A null ad leaves the stored one untouched instead of clearing the table.
        if (twoJumpAdEntity == null) {
            return;
        }
        // Deleting every row first means the stored ad is always the latest one saved, whatever
        // its key.
        twoJumpAdDao.deleteAll();
        twoJumpAdDao.insertOrReplace(twoJumpAdEntity);
    }


    /**
     * 将分类信息保存到数据库
     *
     * @param categories 分类list
     */
    public void saveCategories(List<CategoryEntity> categories, int type) {
        if (categories == null || categories.size() == 0) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            CategoryEntity info = categories.get(i);
            // Only the first ten categories (index 0 to 9) are marked chosen; the others keep
            // whatever isChoose value they arrived with.
            if (i < 10) {
                info.isChoose = 1;
            }
            // Position records the list order, which the loaders use to sort categories ascending.
            info.position = i;
            info.type = type;
            List<SourceEntity> sources = info.detail;
            // A category whose detail list is null is skipped entirely, so neither it nor any
            // sources are written.
            if (sources != null) {
                categoryDao.insertInTx(info);
                for (SourceEntity source : sources) {
                    // Each source is linked to its category through cid, which is read from
                    // info.id after the category insert.
                    source.setCid(info.id);
                    sourceDao.insertInTx(source);
                }
            }
        }
    }

    /**
     * Sets the same isChoose value on every given category and updates each row by its key.
     */
    public void updateCategoriesChoose(List<CategoryEntity> categoryEntities, int isChoose) {
        if (categoryEntities == null || categoryEntities.size() == 0) {
            return;
        }
        for (CategoryEntity entity : categoryEntities) {
            entity.isChoose = isChoose;
            categoryDao.update(entity);
        }
    }

    //删除配置的资讯来源
    public void deleteSourceSettings(int type) {
        // Collects every source setting of the given type so each can be deleted together with its
        // access record.
        List<SourceSettingEntity> sourceInfos = sourceSettingDao.queryBuilder()
                .where(SourceSettingEntityDao.Properties.Type.eq(type))
                .build().list();
        if (sourceInfos == null || sourceInfos.size() == 0) {
            return;
        }
        for (SourceSettingEntity source : sourceInfos) {
            // The access row is keyed by the setting's sourceId (assigned in saveSourceSettings),
            // while the setting row is deleted by its own id.
            sourceAccessDao.deleteByKey(source.getSourceId());
            sourceSettingDao.deleteByKey(source.getId());
        }
    }

    //获取消息
    public List<MessageEntity> getMessages() {
        // Newest first by Mtime, so the last element is the oldest message.
        List<MessageEntity> list = messageDao.queryBuilder()
                .orderDesc(MessageEntityDao.Properties.Mtime)
                .build().list();
        for (MessageEntity entity : list) {
            // Copies the getter values into the public fields, which getMessageById and other
            // callers read directly.
            entity.m_id = entity.getM_id();
            entity.read_flag = entity.getRead_flag();
        }
        return list;
    }

    //获取系统通知消息
    public List<SystemMsgEntity> getSystemMessages() {
        List<SystemMsgEntity> list = systemMsgDao.queryBuilder()
                .build().list();
        for (SystemMsgEntity entity : list) {
            // Fills the public sys_id field that getSystemMessageById compares against.
            entity.sys_id = entity.getSys_id();
        }
        return list;
    }

    public MessageEntity getMessageById(long id) {
        // An id of 0 is never matched and returns null without a query.
        if (id == 0L) {
            return null;
        }
        // Loads every message and scans linearly for the first whose m_id equals the id.
        List<MessageEntity> messageEntities = getMessages();
        for (int i = 0; i < messageEntities.size(); i++) {
            if (messageEntities.get(i).m_id == id) {
                return messageEntities.get(i);
            }
        }
        return null;
    }

    public void updateMessage(MessageEntity msg) {
        messageDao.update(msg);
    }

    public void insertMessage(MessageEntity message) {
        if (message == null) {
            return;
        }
        messageDao.insert(message);
    }

    //删除最后一条消息
    public void deleteLastMessage() {
        // Because getMessages sorts by Mtime descending, the last element is the oldest message,
        // and that one is deleted.
        List<MessageEntity> list = getMessages();
        messageDao.delete(list.get(list.size() - 1));
    }

    public SystemMsgEntity getSystemMessageById(long id) {
        // An id of 0 returns null at once; otherwise every system message is loaded and scanned
        // for a matching sys_id.
        if (id == 0L) {
            return null;
        }
        List<SystemMsgEntity> messageEntities = getSystemMessages();
        if (messageEntities == null) {
            return null;
        }
        for (int i = 0; i < messageEntities.size(); i++) {
            if (messageEntities.get(i).sys_id == id) {
                return messageEntities.get(i);
            }
        }
        return null;
    }

    public void insertMessages(List<MessageEntity> messageEntities) {
        if (messageEntities == null || messageEntities.size() == 0) {
            return;
        }
        for (MessageEntity message : messageEntities) {
            // Every incoming message is stored as unread, whatever flag it carried.
            message.read_flag = false;
            messageDao.insert(message);
        }
    }

    public void insertSystemMessage(SystemMsgEntity systemMsgEntity) {
        if (systemMsgEntity == null) {
            return;
        }
        systemMsgDao.insert(systemMsgEntity);
    }

    //保存配置的资讯来源
    public void saveSourceSettings(List<SourceSettingEntity> sourceInfos, int type) {
        if (sourceInfos == null || sourceInfos.size() == 0) {
            return;
        }
        for (SourceSettingEntity source : sourceInfos) {
            // Settings without an access record are skipped and never stored.
            if (source.access == null) {
                continue;
            }
            source.setType(type);
            Long id;
            do {
                // Draws a candidate key in the range 0 to just under 200000, e.g. 0.25 and 0.5
                // give 25000 + 50000 = 75000, and redraws while an access row already uses it.
                id = (long) (Math.random() * 100000 + Math.random() * 100000);
            } while (sourceAccessDao.load(id) != null);
            // The same id is written to the setting's sourceId and used as the access row's key,
            // which is how getSourceSettings later finds the access record.
            source.setSourceId(id);
            sourceSettingDao.insert(source);
            source.access.setId(id);
            sourceAccessDao.insert(source.access);
        }
    }

    //获取配置的资讯来源
    public List<SourceSettingEntity> getSourceSettings(int type) {
        List<SourceSettingEntity> list = sourceSettingDao.queryBuilder()
                .where(SourceSettingEntityDao.Properties.Type.eq(type))
                .build().list();
        // No stored settings for this type gives null, whereas settings that are all filtered out
        // below give an empty list.
        if (list == null || list.size() == 0) {
            return null;
        }
        List<SourceSettingEntity> newList = new ArrayList<SourceSettingEntity>();
        for (SourceSettingEntity source : list) {

            // Settings with a show weight of 0 are left out of the result.
            if (source.getShow_weight() == 0) {
                continue;
            }
            // Looks up the access row whose key equals this setting's sourceId and attaches the
            // first match.
            List<SourceAccessEntity> access = sourceAccessDao.queryBuilder()
                    .where(SourceAccessEntityDao.Properties.Id.eq(source.getSourceId()))
                    .build().list();
            if (access != null && access.size() > 0) {
                source.setAccess(access.get(0));
            }

            newList.add(source);
        }
        return newList;
    }

    public SourceSettingEntity getSourceSettingByKey(String key) {
        List<SourceSettingEntity> list = sourceSettingDao.queryBuilder()
                .where(SourceSettingEntityDao.Properties.Source.eq(key))
                .build().list();
        if (list == null || list.size() == 0) {
            return null;
        }
        // Attaches access records to every matching setting, though only the first setting is
        // returned.
        for (SourceSettingEntity source : list) {
            List<SourceAccessEntity> access = sourceAccessDao.queryBuilder()
                    .where(SourceAccessEntityDao.Properties.Id.eq(source.getSourceId()))
                    .build().list();
            if (access != null && access.size() > 0) {
                source.setAccess(access.get(0));
            }
        }
        return list.get(0);
    }

    //保存喜爱视频
    public void saveFavoriteVideo(VideoEntity video) {
        // Looks for a row with the same video id and Save_type 2, the value this class uses for
        // favourites.
        List<VideoEntity> videos = videoDao.queryBuilder()
                .where(VideoEntityDao.Properties.Id.eq(video.id), VideoEntityDao.Properties.Save_type.eq(2))
                .list();
        if (videos != null && videos.size() > 0) {
            VideoEntity entity = videos.get(0);
            // An existing favourite only gets its save time refreshed, so no duplicate row is
            // created.
            entity.setSave_time(System.currentTimeMillis());
            videoDao.update(entity);
        } else {
            video.setSave_type(2);
            video.setSave_time(System.currentTimeMillis());
            // Clearing the local key makes save insert a new row instead of updating whatever row
            // the object's key points to.
            video.set_id(null);
            videoDao.save(video);
        }
    }


    /**
     * 删除分类及其资讯来源
     */
    public void deleteCategoriesAndSources(int type) {
        List<CategoryEntity> categories = null;
        // Type 1 loads categories of type 1 and any other value loads type 2; the argument 2 means
        // no isChoose filter, so all categories of that type are removed.
        if (type == 1) {
            categories = loadCategoriesOfKindOne(2);
        } else {
            categories = loadCategoriesOfKindTwo(2);
        }
        if (categories == null || categories.size() == 0) {
            return;
        }

        List<SourceEntity> sources = new ArrayList<SourceEntity>();
        for (CategoryEntity c : categories) {
            if (c.detail != null) {
                sources.addAll(c.detail);
            }
        }
        // If the categories have no sources at all, nothing is deleted, not even the categories
        // themselves.
        if (sources == null || sources.size() <= 0) {
            return;
        }

        for (CategoryEntity c : categories) {
            for (SourceEntity s : sources) {
                // Each source is deleted only under the category whose id equals its cid, and the
                // category row is deleted after its sources.
                if (s.cid == c.id) {
                    sourceDao.deleteByKey(s.getSid());
                }
            }
            categoryDao.deleteByKey(c.getId());
        }
    }

    public List<VideoEntity> getFavoriteVideos() {
        // Favourites are rows with Type "1" and Save_type 2, newest save time first.
        return queryVideosByStatus(1, 2);
    }

    private List<VideoEntity> queryVideosByStatus(int status, int type) {
        return videoDao.queryBuilder()
                .where(VideoEntityDao.Properties.Type.eq(String.valueOf(status)), VideoEntityDao.Properties.Save_type.eq(type))
                .orderDesc(VideoEntityDao.Properties.Save_time)
                .list();
    }

    public void deleteVideo(VideoEntity video) {
        videoDao.delete(video);
    }

    //删除喜欢视频
    public void deleteFavoriteVideosById(String id) {
        // Deletes every Save_type 2 row whose Type column equals the given string.
        List<VideoEntity> videos = videoDao.queryBuilder()
                .where(VideoEntityDao.Properties.Save_type.eq(2), VideoEntityDao.Properties.Type.eq(id))
                .list();
        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                videoDao.delete(videos.get(i));
            }
        }
    }

    @Deprecated
    public boolean toggleHistoryVideo(VideoEntity video) {
        // Save_type 1 marks history rows; a matching row is removed and false returned, otherwise
        // the video is inserted as a new history row and true returned.
        List<VideoEntity> videos = videoDao.queryBuilder()
                .where(VideoEntityDao.Properties.Id.eq(video.id), VideoEntityDao.Properties.Save_type.eq(1))
                .list();
        if (videos != null && videos.size() > 0) {
            videoDao.delete(videos.get(0));
            return false;
        } else {
            video.setSave_type(1);
            video.setSave_time(System.currentTimeMillis());
            video.set_id(null);
            videoDao.save(video);
            return true;
        }
    }

    public void updateVideoStatus(String status, String vid, final ResultCallback callback) {
        TaoApplication app = TaoApplication.getInstance();
        UserEntity user = app.getCurrentUser();
        if (!app.isLogin() || user == null) {
            user = new UserEntity();
            user.user_id = "0";
            user.token = "";
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("member_id", user.user_id);
        params.put("vid", vid);
        params.put("status", status);

        // Result of this first request goes to IgnoreResultSubscriber; only the second request's
        // subscriber is given the callback.
        ApiClient.getInstance(app).api.getVideoCountData(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new IgnoreResultSubscriber(this));

        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("token", user.token);
        params1.put("vid", vid);
        params1.put("status", status);
        ApiClient.getInstance(app).api.getVideoCount(params1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultCallbackSubscriber(this, callback));
    }

    public List<SourceEntity> getSourcesByCategory(String cid, int type) {
        List<CategoryEntity> categories;
        // An empty or null cid selects categories by type alone; otherwise the category's Desc
        // column must also equal cid.
        if (TextUtils.isEmpty(cid)) {
            categories = categoryDao.queryBuilder()
                    .where(CategoryEntityDao.Properties.Type.eq(type))
                    .build().list();
        } else {
            categories = categoryDao.queryBuilder()
                    .where(CategoryEntityDao.Properties.Desc.eq(cid), CategoryEntityDao.Properties.Type.eq(type))
                    .build().list();
        }
        if (categories == null || categories.size() == 0) {
            return null;
        }
        // Only the first matching category's sources are returned; the loop ends with that return.
        for (CategoryEntity c : categories) {
            List<SourceEntity> sources = c.getDetail();
            for (SourceEntity s : sources) {
                s.getSource();
            }
            return sources;
        }
        return null;
    }

    public List<CategoryEntity> loadCategoriesOfKindOne(int choose) {
        List<CategoryEntity> categories = null;
        // A choose value of 2 means no isChoose filter, so all type-1 categories are returned; any
        // other value keeps only categories with that isChoose.
        if (choose == 2) {
            categories = categoryDao.queryBuilder()
                    .where(CategoryEntityDao.Properties.Type.eq(1))
                    .orderAsc(CategoryEntityDao.Properties.Position)
                    .build().list();
        } else {
            categories = categoryDao.queryBuilder()
                    .where(CategoryEntityDao.Properties.Type.eq(1), CategoryEntityDao.Properties.IsChoose.eq(choose))
                    .orderAsc(CategoryEntityDao.Properties.Position)
                    .build().list();
        }
        // Each category's detail is replaced by the sources stored with its id as cid.
        for (CategoryEntity c : categories) {
            c.detail = sourceDao.queryBuilder().where(SourceEntityDao.Properties.Cid.eq(c.id)).build().list();
        }
        return categories;
    }

    public List<CategoryEntity> loadCategoriesOfKindTwo(int choose) {
        List<CategoryEntity> categories = null;
        // Same as loadCategoriesOfKindOne, but for categories of type 2.
        if (choose == 2) {
            categories = categoryDao.queryBuilder()
                    .where(CategoryEntityDao.Properties.Type.eq(2))
                    .orderAsc(CategoryEntityDao.Properties.Position)
                    .build().list();
        } else {
            categories = categoryDao.queryBuilder()
                    .where(CategoryEntityDao.Properties.Type.eq(2), CategoryEntityDao.Properties.IsChoose.eq(choose))
                    .orderAsc(CategoryEntityDao.Properties.Position)
                    .build().list();
        }
        for (CategoryEntity c : categories) {
            c.detail = sourceDao.queryBuilder().where(SourceEntityDao.Properties.Cid.eq(c.id)).build().list();
        }
        return categories;
    }


    public void sendVideoLike(final VideoEntity video, final ResultCallback callback) {
        TaoApplication app = TaoApplication.getInstance();
        UserEntity user = app.getCurrentUser();
        final int TYPE = 3;
        // Without a logged-in user, the callback gets false and a fixed message, and no request is
        // sent.
        if (!app.isLogin() || user == null) {
            if (callback != null) {
                callback.onResult(false, "请先登录");
            }
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("member_id", user.user_id);
        params.put("vid", video.id);
        params.put("type", video.type);
        // Both login-gated video requests send appid "3" from the local TYPE constant.
        params.put("appid", String.valueOf(TYPE));

        ApiClient.getInstance(app).api.removeCollection(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new IgnoreResultSubscriberB(this));

        Map<String, String> params1 = new HashMap<String, String>();
        // This request authenticates with the application's token rather than the member id.
        params1.put("token", app.getToken());
        params1.put("vid", video.id);
        params1.put("type", video.type);
        ApiClient.getInstance(app).api.deleteCollection(params1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FavoriteRemoveSubscriber(this, callback));

    }


    public void reportVideoEvent(final VideoEntity video, final ResultCallback callback) {
        TaoApplication app = TaoApplication.getInstance();
        UserEntity user = app.getCurrentUser();
        final int TYPE = 3;
        if (!app.isLogin() || user == null) {
            if (callback != null) {
                callback.onResult(false, "请先登录");
            }
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("member_id", user.user_id);
        params.put("vid", video.id);
        params.put("type", video.type);
        params.put("appid", String.valueOf(TYPE));

        // Adds the video using member id and appid, and its result is ignored; the token-based
        // request below feeds the callback.
        ApiClient.getInstance(app).api.addVideoToCollection(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new IgnoreResultSubscriberC(this));

        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("token", app.getToken());
        params1.put("vid", video.id);
        params1.put("type", video.type);
        ApiClient.getInstance(app).api.addCollection(params1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FavoriteAddSubscriber(this, callback));

    }


    /**
     * Sends two clear requests in which the id is passed as the type parameter; the callback is
     * reached through the second one.
     */
    public void sendCategoryAction(String id, final ResultCallback callback) {
        TaoApplication app = TaoApplication.getInstance();
        UserEntity user = app.getCurrentUser();
        final int TYPE = 3;
        if (!app.isLogin() || user == null) {
            if (callback != null) {
                callback.onResult(false, "请先登录");
            }
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("member_id", user.user_id);
        params.put("type", id);
        params.put("appid", String.valueOf(TYPE));

        ApiClient.getInstance(app).api.clearVideoCollection(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber(this));

        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("token", app.getToken());
        params1.put("type", id);
        ApiClient.getInstance(app).api.clearCollection(params1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackSubscriber(this, callback));
    }

    public List<AdRedPacketSettingEntity> getAdRedPacketSettings() {
        List<AdRedPacketSettingEntity> redPacketSettingEntities = adRedPacketSettingDao.loadAll();
        // An empty table gives null, not an empty list.
        if (redPacketSettingEntities == null || redPacketSettingEntities.size() == 0) {
            return null;
        } else {
            return redPacketSettingEntities;
        }
    }

    public void saveAdRedPacketSettings(List<AdRedPacketSettingEntity> adRedPacketSettingEntities) {
        if (adRedPacketSettingEntities == null || adRedPacketSettingEntities.size() == 0) {
            return;
        }
        // Rows are insert-or-replaced by key, so stored settings whose keys are not in the new
        // list are kept.
        for (AdRedPacketSettingEntity entity : adRedPacketSettingEntities) {
            adRedPacketSettingDao.insertOrReplace(entity);
        }
    }
}

/*
 * Picks one news source for a request and dispatches the request to the matching adapter. loadNews
 * stores its arguments, may narrow the sources to a single fanwen entry for load type 0, and asks
 * SourceSelector for a setting/source pair. It copies every provider's access fields from that
 * pair into a NewsRequestEntity, maps the source name to a chooseSource number and hands the
 * request to the adapter built for that number. The loader is the adapter's listener: results pass
 * to the ListLoadListener, and a per-source error prunes the stored list used by reload.
 */
package app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ly.qrb.model.initsetting.SourceSettingEntity;
import com.ly.qrb.model.news.SourceEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;

import app.manager.listener.ListLoadListener;
import app.manager.listener.NewsListener;
import app.news.source.BaiduNewsAdapter;
import app.news.source.BaiduVideoAdapter;
import app.news.source.WifiNewsAdapter;
import app.news.source.FwNewsAdapter;
import app.news.source.FwVideoAdapter;
import app.news.source.HuanqiuNewsAdapter;
import app.news.source.NewsSourceAdapter;
import app.news.source.TodayNewsLoader;
import app.news.source.UCNewsLoader;
import app.news.source.YlVideoAdapter;
import app.news.source.ZakerNewsAdapter;
import app.util.ConfigStore;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsLoader implements NewsListener {

    /**
     * Replaced by every loadNews call, so all later adapter results and errors go to the callback
     * stored last.
     */
    public ListLoadListener callback;
    public Map<String, String> params;
    public int loadType;
    public Context context;
    public static NewsLoader instance = null;
    /**
     * This holds the caller's own list, not a copy, so the removals done by onError change the
     * caller's list too.
     */
    public List<SourceEntity> sources;

    // 是否仅使用fanwen源
    public static boolean fanwenOnly = false;

    /**
     * Created lazily with the application context; later calls return the same instance whatever
     * context they pass.
     */
    public static NewsLoader getInstance(Context context) {
        if (instance == null) {
            instance = new NewsLoader(context.getApplicationContext());
        }
        return instance;
    }

    public NewsLoader(Context context) {
        this.context = context;
    }


    @Override
    public void onError(String source, String error) {
        // A non-empty id names a failing source. The first entry with that id is removed and the
        // callback is not told. The break right after the removal stops the for-each loop from
        // continuing over a list it has just modified.
        if (!TextUtils.isEmpty(source)) {
            for (SourceEntity sourceEntity : sources) {
                if (TextUtils.equals(source, sourceEntity.getId())) {
                    sources.remove(sourceEntity);
                    break;
                }
            }
        }
        // Only an empty or null source reaches the callback; loadNews reports its own failures
        // this way.
        if (TextUtils.isEmpty(source) && callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void onNewsResult(List newsEntities, boolean hasNext, int relink) {
        if (callback != null)
            callback.onNewsResult(newsEntities, hasNext, relink);
    }

    @Override
    public void refresh() {
        // Only starts a Today request, without the stored params or sources.
        requestTodayNews();
    }

    public void requestTodayNews() {
        NewsRequestEntity newsRequestEntity = new NewsRequestEntity();
        TodayNewsLoader newsTodayLoader = new TodayNewsLoader(context);
        SourceSettingEntity sourceSettingEntity = ConfigStore.getInstance(context).getSourceSettingByKey("jrtoutiao");
        // Without the jrtoutiao setting or its access block, nothing is requested.
        if (sourceSettingEntity != null && sourceSettingEntity.access != null) {
            newsRequestEntity.today_secure_key = sourceSettingEntity.access.getSecure_key() ;
            newsRequestEntity.today_partner = sourceSettingEntity.access.getPartner() ;
            newsTodayLoader.prepareRequest(newsRequestEntity);
        }
    }

    @Override
    public void reload() {
        // Repeats the last loadNews with the stored arguments, so any sources pruned by onError
        // are no longer offered.
        loadNews(sources, params, loadType, callback);
    }

    public void loadNews(List<SourceEntity> sourceEntities, Map<String, String> params, int loadType, ListLoadListener callback) {
        this.callback = callback;
        this.params = params;
        this.loadType = loadType;
        this.sources = sourceEntities;

        // Every source is offered to SourceSelector unless the fanwen branch below replaces this
        // list.
        List<SourceEntity> filteredSourceEntities = sourceEntities;
        // 检查是否有fanwen类型的设置
        if (loadType == 0) {
            // 读取该类型的所有源设置
            List<SourceSettingEntity> settings = ConfigStore.getInstance(context).getSourceSettings(loadType);

            // 检查是否有fanwen类型的设置
            boolean hasFanwenSetting = false;
            // A null settings list is treated as empty, so no fanwen setting is found and the full
            // list stays in use.
            for (SourceSettingEntity setting : settings != null ? settings : new ArrayList<SourceSettingEntity>()) {
                if (TextUtils.equals("fanwen", setting.getSource())) {
                    hasFanwenSetting = true;
                    break;
                }
            }

            // Narrowing needs both a fanwen setting and a source with cid 1000 named fanwen; the
            // first such source in list order wins.
            SourceEntity targetFanwenSource = null;

            // 寻找cid为1000的首个fanwen源
            for (int i = 0; i < sourceEntities.size(); i++) {
                SourceEntity entity = sourceEntities.get(i);
                if (1000L == entity.getCid().longValue() &&
                        TextUtils.equals("fanwen", entity.getSource())) {
                    targetFanwenSource = entity;
                    break;
                }
            }

            // 如果有fanwen设置且找到了首个fanwen源，创建只包含这一个源的新列表
            if (hasFanwenSetting && targetFanwenSource != null) {
                // 创建新列表只包含首个fanwen源
                filteredSourceEntities = new ArrayList<>();
                // Example: [uc/cid 2, fanwen/cid 1000, fanwen/cid 1000] becomes a one-entry list
                // holding the second element, so only fanwen can be selected. Nothing in this
                // class sets fanwenOnly back to false.
                filteredSourceEntities.add(targetFanwenSource);

                // 设置fanwenOnly标志为true，表示只使用fanwen源
                fanwenOnly = true;
            }
        }

        // Returns SourceSelector's shared map, which holds one pair, or null when nothing matches.
        Map<SourceSettingEntity, SourceEntity> sourceEntityMap = SourceSelector.getInstance().selectSources(context, loadType, filteredSourceEntities);
        if (sourceEntityMap == null) {
            Logger.debug(NewsLoader.class.getName(), "=========sourceEntityMap");
            onError("", "error");
            return;
        }
        SourceSettingEntity sourceSettingEntity = null;
        SourceEntity sourceEntity = null;
        NewsRequestEntity newsRequestEntity = new NewsRequestEntity();
        // SourceSelector puts at most one entry in the map, so this loop just unpacks that pair.
        for (SourceSettingEntity entity : sourceEntityMap.keySet()) {
            /****************** select source setting ******************/
            sourceSettingEntity = entity;
            /****************** select source id ******************/
            sourceEntity = sourceEntityMap.get(entity);
        }
        // Source names map to chooseSource as follows: dftoutiao 0, jrtoutiao 1, uc 2, 360kan 3,
        // fanwen 5, baidu_news 6, baidu_video 7, haotu 8, zaker 9, huanqiu 10, and any other name
        // 4.
        if (sourceSettingEntity != null && sourceSettingEntity.access != null && sourceEntity != null) {
            // 设置请求类型
            newsRequestEntity.chooseSource = TextUtils.equals("dftoutiao", sourceSettingEntity.getSource()) ? 0 : (TextUtils.equals("jrtoutiao", sourceSettingEntity.getSource()) ? 1 : (TextUtils.equals("uc", sourceSettingEntity.getSource()) ? 2 :
                    (TextUtils.equals("360kan", sourceSettingEntity.getSource()) ? 3 : (TextUtils.equals("fanwen", sourceSettingEntity.getSource()) ? 5 :
                            (TextUtils.equals("baidu_news", sourceSettingEntity.getSource()) ? 6 : (TextUtils.equals("baidu_video", sourceSettingEntity.getSource()) ? 7 : (TextUtils.equals("haotu", sourceSettingEntity.getSource()) ? 8 :
                                    (TextUtils.equals("zaker", sourceSettingEntity.getSource()) ? 9 :
                                            (TextUtils.equals("huanqiu", sourceSettingEntity.getSource()) ? 10 : 4))))))))) ;
            /****************** uc access ******************/
            newsRequestEntity.uc_access_token = sourceSettingEntity.access.getToken();
            // The fields for every provider are filled whatever chooseSource is, and the source id
            // serves as each provider's category.
            newsRequestEntity.uc_app_name = sourceSettingEntity.access.getApp_name();
            newsRequestEntity.uc_url_extends = sourceSettingEntity.access.getUrl_extends();
            newsRequestEntity.uc_category = sourceEntity.getId();
            /****************** fanwen access ******************/
            newsRequestEntity.fw_category = sourceEntity.getId();
            newsRequestEntity.fw_sign = sourceSettingEntity.access.getSign();
            newsRequestEntity.fw_token = sourceSettingEntity.access.getToken();
            /****************** jrtt access ******************/
            newsRequestEntity.today_partner = sourceSettingEntity.access.getPartner();
            newsRequestEntity.today_secure_key = sourceSettingEntity.access.getSecure_key();
            newsRequestEntity.today_category = sourceEntity.getId();
            // From here params must not be null; a missing key just leaves the field null.
            newsRequestEntity.today_min_behot_time = params.get("min_behot_time");
            newsRequestEntity.today_max_behot_time = params.get("max_behot_time");

            /****************** east access ******************/
            newsRequestEntity.east_category = sourceEntity.getId();
            newsRequestEntity.east_qid = sourceSettingEntity.access.getQid();
            // True only when the value is exactly "0"; a missing value or any other value gives
            // false.
            newsRequestEntity.isRefresh = TextUtils.equals("0", params.get("isRefresh"));
            newsRequestEntity.east_startkey = params.get("rowkey");

            // Each flag is true only for 1, except isShowAll, which is true for any value other
            // than 1 (0 gives true).
            newsRequestEntity.isOriginAd = sourceSettingEntity.getIs_origin_ad() == 1;
            newsRequestEntity.isShowAll = sourceSettingEntity.getIs_show_all() != 1;
            newsRequestEntity.isShowrecommend = sourceSettingEntity.getIs_show_recommend() == 1 ;
            newsRequestEntity.isAddAd = sourceSettingEntity.getIs_add_ad() == 1;
            newsRequestEntity.adDistance = sourceSettingEntity.getAd_distance();

            /****************** baidu access ******************/
            newsRequestEntity.baidu_appsid = sourceSettingEntity.access.getAppsid();
            newsRequestEntity.baidu_token = sourceSettingEntity.access.getBd_token();
            newsRequestEntity.baidu_categoryid = sourceEntity.getId();
            newsRequestEntity.baidu_categoryName = sourceEntity.getSource();
            newsRequestEntity.yl_access_key = sourceSettingEntity.access.getAccess_key();
            newsRequestEntity.yl_access_token = sourceSettingEntity.access.getAccess_token();
            newsRequestEntity.yl_category = sourceEntity.getId();
            //是否从推荐页过来
            if (loadType == 1 || loadType == 3) {
                newsRequestEntity.fromRecommend = true;
            }
            //pageNo
            try {
                // A missing or non-numeric pageNo throws inside the try, so the exception is
                // logged and zaker_next_url is never read.
                newsRequestEntity.pageNo = Integer.parseInt(params.get("pageNo"));
                newsRequestEntity.zaker_next_url = params.get("zaker_next_url");
            } catch (Exception e) {
                Logger.error(NewsLoader.class.getSimpleName(), e.getMessage(), e);
            }
            newsRequestEntity.zaker_sign = sourceSettingEntity.access.getZaker_sign();
            newsRequestEntity.zaker_appid = sourceEntity.getId();

            newsRequestEntity.huanqiu_app_key = sourceSettingEntity.access.getApp_key();
            newsRequestEntity.huanqiu_cid = sourceEntity.getId();

            NewsSourceAdapter adapter = null;
            // Value 3 and the fallback 4 create no adapter and so end in onError. Value 5 uses the
            // news adapter for load types 0 and 1 and the video adapter for any other type.
            switch (newsRequestEntity.chooseSource) {
                case 0:
                    adapter = new WifiNewsAdapter(context);
                    break;
                case 1:
                    adapter = new TodayNewsLoader(context);
                    break;
                case 2:
                    adapter = new UCNewsLoader(context);
                    break;
                case 3:
                    break;
                case 5:
                    if (loadType == 0 || loadType == 1) {
                        adapter = new FwNewsAdapter(context);
                    } else {
                        adapter = new FwVideoAdapter(context);
                    }
                    break;
                case 6:
                    adapter = new BaiduNewsAdapter(context);
                    break;
                case 7:
                    adapter = new BaiduVideoAdapter(context);
                    break;
                case 8:
                    adapter = new YlVideoAdapter(context);
                    break;
                case 9:
                    adapter = new ZakerNewsAdapter(context);
                    break;
                case 10:
                    adapter = new HuanqiuNewsAdapter(context);
                    break;
            }
            if (adapter != null) {
                adapter.setListener(this);
                adapter.fetchNews(newsRequestEntity);
            } else {
                onError("", "error");
            }
        } else {
            onError("", "error");
        }
    }

    public void release() {
    }

}

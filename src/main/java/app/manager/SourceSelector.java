/*
 * Chooses one news source per request by a weighted random draw. selectSources loads the source
 * settings for a load type, caching them per type, and keeps the settings whose source name
 * appears among the offered sources. It draws one of those settings by show weight and pairs it
 * with the first offered source of the same name. The result map is shared and is cleared on each
 * call, so callers must read it before the next selection.
 */
package app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ly.qrb.model.initsetting.SourceSettingEntity;
import com.ly.qrb.model.news.SourceEntity;

import app.util.ConfigStore;
import app.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SourceSelector {
    // 单例实例
    public static SourceSelector instance;

    // 按加载类型缓存的源设置
    public Map<Integer, List<SourceSettingEntity>> settingsCache = new HashMap<>();

    public List<SourceSettingEntity> filteredSettings = new ArrayList<>();
    public Map<SourceSettingEntity, SourceEntity> selectedSourcesMap = new HashMap<>();

    // 获取单例实例的静态方法
    public static SourceSelector getInstance() {
        if (instance == null) {
            instance = new SourceSelector();
        }
        return instance;
    }

    public Map<SourceSettingEntity, SourceEntity> selectSources(Context context, int loadType, List<SourceEntity> newsSourceEntities) {
        List<SourceSettingEntity> settings;

        // 检查是否可以使用缓存
        if (settingsCache.isEmpty() || settingsCache.get(loadType) == null) {
            // 缓存不存在时，从本地设置获取
            settings = ConfigStore.getInstance(context).getSourceSettings(loadType);
            // An empty or null list returns null and is not cached, so the next call reads
            // ConfigStore again. Once cached, a type's settings are reused for as long as this
            // instance lives.
            if (settings == null || settings.size() == 0) {
                Logger.debug(NewsLoader.class.getName(), "=========newsListSettingEntities");
                return null;
            }

            // 缓存结果
            settingsCache.put(loadType, settings);
        } else {
            // 使用缓存的数据
            settings = settingsCache.get(loadType);
        }

        // These are cleared before the source check, so even a null return leaves the previous
        // result empty.
        filteredSettings.clear();
        selectedSourcesMap.clear();

        if (newsSourceEntities == null || newsSourceEntities.size() == 0) {
            Logger.debug(NewsLoader.class.getName(), "=========newsSourceEntities");
            return null;
        }

        // 过滤设置列表
        for (SourceEntity entity : newsSourceEntities) {
            // A setting is added once for each matching source, so two offered sources with the
            // same name list that setting twice and double its chance in the draw.
            for (SourceSettingEntity settingEntity : settings) {
                if (TextUtils.equals(settingEntity.getSource(), entity.source)) {
                    filteredSettings.add(settingEntity);
                }
            }
        }

        if (filteredSettings.isEmpty()) {
            return null;
        }

        // 按权重选择源
        if (filteredSettings.size() == 1) {
            SourceSettingEntity only = filteredSettings.get(0);
            for (SourceEntity entity : newsSourceEntities) {
                if (TextUtils.equals(only.getSource(), entity.source)) {
                    selectedSourcesMap.put(only, entity);
                    return selectedSourcesMap;
                }
            }
            return null;
        } else {
            int total = 0;
            for (SourceSettingEntity entity : filteredSettings) {
                total += entity.getShow_weight();
            }
            Logger.debug(SourceSelector.class.getName(), "===========aaaaaaaaaanewstotalweight===" + total);
            // Example: weights 3 and 1 give a total of 4 and a result from 1 to 4. Results 1 to 3
            // reach count 3 on the first setting and 4 reaches the second, so the odds are 3 to 1.
            // The total must be positive, because nextInt(0) throws IllegalArgumentException.
            int result = new Random().nextInt(total) + 1;
            int count = 0;
            for (SourceSettingEntity entity : filteredSettings) {
                count += entity.getShow_weight();
                if (count >= result) {
                    // The drawn setting is paired with the first offered source that has its name;
                    // such a source exists because every filtered setting came from a match.
                    for (SourceEntity entity1 : newsSourceEntities) {
                        Logger.debug(SourceSelector.class.getName(), "========entity.getSource==" + entity.getSource() + "====sourceEntity.source==" + entity1.source);
                        if (TextUtils.equals(entity.getSource(), entity1.source)) {
                            selectedSourcesMap.put(entity, entity1);
                            return selectedSourcesMap;
                        }
                    }
                }
            }
            return null;
        }
    }
}

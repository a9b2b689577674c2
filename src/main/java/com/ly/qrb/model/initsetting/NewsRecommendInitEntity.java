/*
 * Like NewsListInitEntity, holds a version and a source list, plus a nested CommonEntity that
 * carries list_count.
 */
package com.ly.qrb.model.initsetting;

import java.util.List;

public class NewsRecommendInitEntity {
    public String ver;
    public CommonEntity common;
    public List<SourceSettingEntity> source_list;

    public static class CommonEntity {
        public int list_count;
    }
}

/*
 * Holds a version string and source settings, plus a nested common block whose list_count defaults
 * to zero.
 */
package com.ly.qrb.model.initsetting;

import java.util.List;

public class VideoRecommendInitEntity {
    public String ver; // 版本号
    public List<SourceSettingEntity> source_list;// 各项源配置参数
    public CommonEntity common;

    public static class CommonEntity {
        public int list_count;//每页条目数量
    }
}

/*
 * Pairs a version string with a list of source settings; both stay null until assigned.
 */
package com.ly.qrb.model.initsetting;

import java.util.List;

public class VideoListInitEntity {
    public String ver; // 版本号
    public List<SourceSettingEntity> source_list;
}

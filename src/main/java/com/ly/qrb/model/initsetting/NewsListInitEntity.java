/*
 * Holds a version string and the list of SourceSettingEntity rows for the news list.
 */
package com.ly.qrb.model.initsetting;

import java.util.List;

public class NewsListInitEntity {
    public String ver;
    public List<SourceSettingEntity> source_list;
}

/*
 * Holds a version string and the SourceSettingEntity list for small videos.
 */
package com.ly.qrb.model.initsetting;

import java.util.List;

public class SmallVideoInitEntity {
    public String ver;
    public List<SourceSettingEntity> source_list;
}

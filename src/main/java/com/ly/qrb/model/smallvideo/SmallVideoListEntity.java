/*
 * Keeps one process-wide list of videos in a static field, so every caller reads and replaces the
 * same list.
 */
package com.ly.qrb.model.smallvideo;

import java.util.List;

public class SmallVideoListEntity {

    public static List<VideoEntity> list;

    public static List<VideoEntity> getList() {
        return list;
    }

    public static void setList(List<VideoEntity> list) {
        SmallVideoListEntity.list = list;
    }
}

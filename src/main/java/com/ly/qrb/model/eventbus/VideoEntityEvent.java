/*
 * Carries a Video item and its list position as a public event payload set by the constructor.
 */
package com.ly.qrb.model.eventbus;

import com.ly.qrb.model.videos.Video;

public class VideoEntityEvent {
    public int position;
    public Video videoEntity;

    public VideoEntityEvent(int position, Video videoEntity) {
        this.position = position;
        this.videoEntity = videoEntity;
    }
}
